/*
 * Supplies the bodies of three composable slots as three-argument functions; the variant is fixed
 * at construction, and each variant casts the three stored objects back. Variant 0 places
 * OptionsSection in a box that fills 78 percent of the available height. Variant 1 draws a text
 * field bound to a string state, then a divider, then a settings row bound to a second state. Any
 * other variant draws a circular refresh indicator whose icon and rotation follow the refresh
 * state. invoke never reads its first argument: the composer comes second and the change flags
 * third.
 */
package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;
import app.relay2.Language;
import app.ui.ReadyAction;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.StateSetter;
import app.workspace2.PullingState;
import app.workspace2.RefreshIdle;
import app.workspace2.RefreshState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.ComposeInterop;
import kotlin.Unit;

public final class SheetContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * 0 and 1 have their own cases; any other value draws the refresh indicator.
     */
    public final int variant;
    /**
     * What these three fields hold depends on the variant: a UiState, a Language or a RefreshState
     * here, and matching types in second and third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SheetContentLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                UiState uiState = (UiState) this.first;
                RelaySessionViewModel itemOptions = (RelaySessionViewModel) this.second;
                Function0 callback = (Function0) this.third;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // The mask checks bits 0 and 4. For example, flags of 16 or 48 give 16 and may
                // skip, while 17 or 0 always draw.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    // The box is limited to 78 percent of the incoming maximum height, and
                    // OptionsSection is placed inside it.
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 0.78F);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInterop.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    ComposeInterop.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    ComposeInterop.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // OptionsSection is given flags of 0, so none of its parameters are treated as
                    // unchanged.
                    FormComposablesKt.OptionsSection(uiState, itemOptions, callback, composer, 0);
                    // Closes the box node opened above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Language language = (Language) this.first;
                MutableState textState = (MutableState) this.second;
                MutableState enterState = (MutableState) this.third;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    // Reading the state here makes the field show the current text on each pass,
                    // and it ties recomposition to changes in textState.
                    String value = (String) textState.getValue();
                    // A new StateSetter is made only when nothing is remembered yet, and it is then
                    // remembered. On other passes, the remembered one is used as the change
                    // handler unchanged.
                    Object onChange = composer.rememberedValue();
                    if (onChange == Composer.Companion.getEmpty()) {
                        onChange = new StateSetter(textState, 15);
                        composer.updateRememberedValue(onChange);
                    }
                    // The placeholder is one of the two texts given, chosen by language.pick;
                    // edits go through the remembered StateSetter into textState.
                    FormComposablesKt.FormTextField(value, (Function1) onChange, language.pick("e.g. yes", "例：yes"), false, 64, composer, 27696, 0);
                    ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                    // The row's trailing content is a remembered ReadyAction bound to enterState,
                    // so the setting reads and writes that state.
                    FormComposablesKt.SettingsItem(language.pick("Append Enter (↵)", "追加回车 (↵)"), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(12314002, true, new ReadyAction(15, enterState), composer, 54), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This variant has no skip test and ignores the change flags, so it runs its full
                // body on each call.
                RefreshState refreshState = (RefreshState) this.first;
                Language language = (Language) this.second;
                State rotation = (State) this.third;
                Composer composer = (Composer) obj2;
                Modifier.Companion companion = Modifier.Companion;
                // A 32-unit circle is clipped, filled and then bordered with width 1 in the same
                // circle shape; the Center policy below centers the 17-unit icon inside it.
                Modifier sized = ComposeInterop.size(companion, 32);
                androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                Modifier decorated = ComposeInterop.border(ComposeInterop.background(androidx.compose.ui.draw.ClipKt.clip(sized, shape), androidx.compose.ui.graphics.ColorKt.Color(704612925),
                        androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 1, androidx.compose.ui.graphics.ColorKt.Color(1946126909), shape);
                MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int hashCode = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, decorated);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeInterop.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                ComposeInterop.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                    support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                }
                ComposeInterop.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                // Only the idle state shows the refresh icon and uses the external rotation; any
                // other state shows the down arrow.
                boolean idle = refreshState instanceof RefreshIdle;
                PullingState pulling;
                if (refreshState instanceof PullingState) {
                    pulling = (PullingState) refreshState;
                } else {
                    pulling = null;
                }
                // While pulling, the icon turns with the pull progress (up to half a turn)
                float pullRotation = pulling != null ? pulling.progress * 180.0F : 0.0F;
                // A state that is neither idle nor pulling leaves pulling null, so the arrow stays
                // at 0 degrees. For example, a progress of 0.5 turns it 90 degrees.
                androidx.compose.ui.graphics.vector.ImageVector icon = idle ? androidx.compose.material.icons.filled.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.ArrowDownwardKt.getArrowDownward(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                String description = language.pick("Refresh", "刷新");
                long tint = ComposeInterop.color(4294937149L);
                // When idle, the angle is the current value of the rotation State, read on each
                // pass; otherwise it is pullRotation.
                ComposeInterop.wsIcon(icon, description,
                        androidx.compose.ui.draw.RotateKt.rotate(ComposeInterop.size(companion, 17),
                        idle ? ((Number) rotation.getValue()).floatValue() : pullRotation), tint, 0, composer, 0);
                // Closes the circle's node, so the icon stays its only child.
                composer.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
