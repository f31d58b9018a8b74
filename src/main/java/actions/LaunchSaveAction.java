package actions;

import android.content.Context;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on an image preview (kind 7): asks to save the image (onSave opens the "Save this image?"
 * dialog), unless a save is already running. The image goes to the device's Pictures
 * (app.preview.saveImageToDevice), so the document launcher it is handed is not launched.
 */
public final class LaunchSaveAction implements Function0 {
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final Function0 onSave;
    public final MutableState saving;
    public final int kind;

    public LaunchSaveAction(Context context, ManagedActivityResultLauncher launcher, Function0 onSave, MutableState saving, int kind) {
        this.context = context;
        this.launcher = launcher;
        this.onSave = onSave;
        this.saving = saving;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!Boolean.TRUE.equals(saving.getValue())) {
            onSave.invoke();
        }
        return Unit.INSTANCE;
    }
}
