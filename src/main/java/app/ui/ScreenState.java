/*
 * Holds the state of a text-editing screen: an EditingState seeded with empty text and a zero
 * selection, and snapshot states for focus, padding size, layout coordinates, selection handle
 * mode, and menu and option flags. It also keeps plain fields that cache text and layout.
 * Accessors cast the values out of those states, and the offset setters wrap a packed range in
 * TextSelection before storing it. HistoryScreen reads sizeState for its padding.
 */
package app.ui;

import editing.EditingState;
import kotlin.jvm.functions.Function1;
import graphics.ColorDefaults;
import graphics.ColorKt;
import input.EditingBuffer;
import input.TextEvent;
import input.TextValue;
import measure.LayoutResult;
import platform.FormState;
import runtime.ComposerKt;
import runtime.ScopeUpdate;
import runtime.SnapshotMutationPolicy;
import scope.Scope;
import app.ui.compose.AnnotatedText;
import text.AnnotatedTexts;
import text.TextSelection;
import unit.Dp;

public final class ScreenState {
   public Color source;
   public final ScopeUpdate composition;
   public final FormState viewConfiguration;
   public final EditingState editState;
   public final SnapshotMutationPolicy focusedState;
   public final SnapshotMutationPolicy sizeState;
   public final SnapshotMutationPolicy layoutCoordinatesState;
   public final SnapshotMutationPolicy handleState;
   public final SnapshotMutationPolicy menuVisibleState;
   public final SnapshotMutationPolicy expandedState;
   public final SnapshotMutationPolicy readOnlyState;
   public final SnapshotMutationPolicy singleLineState;
   public boolean initialized;
   public final SnapshotMutationPolicy enabledState;
   public final UndoManager undoManager;
   public final SnapshotMutationPolicy touchState;
   public final SnapshotMutationPolicy pressState;
   public Function1 onTextChanged;
   public final ProfileActionCallback onFocusChange;
   public final ProfileActionCallback onScrollChange;
   public final ProfileActionCallback onSelectChange;
   public final Scope scope;
   public AnnotatedText annotatedText;
   public TextValue textValue;
   public LayoutResult layoutResult;
   public long lastTimestamp;
   public final SnapshotMutationPolicy startOffsetState;
   public final SnapshotMutationPolicy endOffsetState;

   public ScreenState(Color source, ScopeUpdate composition, FormState viewConfiguration) {
      this.source = source;
      this.composition = composition;
      this.viewConfiguration = viewConfiguration;
      EditingState editState = new EditingState(6);
      AnnotatedText emptyText = AnnotatedTexts.EMPTY;
      long zeroRange = TextSelection.ZERO;
      // The value and the buffer are both built from the same empty text and zero range, so the
      // editing state starts with buffer and value in agreement.
      TextEvent initialValue = new TextEvent(emptyText, zeroRange, null);
      editState.value = initialValue;
      editState.buffer = new EditingBuffer(emptyText, initialValue.range);
      this.editState = editState;
      // One Boolean.FALSE is the start value for the off-by-default flags; among the snapshot
      // flags only enabledState starts TRUE.
      Boolean initialFlag = Boolean.FALSE;
      this.focusedState = ComposerKt.mutableStateOf(initialFlag);
      this.sizeState = ComposerKt.mutableStateOf(new Dp(0));
      // Starts null, so layoutCoordinates() returns null until something stores coordinates.
      this.layoutCoordinatesState = ComposerKt.mutableStateOf((Object)null);
      this.handleState = ComposerKt.mutableStateOf(SelectionMode.None);
      this.menuVisibleState = ComposerKt.mutableStateOf(initialFlag);
      this.expandedState = ComposerKt.mutableStateOf(initialFlag);
      this.readOnlyState = ComposerKt.mutableStateOf(initialFlag);
      this.singleLineState = ComposerKt.mutableStateOf(initialFlag);
      this.initialized = true;
      this.enabledState = ComposerKt.mutableStateOf(Boolean.TRUE);
      this.undoManager = new UndoManager(viewConfiguration);
      this.touchState = ComposerKt.mutableStateOf(initialFlag);
      this.pressState = ComposerKt.mutableStateOf(initialFlag);
      // Non-final; starts as a NoopCallback and may be replaced later.
      this.onTextChanged = new NoopCallback(2);
      // The three callbacks all hold this instance and differ only in the branch number passed, 1,
      // 2 or 3.
      this.onFocusChange = new ProfileActionCallback(this, 1);
      this.onScrollChange = new ProfileActionCallback(this, 2);
      this.onSelectChange = new ProfileActionCallback(this, 3);
      this.scope = ColorKt.newScope();
      // lastTimestamp starts as ColorDefaults.UNSPECIFIED rather than zero.
      this.lastTimestamp = ColorDefaults.UNSPECIFIED;
      // Start and end offsets begin at the same zero range as the editing value.
      this.startOffsetState = ComposerKt.mutableStateOf(new TextSelection(zeroRange));
      this.endOffsetState = ComposerKt.mutableStateOf(new TextSelection(zeroRange));
   }

   public final SelectionMode selectionMode() {
      return (SelectionMode)this.handleState.getValue();
   }

   public final boolean isFocused() {
      return ((Boolean)this.focusedState.getValue()).booleanValue();
   }

   // Returns the layout result only while it is still attached.
   public final LayoutResult attachedLayoutResult() {
      // The field is read once into a local so the attachment check and the returned value refer
      // to the same object; a null field also yields null.
      LayoutResult current = this.layoutResult;
      LayoutResult result = current;
      if(current != null) {
         result = current;
         if(!current.isAttached()) {
            result = null;
         }
      }

      return result;
   }

   public final LayoutCoordinates layoutCoordinates() {
      return (LayoutCoordinates)this.layoutCoordinatesState.getValue();
   }

   /**
    * Stores the range as a new TextSelection; setStartOffset below does the same for the start
    * state.
    */
   public final void setEndOffset(long range) {
      this.endOffsetState.setValue(new TextSelection(range));
   }

   public final void setStartOffset(long range) {
      this.startOffsetState.setValue(new TextSelection(range));
   }
}
