package app.ui;

import app.compose.saveable.ValueContainer;
import base.NoValue;
import editing.EditBuffer;
import focus.FocusTarget;
import kotlin.jvm.functions.Function1;
import platform.DefaultKeyboardController;
import platform.KeyboardController;
import textinput.PositionMapping;
import textinput.TextEvent;
import textlayout.RangePacking;
import textselection.SelectionManager;

/**
 * Handles a tap: it gains focus or shows the keyboard, then may move the cursor.
 */
public final class CursorUpdateAction implements Func1 {
    public final PositionMapping offsetMapping;
    public final SelectionManager selectionManager;
    public final FocusTarget focusRequester;
    public final boolean extendSelection;
    public final TextFieldState state;

    public CursorUpdateAction(TextFieldState state, FocusTarget focusRequester, boolean extendSelection, SelectionManager selectionManager, PositionMapping offsetMapping) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.extendSelection = extendSelection;
        this.selectionManager = selectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ValueContainer click = (ValueContainer) obj;
        TextFieldState fieldState = this.state;
        // A focused field only shows the keyboard. hasFocus is read again below, so the cursor
        // moves on this tap only if focus is already reported by then.
        if (!fieldState.hasFocus()) {
            FocusTarget.request(this.focusRequester);
        } else {
            KeyboardController keyboardController = fieldState.keyboardController;
            if (keyboardController != null) {
                ((DefaultKeyboardController) keyboardController).show();
            }
        }
        if (fieldState.hasFocus() && this.extendSelection) {
            // While a selection is shown, the tap clears it instead of placing the cursor.
            if (fieldState.handleState() != SelectionMode.Selection) {
                LayoutProxy layoutProxy = fieldState.layoutResult();
                if (layoutProxy != null) {
                    long position = click.packedValue;
                    EditBuffer processor = fieldState.processor;
                    ValueChangeHandler onValueChange = fieldState.onValueChange;
                    int offset = layoutProxy.offsetForPosition(position, true);
                    int mapped = this.offsetMapping.originalToTransformed(offset);
                    // Collapses the selection at the tapped offset, so a mapped offset of 5 gives
                    // the range 5..5.
                    onValueChange.invoke(TextEvent.copy((TextEvent) processor.currentValue, null, RangePacking.pack(mapped, mapped), 5));
                    // The cursor handle state is set only for non-empty text.
                    if (fieldState.delegate.text.content.length() > 0) {
                        fieldState.handleStateHolder.setValue(SelectionMode.Cursor);
                    }
                }
            } else {
                this.selectionManager.deselect(click);
            }
        }
        return NoValue.INSTANCE;
    }
}
