package terminal;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The image preview's document-launcher result (kind 1): a chosen document asks to save the image
 * (onSave); a cancelled pick changes nothing.
 */
public final class SaveResultCallback implements Function1 {
    public final Function0 onSave;
    public final MutableState saving;
    public final int kind;

    public SaveResultCallback(Function0 onSave, MutableState saving, int kind) {
        this.onSave = onSave;
        this.saving = saving;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object uri) {
        if (uri != null && !Boolean.TRUE.equals(saving.getValue())) {
            onSave.invoke();
        }
        return Unit.INSTANCE;
    }
}
