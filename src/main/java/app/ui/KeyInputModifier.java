package app.ui;

import app.update.ModifierCompanion;
import app.update.UiModifier;
import composer.ComposeContext;
import composer.EmptySlot;
import composer.Slots;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import textinput.PositionMapping;
import textinput.TextEvent;
import textselection.PreparedSelectionState;
import textselection.SelectionManager;

public final class KeyInputModifier implements Func3 {
    public final TextFieldState controller;
    public final SelectionManager dragState;
    public final TextEvent selection;
    public final boolean readOnly;
    public final boolean singleLine;
    public final PositionMapping offsetMapping;
    public final UndoHistory undoHistory;
    public final Func1 onChange;
    public final int maxLength;

    public KeyInputModifier(TextFieldState controller, SelectionManager dragState, TextEvent selection, boolean readOnly, boolean singleLine, PositionMapping offsetMapping, UndoHistory undoHistory, Func1 onChange, int maxLength) {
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
        UiModifier marginKeyInput = (UiModifier) obj;
        ComposeContext composer = (ComposeContext) obj2;
        ((Number) obj3).intValue();
        // The group key and the order of the three slot reads must stay fixed across
        // recompositions, or slots are matched to the wrong values.
        composer.startGroup(851809892);
        Object rememberedSelection = composer.nextSlot();
        EmptySlot emptySlot = Slots.EMPTY;
        // Created once and kept across recompositions, so a pending dead key and the prepared
        // selection state survive redraws.
        if (rememberedSelection == emptySlot) {
            rememberedSelection = new PreparedSelectionState();
            composer.updateSlot(rememberedSelection);
        }
        PreparedSelectionState preparedSelectionState = (PreparedSelectionState) rememberedSelection;
        Object rememberedDeadKeys = composer.nextSlot();
        if (rememberedDeadKeys == emptySlot) {
            rememberedDeadKeys = new DeadKeyState();
            composer.updateSlot(rememberedDeadKeys);
        }
        DeadKeyState deadKeyState = (DeadKeyState) rememberedDeadKeys;
        RequestSender keyMapping = new RequestSender(this.controller, this.dragState, this.selection, this.readOnly, this.singleLine, preparedSelectionState, this.offsetMapping, this.undoHistory, deadKeyState, this.onChange, this.maxLength);
        // A new RequestSender is built on each call. The handler is rebuilt when the composer
        // reports it changed, or on first use.
        boolean h = composer.changed(keyMapping);
        Object handler = composer.nextSlot();
        if (h || handler == emptySlot) {
            // Kind 0 selects the key-event branch of BridgeFunction.
            handler = new BridgeFunction(1, keyMapping, RequestSender.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 0);
            composer.updateSlot(handler);
        }
        UiModifier keyModifier = androidx.compose.ui.input.key.a_2.a(ModifierCompanion.EMPTY, (Func1) ((BoundFunction) handler));
        composer.endGroup(false);
        return keyModifier;
    }
}
