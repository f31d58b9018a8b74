/*
 * Draws the decoration around a text field: a full-width box that places its content vertically
 * centred at the start edge, holding a placeholder message while the bound text is empty and then
 * the inner field itself. The text field invokes it with the inner field, a composer and a change
 * mask. It builds the layout node by hand, so startReusableNode, the setup calls and endNode must
 * stay paired and in order.
 */
package app.terminal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import app.relay2.Language;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * Each invocation reads the captured values: enabled picks which placeholder message appears,
 * color is passed with it to placeholderText, and textState must hold a TextFieldValue because
 * invoke casts its value to one.
 */
public final class InputDecorator implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final Language localizer;
    public final long color;
    public final MutableState textState;

    public InputDecorator(boolean enabled, Language localizer, long color, MutableState textState) {
        this.enabled = enabled;
        this.localizer = localizer;
        this.color = color;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object innerTextFieldObj, Object composerObj, Object changedObj) {
        kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) innerTextFieldObj;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If bits 1 and 2 of changed are both clear, they are filled from changedInstance: 4 when it returns
        // true, 2 otherwise. For example, changed 0 becomes dirty 4 or 2.
        int dirty = (changed & 6) == 0 ? (composer.changedInstance(innerTextField) ? 4 : 2) | changed : changed;
        // The body may be skipped only when dirty & 0x13 equals 18, meaning bits 1 and 4 are
        // set and bit 0 is clear.
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            // Example: with changed 0 and changedInstance false, dirty is 2, and 2 & 0x13 = 2, so
            // the body runs even when the composer is skipping.
            Modifier m = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized against this composer before the node is started.
            Modifier outerCombined = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, m);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Up to endNode the node is either created on first composition (getInserting true) or
            // reused. Its measure policy, composition locals, key hash and modifier are then set
            // in that order.
            composer.startReusableNode();

            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();
            app.compose.ComposeInterop.updaterSet(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeInterop.updaterSet(map, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);

            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs from
            // the current one, so an unchanged recomposition skips the write.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                support.ObjectSupport.setCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
            }
            app.compose.ComposeInterop.updaterSet(outerCombined, ComposeUiNode.Companion.getSetModifier(), composer);

            // Placeholder is shown only while the field is empty
            if (((TextFieldValue) textState.getValue()).getText().length() == 0) {
                // The two branches use different group keys so the placeholder and the empty
                // branch stay separate groups, and a switch between empty and non-empty text
                // replaces the placeholder's slots instead of misreading them.
                composer.startReplaceGroup(1981501650);
                String message = enabled
                        ? localizer.pick("Message", "\u8f93\u5165\u6d88\u606f")
                        : localizer.pick("Connect before sending", "\u8fde\u63a5\u540e\u624d\u80fd\u53d1\u9001");
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                float lineHeight = 20;
                app.compose.ComposeInterop.placeholderText(message, color, lineHeight, textStyle, composer, 0);
            } else {
                composer.startReplaceGroup(1913894277);
            }
            composer.endReplaceGroup();
            // The inner field comes after the placeholder in the same box, so it is placed over
            // it. Only bits 1 to 3 of dirty are forwarded; for example dirty 18 gives 18 & 0xe =
            // 2.
            innerTextField.invoke(composer, dirty & 0xe);
            composer.endNode();
        } else {
            // Nothing relevant changed and the composer allows skipping, so the whole group, node
            // and placeholder included, is kept as it was.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
