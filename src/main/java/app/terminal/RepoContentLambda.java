/*
 * Supplies the body of Compose content lambdas: each instance holds a kind number and a Language,
 * and invoke switches on the kind to emit one piece of UI into the Composer it is handed. Kinds 0
 * to 12, and every number not listed, draw the label or icon of a button inside its RowScope.
 * Kinds 13 to 17 draw list items inside a LazyItemScope. Most of these are a single muted notice
 * line, while kind 16 is a centred column saying the project has no Git repository. All text is
 * chosen through Language.pick from an English and a Chinese string, and each call returns
 * Unit.INSTANCE.
 */
package app.terminal;

import java.util.ArrayList;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AccountTreeKt;
import androidx.compose.material.icons.outlined.CheckKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.compose.ComposeInterop;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Composable content blocks for buttons and list items, selected by kind.
public final class RepoContentLambda implements Function3 {
    /**
     * Selects the branch of invoke. Kinds 0 to 17 have their own cases, and any other value,
     * negative ones included, falls to the default case that draws the "Diff" label. It is fixed
     * at construction, so one instance always draws the same content.
     */
    public final int kind;

    /**
     * Source of every visible string. pick is called with the English text first and the Chinese
     * text second, and the choice between them is left to this object.
     */
    public final Language strings;

    /**
     * The arguments come as strings then kind, the reverse of the field order. Neither value is
     * checked here, so a null Language is not rejected until invoke uses it.
     */
    public RepoContentLambda(Language strings, int kind) {
        this.kind = kind;
        this.strings = strings;
    }

    /**
     * Compose calls this with p1 as the receiver scope, p2 as the Composer and p3 as the boxed
     * changed-flags int. If p1 is the wrong scope type for the kind, it throws ClassCastException,
     * and a null p3 throws on unboxing; both happen before any UI is emitted.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared return value: every branch returns this same Unit, whether it draws or skips.
        Unit unit = Unit.INSTANCE;
        // This is always false, so the ternary in each test reduces to whether flags & 0x11
        // differs from 16.
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
            RowScope rowScope = (RowScope) p1;
            Composer composer = (Composer) p2;
            int flags = (Integer) p3;
            // The receiver name only labels the error. A null scope throws here before the
            // composer is touched, and the scope itself is not used further in this kind.
            Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
            // The content is drawn unless flags & 0x11 is exactly 16 while the composer is
            // skipping. For example, 0x10 skips, while 0x00, 0x01 and 0x11 draw. Every kind but 16
            // repeats this test.
            if (((flags & 0x11) != 16 ? true : defaultFlag) || !composer.getSkipping()) {
            // The picked text is passed with the arguments null, 0L, 0 and null, the same set the
            // other label-only buttons use.
            ComposeInterop.text(strings.pick("Done", "完成"), null, 0L, 0, null, composer, 0);
            } else {
            // Skipping jumps to the end of the current group, so the composer's position stays in
            // step with the slots the text would have written.
            composer.skipToGroupEnd();
            }
            return unit;
            // Kind 1 differs from kind 0 only in the receiver label it checks ("$this$Button") and
            // its text. Kinds 2 to 9, 11 and 12 follow the same pattern with their own labels.
            case 1:
            RowScope rowScope2 = (RowScope) p1;
            Composer composer2 = (Composer) p2;
            int flags2 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
            if (((flags2 & 0x11) != 16 ? true : defaultFlag) || !composer2.getSkipping()) {
            ComposeInterop.text(strings.pick("Add Pairing URL", "添加配对 URL"), null, 0L, 0, null, composer2, 0);
            } else {
            composer2.skipToGroupEnd();
            }
            return unit;
            case 2:
            RowScope rowScope3 = (RowScope) p1;
            Composer composer3 = (Composer) p2;
            int flags3 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
            if (((flags3 & 0x11) != 16 ? true : defaultFlag) || !composer3.getSkipping()) {
            ComposeInterop.text(strings.pick("OK", "好"), null, 0L, 0, null, composer3, 0);
            } else {
            composer3.skipToGroupEnd();
            }
            return unit;
            case 3:
            RowScope rowScope4 = (RowScope) p1;
            Composer composer4 = (Composer) p2;
            int flags4 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope4, "$this$TextButton");
            if (((flags4 & 0x11) != 16 ? true : defaultFlag) || !composer4.getSkipping()) {
            ComposeInterop.text(strings.pick("Cancel", "取消"), null, 0L, 0, null, composer4, 0);
            } else {
            composer4.skipToGroupEnd();
            }
            return unit;
            case 4:
            RowScope rowScope5 = (RowScope) p1;
            Composer composer5 = (Composer) p2;
            int flags5 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope5, "$this$TextButton");
            if (((flags5 & 0x11) != 16 ? true : defaultFlag) || !composer5.getSkipping()) {
            ComposeInterop.text(strings.pick("Update", "更新"), null, 0L, 0, null, composer5, 0);
            } else {
            composer5.skipToGroupEnd();
            }
            return unit;
            case 5:
            RowScope rowScope6 = (RowScope) p1;
            Composer composer6 = (Composer) p2;
            int flags6 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope6, "$this$TextButton");
            if (((flags6 & 0x11) != 16 ? true : defaultFlag) || !composer6.getSkipping()) {
            // Kinds 0, 5, 6 and 7 all draw the same "Done" label and differ only in their kind
            // number.
            ComposeInterop.text(strings.pick("Done", "完成"), null, 0L, 0, null, composer6, 0);
            } else {
            composer6.skipToGroupEnd();
            }
            return unit;
            case 6:
            RowScope rowScope7 = (RowScope) p1;
            Composer composer7 = (Composer) p2;
            int flags7 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope7, "$this$TextButton");
            if (((flags7 & 0x11) != 16 ? true : defaultFlag) || !composer7.getSkipping()) {
            ComposeInterop.text(strings.pick("Done", "完成"), null, 0L, 0, null, composer7, 0);
            } else {
            composer7.skipToGroupEnd();
            }
            return unit;
            case 7:
            RowScope rowScope8 = (RowScope) p1;
            Composer composer8 = (Composer) p2;
            int flags8 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope8, "$this$TextButton");
            if (((flags8 & 0x11) != 16 ? true : defaultFlag) || !composer8.getSkipping()) {
            ComposeInterop.text(strings.pick("Done", "完成"), null, 0L, 0, null, composer8, 0);
            } else {
            composer8.skipToGroupEnd();
            }
            return unit;
            case 8:
            RowScope rowScope9 = (RowScope) p1;
            Composer composer9 = (Composer) p2;
            int flags9 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope9, "$this$TextButton");
            if (((flags9 & 0x11) != 16 ? true : defaultFlag) || !composer9.getSkipping()) {
            // Same "Cancel" text as kind 3.
            ComposeInterop.text(strings.pick("Cancel", "取消"), null, 0L, 0, null, composer9, 0);
            } else {
            composer9.skipToGroupEnd();
            }
            return unit;
            case 9:
            RowScope rowScope10 = (RowScope) p1;
            Composer composer10 = (Composer) p2;
            int flags10 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope10, "$this$TextButton");
            if (((flags10 & 0x11) != 16 ? true : defaultFlag) || !composer10.getSkipping()) {
            ComposeInterop.text(strings.pick("Add", "添加"), null, 0L, 0, null, composer10, 0);
            } else {
            composer10.skipToGroupEnd();
            }
            return unit;
            case 10:
            RowScope rowScope11 = (RowScope) p1;
            Composer composer11 = (Composer) p2;
            int flags11 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope11, "$this$Button");
            if (((flags11 & 0x11) != 16 ? true : defaultFlag) || !composer11.getSkipping()) {
            // Material's outlined check icon (Icons.Outlined.Check, built once and cached by the library).
            ImageVector imageVector = CheckKt.getCheck(Icons.Outlined.INSTANCE);
            // The picked string goes in the second argument, the position the icon call of kind 16
            // fills with null. The size modifier is built from ComposeInterop.size with 20.
            ComposeInterop.icon(imageVector, strings.pick("Open commit form", "展开提交表单"), ComposeInterop.size(Modifier.Companion, 20), 0L, composer11, 0);
            } else {
            composer11.skipToGroupEnd();
            }
            return unit;
            case 11:
            RowScope rowScope12 = (RowScope) p1;
            Composer composer12 = (Composer) p2;
            int flags12 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope12, "$this$TextButton");
            if (((flags12 & 0x11) != 16 ? true : defaultFlag) || !composer12.getSkipping()) {
            ComposeInterop.text(strings.pick("Commit", "提交"), null, 0L, 0, null, composer12, 0);
            } else {
            composer12.skipToGroupEnd();
            }
            return unit;
            case 12:
            RowScope rowScope13 = (RowScope) p1;
            Composer composer13 = (Composer) p2;
            int flags13 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope13, "$this$Button");
            if (((flags13 & 0x11) != 16 ? true : defaultFlag) || !composer13.getSkipping()) {
            ComposeInterop.text(strings.pick("Commit + Push", "提交并推送"), null, 0L, 0, null, composer13, 0);
            } else {
            composer13.skipToGroupEnd();
            }
            return unit;
            case 13:
            // Kinds 13 to 17 receive a LazyItemScope instead of a RowScope and check the
            // "$this$item" receiver label.
            LazyItemScope itemScope = (LazyItemScope) p1;
            Composer composer14 = (Composer) p2;
            int flags14 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            if (((flags14 & 0x11) != 16 ? true : defaultFlag) || !composer14.getSkipping()) {
            // Rejects a null Language under the name "language" before pick is called. Only kinds
            // 13, 14, 15 and 17 make this check.
            Intrinsics.checkNotNullParameter(this.strings, "language");
            String str = this.strings.pick("No matching files", "没有匹配的文件");
            // Full width first, then ComposeInterop.padding with 14, where kinds 14, 15 and 17 use
            // 12.
            Modifier modifier = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 14);
            // Reads the current Material colour scheme from the composition and takes its
            // onSurfaceVariant colour, so the notice follows the active theme.
            long color = ComposeInterop.onSurfaceVariant((ColorScheme) composer14.consume(ColorSchemeKt.getLocalColorScheme()));
            TextStyle textStyle = ((Typography) composer14.consume(TypographyKt.getLocalTypography())).getBodySmall();
            // The fourth argument here is 3, where the notice items of kinds 14, 15 and 17 pass 0.
            // Kind 16 passes 3 to both of its texts.
            ComposeInterop.text(str, modifier, color, 3, textStyle, composer14, 0);
            } else {
            composer14.skipToGroupEnd();
            }
            return unit;
            case 14:
            LazyItemScope itemScope2 = (LazyItemScope) p1;
            Composer composer15 = (Composer) p2;
            int flags15 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
            if (((flags15 & 0x11) != 16 ? true : defaultFlag) || !composer15.getSkipping()) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            // The limit of 100 appears only in the text; nothing in this class counts or truncates
            // matches.
            String str2 = this.strings.pick("Showing the first 100 matches", "仅显示前 100 个结果");
            Modifier modifier2 = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
            long color2 = ComposeInterop.onSurfaceVariant((ColorScheme) composer15.consume(ColorSchemeKt.getLocalColorScheme()));
            TextStyle textStyle2 = ((Typography) composer15.consume(TypographyKt.getLocalTypography())).getBodySmall();
            ComposeInterop.text(str2, modifier2, color2, 0, textStyle2, composer15, 0);
            } else {
            composer15.skipToGroupEnd();
            }
            return unit;
            case 15:
            LazyItemScope itemScope3 = (LazyItemScope) p1;
            Composer composer16 = (Composer) p2;
            int flags16 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
            if (((flags16 & 0x11) != 16 ? true : defaultFlag) || !composer16.getSkipping()) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            // Kind 15 emits the same layout as kind 14 with different text, and the 1,000 limit in
            // that text is not enforced here.
            String str3 = this.strings.pick("This directory has over 1,000 entries; showing the first 1,000", "该目录超过 1000 项，仅显示前 1000 项");
            Modifier modifier3 = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
            long color3 = ComposeInterop.onSurfaceVariant((ColorScheme) composer16.consume(ColorSchemeKt.getLocalColorScheme()));
            TextStyle textStyle3 = ((Typography) composer16.consume(TypographyKt.getLocalTypography())).getBodySmall();
            ComposeInterop.text(str3, modifier3, color3, 0, textStyle3, composer16, 0);
            } else {
            composer16.skipToGroupEnd();
            }
            return unit;
            case 16:
            LazyItemScope itemScope4 = (LazyItemScope) p1;
            Composer composer17 = (Composer) p2;
            int flags17 = (Integer) p3;
            // Example: p3 = 0x10 leaves the scope bits at zero. If changed(itemScope4) returns
            // false, flags become 0x12 and 0x12 & 0x13 = 18, so the item skips while the composer
            // is skipping. If it returns true, flags become 0x14 and the test fails to match 18,
            // so the item draws.
            Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
            // The scope bits (mask 6) are filled in only when the caller left them at zero. They
            // become 4 when composer17.changed(itemScope4) returns true and 2 when it returns false.
            if ((flags17 & 6) == 0) {
            flags17 |= composer17.changed(itemScope4) ? 4 : 2;
            }
            // Unlike the other kinds, this test masks with 0x13 and compares with 18 (0x12), so it
            // also depends on the scope bits set above. Flags 0x12 skip (while the composer is
            // skipping), while 0x13 or 0x14 draw.
            if ((flags17 & 0x13) != 18 || !composer17.getSkipping()) {
            // Starts from the modifier ComposeInterop.animateItem returns for this item scope,
            // then widens it to full width and pads it with 24 and 72.
            Modifier rowModifier = ComposeInterop.padding(SizeKt.fillMaxWidth(ComposeInterop.animateItem(itemScope4), 1.0F), 24, 72);
            // A column: centred horizontally, its children 9 dp apart.
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The vertical arrangement comes from ComposeInterop.spacedBy with 9 and
            // centerVertically. The 54 is the changed-flags value handed to columnMeasurePolicy.
            MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(9, Alignment.Companion.getCenterVertically()), centerHorizontally, composer17, 54);
            // Read before the node is started, this hash identifies the position in the
            // composition. It is written to the node below only when it differs from what the
            // composer remembers.
            int keyHash = composer17.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer17.getCurrentCompositionLocalMap();
            // Resolves any composed parts of rowModifier against this composer, so a plain
            // Modifier can be set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer17, rowModifier);
            // The factory is invoked only through createNode while the composer is inserting;
            // otherwise useNode reuses the existing node.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer17.startReusableNode();
            // Exactly one of createNode(factory) and useNode() runs, chosen by inserting. The calls
            // from startReusableNode() through endNode() form one sequence and keep this order.
            if (composer17.getInserting()) {
            composer17.createNode(factory);
            } else {
            composer17.useNode();
            }
            // Each updaterSet hands a value and the matching node setter to the composer. The
            // measure policy, composition locals, key hash and modifier are applied in that order
            // before any child is emitted.
            ComposeInterop.updaterSet(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer17);
            ComposeInterop.updaterSet(currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer17);
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // setCompositeKeyHash runs only when inserting or when rememberedValue() returns
            // something other than keyHash, so an unchanged hash is not written again.
            if (composer17.getInserting() || !Intrinsics.areEqual(composer17.rememberedValue(), Integer.valueOf(keyHash))) {
            support.ObjectSupport.setCompositeKeyHash(keyHash, composer17, keyHash, keyHashSetter);
            }
            ComposeInterop.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), composer17);
            // The icon and both texts sit between the setup calls above and endNode(). Keep them
            // there so they are emitted inside that sequence. The icon is the git icon of the
            // workspace tabs (written o0.a_2.t(), whose body is not in the code; Outlined.AccountTree
            // is a guess).
            ComposeInterop.icon(AccountTreeKt.getAccountTree(Icons.Outlined.INSTANCE), null, ComposeInterop.size(Modifier.Companion, 30), ComposeInterop.colorCopy(0.72f, ComposeInterop.onSurfaceVariant((ColorScheme) composer17.consume(ColorSchemeKt.getLocalColorScheme()))), composer17, 0);
            // The heading passes 0L as colour and labelMedium from the current typography. The
            // line after it uses labelSmall tinted onSurfaceVariant.
            ComposeInterop.text(strings.pick("This project is not a Git repository.", "\u6b64\u9879\u76ee\u4e0d\u662f Git \u4ed3\u5e93\u3002"), null, 0L, 3, ((Typography) composer17.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer17, 0);
            ComposeInterop.text(strings.pick("Git features are unavailable for this project.", "\u5f53\u524d\u9879\u76ee\u65e0\u6cd5\u4f7f\u7528 Git \u529f\u80fd\u3002"), null, ComposeInterop.onSurfaceVariant((ColorScheme) composer17.consume(ColorSchemeKt.getLocalColorScheme())), 3, ((Typography) composer17.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer17, 0);
            // Closes the node opened by startReusableNode(). A missing or repeated endNode would
            // leave the composer's node nesting unbalanced for everything emitted after this item.
            composer17.endNode();
            } else {
            // Reached only when the masked flags equal 18 and the composer is skipping, so the
            // whole column, icon and texts included, keeps its previous state.
            composer17.skipToGroupEnd();
            }
            return unit;
            case 17:
            LazyItemScope itemScope5 = (LazyItemScope) p1;
            Composer composer18 = (Composer) p2;
            int flags18 = (Integer) p3;
            Intrinsics.checkNotNullParameter(itemScope5, "$this$item");
            if (((flags18 & 0x11) != 16 ? true : defaultFlag) || !composer18.getSkipping()) {
            Intrinsics.checkNotNullParameter(this.strings, "language");
            String str4 = this.strings.pick("Showing the first 50 items", "仅显示前 50 项");
            Modifier modifier4 = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12);
            long color4 = ComposeInterop.onSurfaceVariant((ColorScheme) composer18.consume(ColorSchemeKt.getLocalColorScheme()));
            TextStyle textStyle4 = ((Typography) composer18.consume(TypographyKt.getLocalTypography())).getBodySmall();
            ComposeInterop.text(str4, modifier4, color4, 0, textStyle4, composer18, 0);
            } else {
            composer18.skipToGroupEnd();
            }
            return unit;
            // Any kind outside 0 to 17 lands here and draws the "Diff" label inside a TextButton
            // scope. Unlike the other label buttons, it passes labelSmall from the current
            // typography as the style.
            default:
            RowScope rowScope14 = (RowScope) p1;
            Composer composer19 = (Composer) p2;
            int flags19 = (Integer) p3;
            Intrinsics.checkNotNullParameter(rowScope14, "$this$TextButton");
            if (((flags19 & 0x11) != 16 ? true : defaultFlag) || !composer19.getSkipping()) {
            String label = strings.pick("Diff", "差异");
            TextStyle detailStyle = ((Typography) composer19.consume(TypographyKt.getLocalTypography())).getLabelSmall();
            ComposeInterop.text(label, null, 0L, 0, detailStyle, composer19, 0);
            } else {
            composer19.skipToGroupEnd();
            }
            return unit;
        }
     }
}
