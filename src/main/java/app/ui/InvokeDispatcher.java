/*
 * Groups many unrelated three-argument callbacks under one Function3 class. kind picks the branch,
 * and captured is the one object that branch closes over, cast to the type that branch expects.
 * The branches include measure policies that size a child and place it with LayoutInvoker, lock
 * and handle release, applying a text selection change, forwarding a pointer offset, button
 * content bodies, a scrollbar thumb drawn inside BoxWithConstraints, and an error callback.
 */
package app.ui;

import app.collections.EmptyMap;
import app.scan.ButtonContent;
import app.connection.ConnectionAction;
import kotlin.Unit;
import app.dimens.ColumnKt;
import app.editing.TextFieldValue;
import app.foundation.Boxes;
import app.foundation.RowScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.geometry.ValueContainer;
import app.graphics.ColorDefaults;
import app.input.SelectionState;
import kotlin.jvm.internal.Intrinsics;
import app.layout.Measurable;
import app.layout.MeasureScope;
import app.layout.Placeable;
import app.material.ColorScheme;
import app.material.ColorSchemeLocals;
import app.material.Text;
import app.pointer.Offset;
import app.ranges.RangeUtil;
import app.runtime.Composer;
import app.runtime.Dimension;
import app.scan.CancellableJob;
import app.scan.ScanTask;
import app.scan.TaskHandle;
import app.scroll.BoxConstraintsState;
import app.selection.TextFieldState;
import app.shape.Shapes;
import app.state.Color;
import app.terminal.Palette;
import app.ui.compose.TextRange;
import app.unit.Constraints;
import app.unit.ConstraintsUtil;
import app.unit.Dp;
import app.update.Alignment;
import app.update.Alignments;
import app.update.Modifier;
import app.update.ModifierCompanion;

public final class InvokeDispatcher implements Function3 {
    public final int kind;
    /**
     * Cast per branch at invoke time. A captured object whose type does not match the kind throws
     * ClassCastException there.
     */
    public final Object captured;

    public InvokeDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The ScanTask argument is not stored. This constructor always yields kind 1, which unlocks
     * the given job.
     */
    public InvokeDispatcher(CancellableJob cancellableJob, ScanTask scanTask) {
        this.kind = 1;
        this.captured = cancellableJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.captured;
        boolean z = true;
        switch (i) {
            case 0: {
                TextMeasureState textMeasureState = (TextMeasureState) obj4;
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // Packs the width in the high 32 bits and the height in the low 32 bits, which is
                // why the two are unpacked with a shift and a mask below.
                long size = textMeasureState.size;
                long value = constraints.value;
                // Each stored dimension is clamped into the incoming constraints. For example, a
                // stored width of 500 with a minimum width of 0 and a maximum of 300 measures at
                // 300.
                Placeable placeable = measurable.measure(Constraints.copy(
                        RangeUtil.coerceInInt((int) (size >> 32), Constraints.minWidth(value), Constraints.maxWidth(value)), 0,
                        RangeUtil.coerceInInt((int) (0xffffffffL & size), Constraints.minHeight(value), Constraints.maxHeight(value)), 0, 10, value));
                // Reports the child's measured size with no alignment lines, and LayoutInvoker
                // kind 0 places the child at the origin with placeRelative.
                return measureScope.layout(placeable.width, placeable.height, emptyMap, new LayoutInvoker(placeable, 0));
            }
            case 1: {
                CancellableJob cancellableJob = (CancellableJob) obj4;
                // The job's owner field is cleared through its field updater before unlock is
                // called with a null owner.
                CancellableJob.ownerUpdater.set(cancellableJob, null);
                cancellableJob.unlock(null);
                return unit;
            }
            case 2:
                ((TaskHandle) obj4).release();
                return unit;
            case 3: {
                SelectionState selectionState = (SelectionState) obj4;
                int i2 = (Integer) obj;
                int i3 = (Integer) obj2;
                // When this flag is false, both indices are first mapped from transformed to
                // original text coordinates through offsetMapping.
                boolean booleanValue = (Boolean) obj3;
                if (!booleanValue) {
                    i2 = selectionState.offsetMapping.transformedToOriginal(i2);
                }
                if (!booleanValue) {
                    i3 = selectionState.offsetMapping.transformedToOriginal(i3);
                }
                // A disabled field returns false and changes nothing.
                if (selectionState.enabled) {
                    long selection = selectionState.value.selection;
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32 bits. A request equal to the current selection returns false without
                    // sending a value.
                    if (i2 != (int) (selection >> 32) || i3 != (int) (0xffffffffL & selection)) {
                        int min = Math.min(i2, i3);
                        // Both indices must lie within 0 to the text length. For example, with
                        // text of length 5, the pair (2, 7) fails, so the toolbar and handles are
                        // hidden and the result is false.
                        if (min >= 0 && Math.max(i2, i3) <= selectionState.value.annotatedString.text.length()) {
                            // Only a non-empty range given in transformed coordinates enters
                            // selection mode. A collapsed range, or one that was already in
                            // original coordinates, hides the floating toolbar and the handles
                            // instead.
                            if (!booleanValue && i2 != i3) {
                                selectionState.manager.enterSelectionMode(true);
                            } else {
                                TextFieldState textFieldState = selectionState.manager;
                                textFieldState.setShowFloatingToolbar(false);
                                textFieldState.setHandleState(SelectionMode.None);
                            }
                            // Sends a new value with the same text and the new range, built with
                            // TextRange.between, through the state's onValueChange.
                            selectionState.state.onValueChange.invoke(new TextFieldValue(selectionState.value.annotatedString, TextRange.between(i2, i3), null));
                        } else {
                            TextFieldState textFieldState2 = selectionState.manager;
                            textFieldState2.setShowFloatingToolbar(false);
                            textFieldState2.setHandleState(SelectionMode.None);
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 4: {
                Function1 function1 = (Function1) obj4;
                // Only the second argument is read. Its packed position is wrapped in a
                // ValueContainer for the captured function.
                long position = ((Offset) obj2).position;
                function1.invoke(new ValueContainer(position));
                return unit;
            }
            case 5: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The first value passed to shouldExecute is bit 0 of the flags, and the second is
                // whether bits 0 and 4 differ from bit 4 alone. For example, 16 gives false, while
                // 17 or 0 gives true. When shouldExecute returns false, the body is skipped
                // through skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Shows the captured String with the buttonText color. The remaining arguments
                    // are left to the callee's defaults through the trailing mask.
                    Text.text((String) obj4, null, 0L, 0L, Color.buttonText, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ((ButtonContent) obj4).invoke(composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Shows the action's title in the accent palette color at 13 sp, with the
                    // actionText color.
                    Text.text(((ConnectionAction) obj4).title, null, Palette.accent, ColumnKt.sp(13), Color.actionText, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1597824, 0, 262058);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Function0 function0 = (Function0) obj4;
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                // The height is read from the function on every measure pass, so it tracks state
                // without rebuilding the policy. A NaN height becomes 0 before it is constrained.
                float height = ((Dp) function0.invoke()).value;
                long value2 = constraints2.value;
                // The height computed here is clamped by constrainHeight to the incoming
                // constraints and then passed into Constraints.copy along with the original
                // constraints.
                Placeable placeable2 = measurable2.measure(Constraints.copy(0, 0,
                        ConstraintsUtil.constrainHeight(!Dp.areEqual(height, Float.NaN) ? measureScope2.roundToPx(height) : 0, value2), 0, 11,
                        constraints2.value));
                // LayoutInvoker kind 3 uses place, so the child is not mirrored in right-to-left
                // layouts.
                return measureScope2.layout(placeable2.width, placeable2.height, emptyMap, new LayoutInvoker(placeable2, 3));
            }
            case 9: {
                BoxConstraintsState boxConstraintsState = (BoxConstraintsState) obj4;
                androidx.compose.foundation.layout.b_2 scope = (androidx.compose.foundation.layout.b_2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // If the caller left the scope's change bits empty, they are filled in here: 4
                // when composer.changed(scope) is true, and 2 when it is false.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(scope) ? 4 : 2;
                }
                // Here bits 0, 1 and 4 are compared against 18, so only flags equal to 18 in those
                // bits let the body be skipped.
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    Dimension dimension = boxConstraintsState.viewport;
                    Dimension dimension2 = boxConstraintsState.maxScroll;
                    float f = dimension.floatValue();
                    // The viewport is floored at 1, so max below is at least 1 and the division at
                    // 361 cannot be by zero.
                    if (f < 1.0f) {
                        f = 1.0f;
                    }
                    // max is the full content length: the viewport plus the maximum scroll, and
                    // never less than the viewport.
                    float max = Math.max(f, dimension2.floatValue() + f);
                    // thumb length: viewport share of the content, at least 28 (or the viewport when smaller)
                    if (f <= 0.0f) {
                        f = 0.0f;
                    } else if (!(max <= f)) {
                        // Worked example: a viewport of 400 with a maxScroll of 1600 gives max
                        // 2000 and a thumb of 400 × 400 / 2000 = 80. With a maxScroll of 20000,
                        // the raw thumb is about 7.8, and it is raised to 28.
                        f = RangeUtil.coerceInFloat(f * f / max, 28.0f > f ? f : 28.0f, f);
                    }
                    float c = scope.c();
                    float h = boxConstraintsState.scrollOffset.floatValue();
                    float h2 = dimension2.floatValue();
                    float offset;
                    // With no scroll range the thumb stays at offset 0, which also avoids dividing
                    // by a zero maxScroll.
                    if (h2 <= 0.0f) {
                        offset = 0.0f;
                    } else {
                        float f3 = c - f;
                        float track = f3 < 0.0f ? 0.0f : f3;
                        // Worked example: scrolling 800 out of 1600 gives 0.5. With the value read
                        // at 363 equal to 400 and a thumb of 80, the track is 320 and the offset
                        // is 160. A negative track is floored at 0.
                        offset = RangeUtil.coerceInFloat(h / h2, 0.0f, 1.0f) * track;
                    }
                    Modifier modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE,
                            offset, 0.0f, 2), f), 3);
                    Alignment alignment = Alignments.thumbAlignment;
                    // Draws the thumb box in the color scheme's outline color at 48% alpha, with
                    // rounded corners of size 2.
                    Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.a.a(modifier, alignment),
                            ColorDefaults.withAlpha(0.48f, ((ColorScheme) composer4.consume(ColorSchemeLocals.localColorScheme)).outline), Shapes.rounded(2)), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            default:
                ((ActionDispatcher) obj4).invoke((Throwable) obj);
                return unit;
        }
    }
}
