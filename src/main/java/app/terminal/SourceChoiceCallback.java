/*
 * Result callback for a Boolean answer: true sets permissionGranted to true, and false sets
 * selectedDevice to CAMERA instead. Both mode branches act the same, so only the Boolean decides
 * the outcome.
 */
package app.terminal;

import app.relay2.MediaDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SourceChoiceCallback implements Function1 {
    public final int mode;
    public final MutableState permissionGranted;
    public final MutableState selectedDevice;

    public SourceChoiceCallback(MutableState permissionGranted, MutableState selectedDevice, int mode) {
        this.mode = mode;
        this.permissionGranted = permissionGranted;
        this.selectedDevice = selectedDevice;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object granted) {
        // The argument must be a Boolean; any other type fails the cast.
        boolean isGranted = ((Boolean) granted).booleanValue();
        switch (mode) {
            case 0:
                // A grant leaves selectedDevice as it was, and a refusal leaves permissionGranted
                // as it was.
                if (isGranted) {
                    this.permissionGranted.setValue(Boolean.TRUE);
                } else {
                    this.selectedDevice.setValue(MediaDevice.CAMERA);
                }
                return Unit.INSTANCE;
            default:
                if (isGranted) {
                    this.permissionGranted.setValue(Boolean.TRUE);
                } else {
                    this.selectedDevice.setValue(MediaDevice.CAMERA);
                }
                return Unit.INSTANCE;
        }
    }
}
