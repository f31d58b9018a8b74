/*
 * Draws one of two Compose bodies from values captured at construction. Kind 0 fills a Card column
 * with a title, a description and either one full-width action button or a row holding a secondary
 * and a primary button. Kind 1 fills a ModalBottomSheet with a header (cancel, title, save) and
 * then a scrolling form bound to three MutableState holders. Each constructor fixes kind and packs
 * its arguments into shared Object fields, which invoke casts back by kind. Both bodies emit
 * layout nodes by hand: open a reusable node, set measure policy, locals, key hash and modifier,
 * add the children, then close it with endNode.
 */
package app.terminal;

import androidx.compose.ui.Modifier;
import app.relay.RelaySessionViewModel;
import app.relay2.Language;
import app.compose.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.Typography;

/**
 * Kind 0 is invoked with the ColumnScope of a Card and kind 1 with the ColumnScope of a
 * ModalBottomSheet. Both also receive the Composer and the boxed changed flags, and both return
 * Unit.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * 0 selects the card body and every other value selects the sheet body; the two constructors
     * set only 0 or 1.
     */
    public final int kind;
    /**
     * Holds the title string in kind 0 and the Language strings in kind 1.
     */
    public final Object content;
    /**
     * Holds the description string in kind 0 and the RelaySessionViewModel in kind 1.
     */
    public final Object model;
    /**
     * Holds the secondary label, which may be null, in kind 0, and the label MutableState edited
     * by InputFieldContent in kind 1.
     */
    public final Object values;
    /**
     * Holds the primary button action in kind 0 and the cancel action in kind 1; kind 1 also keys
     * its remembered save action on it.
     */
    public final Function0 onClick;
    /**
     * Holds the destructive styling flag of the primary button in kind 0 and the enabled flag of
     * the save button in kind 1.
     */
    public final boolean enabled;
    /**
     * Holds the primary label in kind 0 and stateDialogMessage in kind 1, which goes to
     * SendInputAction and to the text section.
     */
    public final Object shortcut;
    /**
     * Holds the secondary click action in kind 0 and state2 in kind 1.
     */
    public final Object onSave;

    /**
     * Kind 0. onSecondaryClick is kept in onSave, primaryLabel in shortcut and destructive in enabled; invoke reads
     * them back from those fields. secondaryLabel may be null; that selects the single-button
     * layout.
     */
    public ComposeContentLambda(String title, String description, String secondaryLabel, Function0 onClick, Function0 onSecondaryClick, String primaryLabel, boolean destructive) {
        this.kind = 0;
        this.content = title;
        this.model = description;
        this.values = secondaryLabel;
        this.onClick = onClick;
        this.onSave = onSecondaryClick;
        this.shortcut = primaryLabel;
        this.enabled = destructive;
    }

    /**
     * Builds the kind 1 sheet body. The packing does not follow the field names: strings goes to
     * content, controller to model, state to values, stateDialogMessage to shortcut and state2 to
     * onSave. Invoke casts them back in the same pairing, so changing one side alone fails with a
     * ClassCastException.
     */
    public ComposeContentLambda(Function0 onClick, Language strings, RelaySessionViewModel controller, boolean enabled, MutableState state, MutableState stateDialogMessage, MutableState state2) {
        this.kind = 1;
        this.onClick = onClick;
        this.content = strings;
        this.model = controller;
        this.enabled = enabled;
        this.values = state;
        this.shortcut = stateDialogMessage;
        this.onSave = state2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object onSave = this.onSave;
        Object shortcut = this.shortcut;
        Object values = this.values;
        Object model = this.model;
        Object content = this.content;
        switch (kind) {
            case 0: {
                // Casts back the kind 0 packing; a null secondaryLabel survives the cast and picks
                // the single-button branch below.
                String title = (String) content;
                String description = (String) model;
                String secondaryLabel = (String) values;
                String primaryLabel = (String) shortcut;
                Function0 onSecondaryClick = (Function0) onSave;
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // Unboxing throws on a null changedArg.
                int changed = (Integer) changedArg;
                // Throws if the card scope is null, before anything is composed.
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // The body runs unless the changed bits masked with 0x11 equal 16 and the composer
                // may skip. For example, changed 16 while skipping jumps to skipToGroupEnd, while
                // changed 17, or a composer that is not skipping, redraws the card.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    // Children are centered horizontally and stacked from the top.
                    androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    // This fillMaxWidth modifier is kept for later: both button layouts are built
                    // on it, so the buttons span the card's full width.
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    float horizontalPadding = 20;
                    float bottomPadding = 18;
                    // Outer padding takes 20, 22, 20 and 18 through ComposeInterop.wsPadding; the
                    // same 18 is passed again to the button modifiers.
                    Modifier padding = ComposeInterop.wsPadding(fillMaxWidth, horizontalPadding, 22, horizontalPadding, bottomPadding);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node is opened and applied to it right after.
                    int compoundKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // This node constructor and the setters fetched below serve every node this
                    // body emits, the nested button row included.
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Opens the column node, which stays open until the endNode that follows the
                    // button branch.
                    composer.startReusableNode();
                    // On insertion a new node is created; otherwise the node already in the slot
                    // table is reused and only updated.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeInterop.updaterSet(measurePolicy, setMeasurePolicy, composer);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeInterop.updaterSet(localMap, setLocals, composer);
                    kotlin.jvm.functions.Function2 setCompoundKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged node is not touched again on recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        support.ObjectSupport.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeInterop.updaterSet(materialized, setModifier, composer);
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
                    // The title uses titleSmall with SemiBold weight and the onSurface color of
                    // the current Material color scheme.
                    androidx.compose.ui.text.TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleSmall();
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    androidx.compose.runtime.ProvidableCompositionLocal localColors = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
                    ComposeInterop.dlgText(title, null, ComposeInterop.wsOnSurface((androidx.compose.material3.ColorScheme) composer.consume(localColors)), fontWeight, 3, null, titleStyle, composer, 0);
                    // bodySmall is read twice and passed as two separate style arguments to
                    // dlgText, and the description color comes from the scheme's secondary color.
                    androidx.compose.ui.text.TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
                    long descriptionColor = ComposeInterop.wsSecondary((androidx.compose.material3.ColorScheme) composer.consume(localColors));
                    androidx.compose.ui.text.TextStyle bodyLineHeight = ((Typography) composer.consume(localTypography)).getBodySmall();
                    Modifier modifierCompanion = Modifier.Companion;
                    // A second wsPadding on a bare Modifier places the description 7 below the
                    // title.
                    ComposeInterop.dlgText(description, ComposeInterop.wsPadding(modifierCompanion, 0.0F, 7, 0.0F, 0.0F), descriptionColor, null, 3, bodyLineHeight, bodyStyle, composer, 48);
                    Function0 onClick = this.onClick;
                    // destructive travels in the enabled field and reaches ActionButton unchanged
                    // in both branches.
                    boolean destructive = this.enabled;
                    // Without a secondary label only the primary button is shown
                    if (secondaryLabel == null) {
                        // The two branches use different replace-group keys, so switching
                        // secondaryLabel between null and non-null drops the other branch's slots
                        // instead of reusing them.
                        composer.startReplaceGroup(-1613082105);
                        // A single ActionButton, 40 high and full width, shows primaryLabel
                        // wrapped in MessageText.
                        DialogComposables.ActionButton(onClick,
                                ComposeInterop.height(ComposeInterop.wsPadding(fillMaxWidth, 0.0F, bottomPadding, 0.0F, 0.0F), 40),
                                destructive, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(424566579, true, new MessageText(primaryLabel, 0, (byte) 0), composer, 54), composer, 3120);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1612619771);
                        // The value 10 is both the gap between the two buttons and the corner
                        // radius of the secondary button's shape.
                        float spacing = 10;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ComposeInterop.wsSpacedBy(spacing);
                        Modifier buttonsPadding = ComposeInterop.wsPadding(fillMaxWidth, 0.0F, bottomPadding, 0.0F, 0.0F);
                        // A nested Row node, opened and filled with the same node steps as the
                        // column around it.
                        androidx.compose.ui.layout.MeasurePolicy buttonsPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                        int buttonsKey = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap buttonsLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier buttonsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonsPadding);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeInterop.updaterSet(buttonsPolicy, setMeasurePolicy, composer);
                        ComposeInterop.updaterSet(buttonsLocalMap, setLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonsKey)) {
                            support.ObjectSupport.setCompositeKeyHash(buttonsKey, composer, buttonsKey, setCompoundKey);
                        }
                        ComposeInterop.updaterSet(buttonsMaterialized, setModifier, composer);
                        androidx.compose.foundation.shape.RoundedCornerShape shape = ComposeInterop.roundedCorner(spacing);
                        androidx.compose.foundation.layout.PaddingValues buttonPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                        long outlineColor = ComposeInterop.wsSecondary((androidx.compose.material3.ColorScheme) composer.consume(localColors));
                        long defaultColor = ComposeInterop.unspecifiedColor();
                        // dlgTextButtonColors gets the secondary color in its second slot and the
                        // unspecified color in the other three.
                        androidx.compose.material3.ButtonColors colors = ComposeInterop.dlgTextButtonColors(defaultColor, outlineColor, defaultColor, defaultColor, composer, 0);
                        // Both buttons take an equal t.r0_2.a share of the row and a height of 40.
                        // destructive applies only to the primary button.
                        Modifier weighted = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
                        float buttonHeight = 40;
                        // The secondary TextButton runs onSecondaryClick with the 10-radius shape
                        // and the colors above. Its label is secondaryLabel wrapped by
                        // ComposeInterop.dlgRowContent.
                        androidx.compose.material3.ButtonKt.TextButton(onSecondaryClick, ComposeInterop.height(weighted, buttonHeight), false, shape, colors, null, null, null, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(846364638, true, ComposeInterop.dlgRowContent(new MessageText(secondaryLabel, 0, (byte) 0)), composer, 54), composer, 805306368, 484);
                        // The primary button gets its own weight of 1, so the two buttons split
                        // the row evenly after the gap. For example, a 300-wide row leaves 290
                        // after the 10 gap, giving 145 to each button.
                        DialogComposables.ActionButton(onClick, ComposeInterop.height(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), buttonHeight), destructive,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2006743968, true, new MessageText(primaryLabel, 1, (byte) 0), composer, 54), composer, 3072);
                        // Closes the Row node; this must happen before endReplaceGroup so the node
                        // stays inside the group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // Closes the column node, after whichever button branch ran.
                    composer.endNode();
                } else {
                    // When skipping, the card content emitted earlier stays as it was.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Casts back the kind 1 packing set by the second constructor.
                Language strings = (Language) content;
                RelaySessionViewModel controller = (RelaySessionViewModel) model;
                MutableState state = (MutableState) values;
                MutableState stateDialogMessage = (MutableState) shortcut;
                MutableState state2 = (MutableState) onSave;
                androidx.compose.foundation.layout.ColumnScope sheetScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Throws if the sheet scope is null.
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                // Uses the same skip rule as kind 0: flags masked with 0x11 equal to 16 while
                // skipping leave the sheet as it was.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // The column fills the width and 62 percent of the available height, with
                    // ComposeInterop padding of 16 and a further 12 in the last wsPadding slot.
                    Modifier padding = ComposeInterop.wsPadding(ComposeInterop.padding(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(fillMaxWidth,
                            0.62F), 16, 0.0F), 0.0F, 0.0F, 0.0F, 12);
                    androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    // This start alignment is reused by the form column further down.
                    androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                    int compoundKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Opens the outer column node; the last of the two endNode calls at the end of
                    // this branch closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeInterop.updaterSet(measurePolicy, setMeasurePolicy, composer);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeInterop.updaterSet(localMap, setLocals, composer);
                    kotlin.jvm.functions.Function2 setCompoundKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        support.ObjectSupport.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeInterop.updaterSet(materialized, setModifier, composer);
                    // Header: cancel button, title and save button
                    Modifier headerSize = ComposeInterop.height(fillMaxWidth, 42);
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int headerKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerSize);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInterop.updaterSet(headerPolicy, setMeasurePolicy, composer);
                    ComposeInterop.updaterSet(headerLocalMap, setLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                        support.ObjectSupport.setCompositeKeyHash(headerKey, composer, headerKey, setCompoundKey);
                    }
                    ComposeInterop.updaterSet(headerMaterialized, setModifier, composer);
                    androidx.compose.ui.Alignment startAlignment = androidx.compose.ui.Alignment.Companion.getCenterStart();
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    Modifier modifierCompanion = Modifier.Companion;
                    Modifier startModifier = boxScope.align(modifierCompanion, startAlignment);
                    // The cancel label content comes from RepoContentLambda kind 8 with the
                    // strings.
                    kotlin.jvm.functions.Function3 cancelContent = (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(233462048, true, new RepoContentLambda(strings, 8), composer, 54);
                    Function0 onClick = this.onClick;
                    // The cancel TextButton sits at center-start, calls onClick directly and is
                    // always enabled.
                    androidx.compose.material3.ButtonKt.TextButton(onClick, startModifier, false, null, null, null, null, null, null, cancelContent, composer, 805306368, 508);
                    // Language.pick chooses between the English and Chinese title, and the title
                    // is centered in the Box.
                    String sheetTitle = strings.pick("New Shortcut", "新建快捷键");
                    androidx.compose.ui.text.TextStyle titleStyle = ((Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleMedium();
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    ComposeInterop.dlgText(sheetTitle, boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenter()), ComposeInterop.unspecifiedColor(), fontWeight, 0, null, titleStyle, composer,
                            0);
                    Modifier endModifier = boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenterEnd());
                    // The save action is rebuilt only on first composition or when the controller
                    // instance or onClick changes. The three MutableState holders are not keys, so
                    // a cached SendInputAction keeps the holders it was built with.
                    boolean invalid = composer.changedInstance(controller) | composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SendInputAction(controller, onClick, state, stateDialogMessage, state2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onSaveClick = (Function0) remembered;
                    // The save label content comes from RepoContentLambda kind 9.
                    kotlin.jvm.functions.Function3 saveContent = (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(382935241, true, new RepoContentLambda(strings, 9), composer, 54);
                    // The save TextButton sits at center-end and takes its enabled state from the
                    // enabled field, so false keeps SendInputAction from being clicked.
                    androidx.compose.material3.ButtonKt.TextButton(onSaveClick, endModifier, enabled, null, null, null, null, null, null, saveContent, composer, 805306368, 504);
                    // Closes the header Box so the form is added as its sibling inside the outer
                    // column.
                    composer.endNode();
                    // The form column scrolls vertically with a scroll state remembered from
                    // position 0 and spaces its children by 10.
                    Modifier formModifier = androidx.compose.foundation.ScrollKt.verticalScroll(modifierCompanion, androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    androidx.compose.ui.layout.MeasurePolicy formPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ComposeInterop.wsSpacedBy(10), alignment, composer, 6);
                    int formKey = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap formLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier formMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, formModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInterop.updaterSet(formPolicy, setMeasurePolicy, composer);
                    ComposeInterop.updaterSet(formLocalMap, setLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), formKey)) {
                        support.ObjectSupport.setCompositeKeyHash(formKey, composer, formKey, setCompoundKey);
                    }
                    ComposeInterop.updaterSet(formMaterialized, setModifier, composer);
                    FormComposablesKt.FormLabel(strings.pick("Label", "标签"), null, composer, 0);
                    // The label section uses InputFieldContent kind 0, which works on the state
                    // holder.
                    FormComposablesKt.FormSection(null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2121129439, true, new InputFieldContent(0, strings, state), composer, 54), composer, 48);
                    FormComposablesKt.FormLabel(strings.pick("Text to Send", "发送内容"), null, composer, 0);
                    // The text section uses SheetContentLambda kind 1, which works with
                    // stateDialogMessage and state2.
                    FormComposablesKt.FormSection(null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1231167178, true, new SheetContentLambda(strings, stateDialogMessage, state2, 1), composer, 54), composer, 48);
                    // An 8-high spacer ends the form.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeInterop.height(modifierCompanion, 8), composer, 6);
                    // The first endNode closes the form column and the second closes the outer
                    // column; dropping either one leaves the node tree unbalanced.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
