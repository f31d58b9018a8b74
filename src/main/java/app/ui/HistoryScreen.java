/*
 * Composes a text field's scrollable box: it chains padding taken from the screen state, a size
 * measure, a scroll modifier, the caller's modifiers and a bring-into-view spec, then lays out
 * HistoryContent inside. The scroll modifier follows listState's InteractionMode. The offset to
 * keep visible comes from comparing the current selection range with the range saved in
 * listState.lastTimestamp on the previous run, and each run overwrites that saved range.
 */
package app.ui;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import field.ContainerKt;
import field.TextFieldState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gesture.InteractionMode;
import input.CursorPosition;
import input.TextEvent;
import input.TextRange;
import app.scan.ComposableLambdaKt;
import math.DpMath;
import measure.TextMeasurer;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;
import runtime.Composer;
import runtime.ComposerEmpty;
import scroll.BringIntoViewSpec;
import app.ui.compose.AnnotatedText;
import text.TextSelection;
import androidx.compose.ui.text.TextStyle;
import unit.Density;
import unit.Dp;

public final class HistoryScreen implements Function2 {
    public final ScreenState state;
    public final TextStyle layout;
    public final int width;
    public final int height;
    public final ScrollOffsetState listState;
    public final TextEvent selection;
    public final TextMeasurer textMeasurer;
    public final Modifier prefixModifier;
    public final Modifier suffixModifier;
    public final Modifier overlayModifier;
    public final TextFieldState style;
    public final BringIntoViewSpec bringIntoViewSpec;
    public final Modifier fillModifier;
    public final Density density;
    public final Function1 onChange;
    public final boolean enabled;
    public final CursorPosition position;

    public HistoryScreen(ScreenState state, TextStyle layout, int width, int height, ScrollOffsetState listState, TextEvent selection, TextMeasurer textMeasurer, Modifier prefixModifier, Modifier suffixModifier, Modifier overlayModifier, Modifier fillModifier, BringIntoViewSpec bringIntoViewSpec, TextFieldState style, boolean enabled, Function1 onChange, CursorPosition position, Density density) {
        this.state = state;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.listState = listState;
        this.selection = selection;
        this.textMeasurer = textMeasurer;
        this.prefixModifier = prefixModifier;
        this.suffixModifier = suffixModifier;
        this.overlayModifier = overlayModifier;
        this.fillModifier = fillModifier;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.style = style;
        this.enabled = enabled;
        this.onChange = onChange;
        this.position = position;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs only when shouldExecute agrees; its second argument is false exactly when
        // the low two bits of changed are 2, and a false result skips to the group end below.
        if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenState state = this.state;
            // The padding width is read from state.sizeState, so a change to that Dp value changes
            // the modifier built on the next run.
            float horizontalPadding = ((Dp) state.sizeState.getValue()).value;
            Modifier paddedModifier = androidx.compose.foundation.layout.d_2.h(ModifierCompanion.INSTANCE, horizontalPadding, 0.0F, 2);
            int width = this.width;
            int height = this.height;
            TextStyle layout = this.layout;
            Modifier sizedModifier = ModifierKt.attach(paddedModifier, new IndexedSizeMeasure(width, height, layout));
            boolean stateChanged = composer.changed(state);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only on the first run, when nothing is remembered yet, or
            // when state differs from the last run; otherwise the remembered instance is reused.
            if(stateChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new SwitchCallable(2, state);
                composer.updateRememberedValue(remembered);
            }

            Function0 onScroll = (Function0) remembered;
            ScrollOffsetState listState = this.listState;
            InteractionMode mode = (InteractionMode) listState.scrollState.getValue();
            TextEvent selection = this.selection;
            long range = selection.range;
            int rangeMarker = TextSelection.marker;
            // Offset to keep visible: the start if it moved, else the end if it moved, else the minimum.
            int offset = (int) (range >> 32);
            long previous = listState.lastTimestamp;
            // Example: stored start 3 and end 5; a new range 3 to 8 keeps the start, so offset
            // becomes 8; a new range 3 to 5 matches both halves and falls back to
            // TextSelection.min.
            if(offset == (int) (previous >> 32)) {
                offset = (int) (range & 0xffffffffL);
                if(offset == (int) (0xffffffffL & previous)) {
                    offset = TextSelection.min(range);
                }
            }

            // Stored only after the comparison, so the check above always sees the range from the
            // previous run; moving this earlier would make both halves match every time.
            listState.lastTimestamp = selection.range;
            AnnotatedText text = selection.text;
            TextRange transformed = TextLayoutKt.filter(this.textMeasurer, text);
            Modifier scrollModifier;
            // Ordinals 0 and 1 pick the two scroll modifiers, each given the same state, offset,
            // filtered range and remembered callback; any other ordinal throws.
            switch(mode.ordinal()) {
                case 0:
                    scrollModifier = new ScrollItemAction(listState, offset, transformed, onScroll);
                    break;
                case 1:
                    scrollModifier = new ImageDecodeRunnable(listState, offset, transformed, onScroll);
                    break;
                default:
                    throw new UnreachableException(0);
            }

            // The size, scroll, prefix and suffix modifiers are chained in that order and wrapped
            // with a RelocationKey for layout. Overlay and fill are appended after that, and the
            // whole chain is combined with bringIntoViewSpec.
            Modifier combined = androidx.compose.foundation.relocation.a_2.a(ModifierKt.attach(DpMath.wrap(sizedModifier).then(scrollModifier).then(this.prefixModifier).then(this.suffixModifier), new RelocationKey(0, layout)).then(this.overlayModifier).then(this.fillModifier), this.bringIntoViewSpec);
            ContainerKt.layout(combined, ComposableLambdaKt.composableLambda(1412697320, new HistoryContent(this.style, state, this.enabled, this.onChange, this.selection, this.position, this.density, this.height), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
