/*
 * Handles a tap at an Offset on a legacy text field. It first asks for focus, or shows the
 * software keyboard if the field already has focus. Then, only when the field is focused and
 * extendSelection is set, it either moves the cursor to the tapped character or, while the
 * selection handle is showing, clears the selection through the selection manager. The new value
 * is never stored here; it goes to the field's onValueChange.
 */
package app.ui;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class CursorUpdateAction implements Function1 {
    public final OffsetMapping offsetMapping;
    public final TextFieldSelectionManager selectionManager;
    public final FocusRequester focusRequester;
    public final boolean extendSelection;
    public final androidx.compose.foundation.text.LegacyTextFieldState state;

    public CursorUpdateAction(androidx.compose.foundation.text.LegacyTextFieldState state, FocusRequester focusRequester, boolean extendSelection, TextFieldSelectionManager selectionManager, OffsetMapping offsetMapping) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.extendSelection = extendSelection;
        this.selectionManager = selectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Offset click = (Offset) obj;
        androidx.compose.foundation.text.LegacyTextFieldState fieldState = this.state;
        // Focus is requested but not awaited. The check below reads getHasFocus again, so cursor
        // placement runs only if focus is present by then.
        if (!fieldState.getHasFocus()) {
            this.focusRequester.requestFocus();
        } else {
            SoftwareKeyboardController keyboardController = fieldState.getKeyboardController();
            if (keyboardController != null) {
                ((DelegatingSoftwareKeyboardController) keyboardController).show();
            }
        }
        if (fieldState.getHasFocus() && this.extendSelection) {
            if (fieldState.getHandleState() != androidx.compose.foundation.text.HandleState.Selection) {
                androidx.compose.foundation.text.TextLayoutResultProxy layoutProxy = fieldState.getLayoutResult();
                // With no layout result yet there is nothing to hit-test, so the tap changes
                // nothing.
                if (layoutProxy != null) {
                    long position = app.compose.ComposeInterop.offsetPacked(click);
                    EditProcessor processor = fieldState.getProcessor();
                    Function1 onValueChange = fieldState.getOnValueChange();
                    // The hit offset is in the displayed text and is mapped back through
                    // offsetMapping. For example, if 5 maps to 4, the value gets TextRange(4, 4),
                    // a collapsed cursor.
                    int offset = app.compose.ComposeInterop.offsetForPosition(layoutProxy, position, true);
                    int mapped = this.offsetMapping.transformedToOriginal(offset);
                    onValueChange.invoke(app.compose.ComposeInterop.copyWithSelection(processor.toTextFieldValue(), TextRangeKt.TextRange(mapped, mapped)));
                    // The Cursor handle state is set only for non-empty text; on empty text the
                    // handle state is left as it was.
                    if (fieldState.getTextDelegate().getText().getText().length() > 0) {
                        fieldState.setHandleState(androidx.compose.foundation.text.HandleState.Cursor);
                    }
                }
            } else {
                app.compose.ComposeInterop.deselect(this.selectionManager, click);
            }
        }
        return Unit.INSTANCE;
    }
}
