/*
 * Supplies four composable bodies for text input, chosen by selector, that share one String state
 * and one Language used to pick between paired English and Chinese texts. Selector 0 draws a form
 * text field bound to the state inside a form group. Selectors 1, 2 and any other value decorate a
 * caller's inner text field. While the state holds an empty string they first draw a placeholder
 * ("Find in file", "Find files" or "Shell input"), then call the inner lambda. Every body tests
 * its changed flags against the composer's skipping state and calls skipToGroupEnd instead of
 * drawing when both say nothing changed.
 */
package app.terminal;

import androidx.compose.ui.Modifier;

import app.relay2.Language;
import support.ObjectSupport;
import app.ui.StateSetter;

import androidx.compose.material3.Typography;
import app.compose.ComposeInterop;
import androidx.compose.runtime.Composer;

/**
 * selector is final, so one instance always runs the same body: 0, 1 and 2 pick their own cases
 * and every other value picks the shell-input box.
 */
public final class InputFieldContent implements kotlin.jvm.functions.Function3 {
    public final int selector;
    /**
     * Only pick is called on strings, each time with an English and a Chinese text for a
     * placeholder or the field hint.
     */
    public final Language strings;
    /**
     * Each body casts the value to String, and cases 1 to 3 call length() on it, so a null value
     * would fail there; an empty string is what turns each placeholder on.
     */
    public final androidx.compose.runtime.MutableState input;

    public InputFieldContent(int i, Language strings, androidx.compose.runtime.MutableState flagState) {
        this.selector = i;
        this.strings = strings;
        this.input = flagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope formScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formScope, "$this$IosFormGroup");
                    // Only masked flags of 16 on a skipping composer keep the old field; 17, or 16
                    // while the composer is not skipping, draws again.
                    if ((intValue & 0x11) != 16 || !composer2.getSkipping()) {
                        androidx.compose.runtime.MutableState inputState = this.input;
                        // The text is read on every drawing pass, so the field always receives the
                        // state's current value.
                        String value = (String) inputState.getValue();
                        Object remembered = composer2.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            // The StateSetter is built only when rememberedValue() returns the Empty marker.
                            // It keeps the input state seen on the first pass.
                            remembered = new StateSetter(inputState, 17);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The field shows value and gets the remembered setter as its Function1
                        // callback; unlike the setter, the hint is picked again on every pass.
                        FormComposablesKt.FormTextField(value, (kotlin.jvm.functions.Function1) remembered, this.strings.pick("e.g. y↵", "例：y↵"), true, 0.0F, composer2, 3120, 16);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) obj;
                    Composer composer3 = (Composer) obj2;
                    int intValue2 = (Integer) obj3;
                    // inner is the caller's text-field content, drawn after the optional
                    // placeholder.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
                    // If bits 0x6 are clear, adds 4 when changedInstance(inner) is true and 2 otherwise. For
                    // example, 0 becomes 4 or 2, and 6 stays 6.
                    int flags = (intValue2 & 6) == 0 ? intValue2 | (composer3.changedInstance(inner) ? 4 : 2) : intValue2;
                    // With mask 0x13 the body is skipped only for 18 on a skipping composer; for
                    // example flags 20, from 16 plus 4 for a changed inner, masks to 16 and draws.
                    if ((flags & 0x13) != 18 || !composer3.getSkipping()) {
                        // Each branch opens a replace group with its own key, so the composer
                        // keeps the placeholder and no-placeholder layouts apart when the input
                        // turns empty or non-empty; the non-empty branch's group holds nothing.
                        if (((String) this.input.getValue()).length() == 0) {
                            composer3.startReplaceGroup(606428187);
                            ComposeInterop.dlgText(this.strings.pick("Find in file", "文件内查找"), null,
                                    ComposeInterop.wsOnSurfaceVariant((androidx.compose.material3.ColorScheme) composer3.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), null, 0, null,
                                    ((Typography) composer3.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), composer3, 0);
                        } else {
                            composer3.startReplaceGroup(1575382848);
                        }
                        composer3.endReplaceGroup();
                        // Only bits 0x6, the inner lambda's change state, are forwarded; for
                        // example flags 22 passes 6 and flags 18 passes 2.
                        inner.invoke(composer3, flags & 0xe);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Same steps as case 1, but the placeholder reads "Find files" and uses bodySmall
            // instead of labelSmall, under its own group keys.
            case 2:
                {
                    kotlin.jvm.functions.Function2 inner2 = (kotlin.jvm.functions.Function2) obj;
                    Composer composer4 = (Composer) obj2;
                    int intValue3 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner2, "inner");
                    int flags2 = (intValue3 & 6) == 0 ? intValue3 | (composer4.changedInstance(inner2) ? 4 : 2) : intValue3;
                    if ((flags2 & 0x13) != 18 || !composer4.getSkipping()) {
                        if (((String) this.input.getValue()).length() == 0) {
                            composer4.startReplaceGroup(974185643);
                            ComposeInterop.dlgText(this.strings.pick("Find files", "搜索文件"), null, ComposeInterop.wsOnSurfaceVariant((androidx.compose.material3.ColorScheme) composer4.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())),
                                    null, 0, null, ((Typography) composer4.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), composer4,
                                    0);
                        } else {
                            composer4.startReplaceGroup(946851176);
                        }
                        composer4.endReplaceGroup();
                        inner2.invoke(composer4, flags2 & 0xe);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Unlike cases 1 and 2, this body emits its own layout node, a box, and calls
            // innerTextField inside it.
            default:
                {
                    kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) obj;
                    Composer composer5 = (Composer) obj2;
                    int intValue4 = (Integer) obj3;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    int flags3 = (intValue4 & 6) == 0 ? intValue4 | (composer5.changedInstance(innerTextField) ? 4 : 2) : intValue4;
                    // The box fills its space and stacks the optional "Shell input" placeholder
                    // under innerTextField. Its startReusableNode() is matched by the final endNode().
                    if ((flags3 & 0x13) != 18 || !composer5.getSkipping()) {
                        // The box fills all available size and aligns children to center-start, so
                        // the placeholder and the text field share the same left, vertically
                        // centered spot.
                        Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                        // The key hash, composition locals and materialized modifier are captured
                        // before the node starts, then written into it below.
                        int keyHash = composer5.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
                        Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer5, fillElement);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer5.startReusableNode();
                        // A new layout node is created only while inserting; on later passes the
                        // existing node is reused.
                        if (composer5.getInserting()) {
                            composer5.createNode(nodeConstructor);
                        } else {
                            composer5.useNode();
                        }
                        ComposeInterop.updaterSet(boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer5);
                        ComposeInterop.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer5);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written on insertion or when the remembered value no
                        // longer equals keyHash, so stable passes skip the write.
                        if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), keyHash)) {
                            ObjectSupport.updateCompositeKeyHash(keyHash, composer5, keyHash, setKeyHash);
                        }
                        ComposeInterop.updaterSet(materialize, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer5);
                        // The placeholder uses the secondary color passed through colorCopy with
                        // 0.72, and labelSmall type.
                        if (((String) this.input.getValue()).length() == 0) {
                            composer5.startReplaceGroup(147895507);
                            ComposeInterop.dlgText(this.strings.pick("Shell input", "终端输入"), null,
                                    ComposeInterop.colorCopy(0.72F, ComposeInterop.wsSecondary((androidx.compose.material3.ColorScheme) composer5.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), null, 0, null,
                                    ((Typography) composer5.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall(), composer5, 0);
                        } else {
                            composer5.startReplaceGroup(27435087);
                        }
                        composer5.endReplaceGroup();
                        // As in the other cases only bits 0x6 are forwarded, and the field comes
                        // after the placeholder so the box places it over it.
                        innerTextField.invoke(composer5, flags3 & 0xe);
                        // Closes the box node opened by startReusableNode above.
                        composer5.endNode();
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
