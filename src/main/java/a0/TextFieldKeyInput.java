/*
 * Takes a batch of edit commands for a legacy text field and turns them into a new field value.
 * The instance holds the field's state, selection manager, current value, editing flags, undo
 * manager, dead-key combiner and value callback. apply reads the edit processor from state and
 * copies the given commands. It puts a finish-composing command ahead of them, so any open
 * composition is finished before the other edits run. The processor's resulting value then goes to
 * onValueChange.
 */
package a0;

import java.util.ArrayList;
import java.util.List;

public final class TextFieldKeyInput {
    public final androidx.compose.foundation.text.LegacyTextFieldState state;
    public final androidx.compose.foundation.text.selection.TextFieldSelectionManager selectionManager;
    public final androidx.compose.ui.text.input.TextFieldValue value;
    public final boolean editable;
    public final boolean singleLine;
    public final androidx.compose.foundation.text.selection.TextPreparedSelectionState preparedSelectionState;
    public final androidx.compose.ui.text.input.OffsetMapping offsetMapping;
    public final androidx.compose.foundation.text.UndoManager undoManager;
    public final androidx.compose.foundation.text.DeadKeyCombiner keyCombiner;
    public final androidx.compose.foundation.text.KeyMapping keyMapping;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final int imeAction;

    public TextFieldKeyInput(androidx.compose.foundation.text.LegacyTextFieldState state, androidx.compose.foundation.text.selection.TextFieldSelectionManager selectionManager, androidx.compose.ui.text.input.TextFieldValue value, boolean editable, boolean singleLine, androidx.compose.foundation.text.selection.TextPreparedSelectionState preparedSelectionState, androidx.compose.ui.text.input.OffsetMapping offsetMapping, androidx.compose.foundation.text.UndoManager undoManager, androidx.compose.foundation.text.DeadKeyCombiner keyCombiner, kotlin.jvm.functions.Function1 onValueChange,
            int imeAction) {
        // keyMapping is always the platform default key mapping; no parameter sets it.
        androidx.compose.foundation.text.KeyMapping defaultMapping = androidx.compose.foundation.text.KeyMapping_androidKt.getPlatformDefaultKeyMapping();
        this.state = state;
        this.selectionManager = selectionManager;
        this.value = value;
        this.editable = editable;
        this.singleLine = singleLine;
        this.preparedSelectionState = preparedSelectionState;
        this.offsetMapping = offsetMapping;
        this.undoManager = undoManager;
        this.keyCombiner = keyCombiner;
        this.keyMapping = defaultMapping;
        this.onValueChange = onValueChange;
        this.imeAction = imeAction;
    }

    /**
     * An empty list still works: the processor then gets only the finish-composing command, so
     * onValueChange is still called once.
     */
    public final void apply(List list) {
        // The processor is read from state on each call rather than cached, so it is whatever
        // state holds at that moment.
        androidx.compose.ui.text.input.EditProcessor processor = state.getProcessor();
        // The commands are copied into a new list, so inserting at index 0 leaves the caller's
        // list unchanged.
        ArrayList commands = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list);
        // a fresh command goes first, ahead of the given ones
        commands.add(0, new androidx.compose.ui.text.input.FinishComposingTextCommand());
        // The processor's result is passed to callback onValueChange.
        androidx.compose.ui.text.input.TextFieldValue newValue = processor.apply(commands);
        // onValueChange runs on every call, even when the new value equals the stored value.
        onValueChange.invoke(newValue);
    }
}
