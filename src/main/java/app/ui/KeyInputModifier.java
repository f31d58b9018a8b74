/*
 * Composable modifier factory that attaches hardware key handling to a legacy text field. Within
 * one replace group it remembers a TextPreparedSelectionState and a DeadKeyCombiner across
 * recompositions. It builds a TextFieldKeyInput from them and the captured field state on every
 * call. It also remembers the key handler made from that input, rebuilding it when the composer
 * reports the input changed. The result is an onKeyEvent modifier built on Modifier.Companion; the
 * Modifier received as first argument is not part of it.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.TextFieldKeyInput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class KeyInputModifier implements Function3 {
    public final androidx.compose.foundation.text.LegacyTextFieldState controller;
    public final TextFieldSelectionManager dragState;
    public final TextFieldValue selection;
    public final boolean readOnly;
    public final boolean singleLine;
    public final OffsetMapping offsetMapping;
    public final androidx.compose.foundation.text.UndoManager undoHistory;
    public final Function1 onChange;
    public final int maxLength;

    public KeyInputModifier(androidx.compose.foundation.text.LegacyTextFieldState controller, TextFieldSelectionManager dragState, TextFieldValue selection, boolean readOnly, boolean singleLine, OffsetMapping offsetMapping, androidx.compose.foundation.text.UndoManager undoHistory, Function1 onChange, int maxLength) {
        this.controller = controller;
        this.dragState = dragState;
        this.selection = selection;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.offsetMapping = offsetMapping;
        this.undoHistory = undoHistory;
        this.onChange = onChange;
        this.maxLength = maxLength;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier marginKeyInput = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The group must be closed by endReplaceGroup on every path. The three rememberedValue
        // reads inside it are matched by position, so their order must stay the same across
        // compositions.
        composer.startReplaceGroup(851809892);
        Object rememberedSelection = composer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        // Composer.Companion.getEmpty() marks a slot with nothing stored. Only then is a new state
        // created and stored, so the same instance survives recomposition.
        if (rememberedSelection == emptySlot) {
            rememberedSelection = new TextPreparedSelectionState();
            composer.updateRememberedValue(rememberedSelection);
        }
        TextPreparedSelectionState preparedSelectionState = (TextPreparedSelectionState) rememberedSelection;
        Object rememberedDeadKeys = composer.rememberedValue();
        if (rememberedDeadKeys == emptySlot) {
            rememberedDeadKeys = new DeadKeyCombiner();
            composer.updateRememberedValue(rememberedDeadKeys);
        }
        DeadKeyCombiner deadKeyState = (DeadKeyCombiner) rememberedDeadKeys;
        // Combines the captured fields with the two remembered objects; maxLength is passed last,
        // after onChange.
        TextFieldKeyInput keyMapping = app.compose.ComposeInterop.textFieldKeyInput(this.controller, this.dragState, this.selection, this.readOnly, this.singleLine, preparedSelectionState, this.offsetMapping, this.undoHistory, deadKeyState, this.onChange, this.maxLength);
        // A new TextFieldKeyInput is built on each call. The handler is rebuilt when the composer
        // reports it changed, or on first use.
        boolean h = composer.changed(keyMapping);
        Object handler = composer.rememberedValue();
        if (h || handler == emptySlot) {
            // The bound reference keyMapping::process (BridgeFunction kind 0, which stays out of the build).
            handler = app.compose.ComposeInterop.keyInputProcessReference(keyMapping);
            composer.updateRememberedValue(handler);
        }
        // onKeyEvent gets the remembered handler, so while keyMapping is reported unchanged the
        // same function instance is kept.
        Modifier keyModifier = KeyInputModifierKt.onKeyEvent(Modifier.Companion, (Function1) handler);
        composer.endReplaceGroup();
        return keyModifier;
    }
}
