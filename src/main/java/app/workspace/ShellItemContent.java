/*
 * Lazy-list item content with three modes fixed at construction. Mode 0 draws one
 * WorkspaceArchiveEntry from an ArrayList as a padded row: a folder or file icon, then a weighted
 * column holding the monospace path and a spaced row with the size (files only) and modification
 * time, and finally an indented divider. Mode 1 renders one MarkdownBlock from an ArrayList
 * through ChatComposables.RenderBlock. The remaining mode treats items as a three-argument
 * composable and calls it with the item scope. Each mode first works out which inputs changed and
 * skips its body only when nothing changed and the composer allows skipping.
 */
package app.workspace;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;




import app.util.CoreUtils;

import app.workspace2.FilePreviews;
import app.workspace2.MarkdownBlock;
import app.workspace2.WorkspaceArchiveEntry;



import support.ObjectSupport;

import kotlin.jvm.internal.Intrinsics;








import kotlin.ULong;
import kotlin.Unit;



public final class ShellItemContent implements Function4 {
    /**
     * The mode picks the invoke branch, and the type held in items must match it: an ArrayList of
     * entries for 0, an ArrayList of MarkdownBlock for 1, and a Function3 for any other value.
     */
    public final int mode;
    public final Object items;

    public ShellItemContent(int mode, Object items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexObj, Object composerObj, Object changedObj) {
        switch (mode) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                    int index = ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Low bits track whether the scope changed, the next pair whether the index changed.
                    int dirtyFlags;
                    // The composer is asked only when the caller left these bits clear; it then
                    // marks 4 if the scope changed and 2 if it did not.
                    if ((changed & 6) == 0) {
                        dirtyFlags = (composer.changedInstance(scope) ? 4 : 2) | changed;
                    } else {
                        dirtyFlags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirtyFlags |= composer.changed(index) ? 32 : 16;
                    }
                    // Skipping needs the masked flags to equal 146: scope unchanged (2), index
                    // unchanged (16), the 128 bit set and the lowest bit clear. Even then the body
                    // runs if the composer is not skipping. Example: changed 128 with both inputs
                    // unchanged gives 128 | 2 | 16 = 146 and may skip, while changed 0 gives 18
                    // and always composes.
                    if (((dirtyFlags & 0x93) != 146 || !composer.getSkipping())) {
                        // The index is read straight from the list, so it must be within
                        // 0..size-1; otherwise get throws IndexOutOfBoundsException.
                        WorkspaceArchiveEntry entry = (WorkspaceArchiveEntry) ((ArrayList) this.items).get(index);
                        composer.startReplaceGroup(-229349441);
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        float spacing = 8;
                        androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeInterop.padding(fillWidth, 12, spacing);
                        androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        // The compound key hash, the composition locals and the materialized
                        // modifier are read before the node starts, then applied to it by the
                        // updater calls below.
                        int compositionHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier composedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 updater = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // During first composition the row node is created with the UI node
                        // constructor; on recomposition the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.compose.ComposeInterop.updaterSet(rowPolicy, setMeasurePolicy, composer);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.compose.ComposeInterop.updaterSet(locals, setLocals, composer);
                        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so an unchanged hash causes no node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionHash)) {
                            ObjectSupport.updateKeyHash(compositionHash, composer, compositionHash, setHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.compose.ComposeInterop.updaterSet(composedModifier, setModifier, composer);
                        boolean isDirectory = entry.isDirectory;
                        // Directories get the folder-open icon and a fixed tint; files get the
                        // outlined file icon, tinted with the color scheme's on-surface-variant.
                        androidx.compose.ui.graphics.vector.ImageVector icon = isDirectory ? CoreUtils.getFolderOpenIcon() : androidx.compose.material.icons.automirrored.outlined.InsertDriveFileKt.getInsertDriveFile(androidx.compose.material.icons.Icons.AutoMirrored.Outlined.INSTANCE);
                        float iconPadding = 18;
                        androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier iconModifier = app.compose.ComposeInterop.size(modifierCompanion, iconPadding);
                        long iconTint;
                        if (isDirectory) {
                            // The directory branch opens and closes an empty group so that both
                            // tint branches leave one group at this position.
                            composer.startReplaceGroup(-749196767);
                            composer.endReplaceGroup();
                            iconTint = app.compose.ComposeInterop.color(4294937149L);
                        } else {
                            composer.startReplaceGroup(-749195200);
                            iconTint = app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));
                            composer.endReplaceGroup();
                        }
                        app.compose.ComposeInterop.wsIcon(icon, null, iconModifier, iconTint, 0, composer, 0);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true makes the text column take all the row width
                        // left after the icon.
                        androidx.compose.ui.Modifier weightModifier = app.compose.ComposeInterop.wsPadding(new LayoutWeightElement(1.0F, true), 9, 0.0F, 0.0F, 0.0F);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(columnPolicy, setMeasurePolicy, composer);
                        app.compose.ComposeInterop.updaterSet(columnLocals, setLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            ObjectSupport.updateKeyHash(columnHash, composer, columnHash, setHash);
                        }
                        app.compose.ComposeInterop.updaterSet(columnModifier, setModifier, composer);
                        // The entry's path is the label, drawn in monospace with the theme's
                        // body-medium style.
                        String name = entry.path;
                        androidx.compose.runtime.ProvidableCompositionLocal textKey = androidx.compose.material3.TypographyKt.getLocalTypography();
                        androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(textKey)).getBodyMedium();
                        app.compose.ComposeInterop.wsText(name, null, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 0, 0, style, 130942, composer, 0, 0);
                        // Size and time sit in a nested row spaced by the same value, 8, that is
                        // passed to the outer row's padding.
                        androidx.compose.ui.layout.MeasurePolicy spacerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(spacing), alignment, composer, 6);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(spacerPolicy, setMeasurePolicy, composer);
                        app.compose.ComposeInterop.updaterSet(rowLocals, setLocals, composer);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            ObjectSupport.updateKeyHash(rowHash, composer, rowHash, setHash);
                        }
                        app.compose.ComposeInterop.updaterSet(rowModifier, setModifier, composer);
                        // Directories show no size.
                        if (!isDirectory) {
                            composer.startReplaceGroup(475430243);
                            // FilePreviews.formatSize formats the entry's size; both this text and
                            // the timestamp use the smaller body style and the muted
                            // on-surface-variant color.
                            app.compose.ComposeInterop.wsText(FilePreviews.formatSize(entry.size), null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(textKey)).getBodySmall(), 131066, composer, 0, 0);
                        } else {
                            // Each branch opens a group with its own key, and the shared
                            // endReplaceGroup below closes whichever one was opened, which keeps
                            // start and end calls balanced.
                            composer.startReplaceGroup(413624396);
                        }
                        composer.endReplaceGroup();
                        ULong modified = entry.modifiedUnixSeconds;
                        // A null modification time shows nothing; otherwise the ULong seconds are
                        // unwrapped and formatted by FilePreviews.formatTimestamp.
                        if (modified == null) {
                            composer.startReplaceGroup(475844464);
                        } else {
                            composer.startReplaceGroup(475844465);
                            app.compose.ComposeInterop.wsText(FilePreviews.formatTimestamp(app.compose.ComposeInterop.wsULongValue(modified)), null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(textKey)).getBodySmall(), 131066, composer, 0, 0);
                        }
                        composer.endReplaceGroup();
                        // The three endNode calls close the size/time row, the text column and the
                        // outer item row, innermost first, matching the three startReusableNode
                        // calls.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                        // The divider is emitted after the row closes, so it sits below the item
                        // with an inset of 39 rather than inside the row's padding.
                        app.compose.ComposeInterop.wsHorizontalDivider(app.compose.ComposeInterop.wsPadding(modifierCompanion, 39, 0.0F, 0.0F, 0.0F), 0.0F, 0L, 6, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // When skipping, the composer keeps the UI this item emitted last time.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                    int index = ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirtyFlags;
                    if ((changed & 6) == 0) {
                        dirtyFlags = (composer.changedInstance(scope) ? 4 : 2) | changed;
                    } else {
                        dirtyFlags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirtyFlags |= composer.changed(index) ? 32 : 16;
                    }
                    // Same change tracking and skip test as mode 0, with the same worked values.
                    if (((dirtyFlags & 0x93) != 146 || !composer.getSkipping())) {
                        MarkdownBlock block = (MarkdownBlock) ((ArrayList) this.items).get(index);
                        composer.startReplaceGroup(828801940);
                        ChatComposables.RenderBlock(block, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
                    ((Number) indexObj).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(scope) ? 4 : 2;
                    }
                    // Only the scope bits of changed, masked by 0xe, are forwarded to the wrapped
                    // composable.
                    if (((changed & 0x83) != 130 || !composer.getSkipping())) {
                        ((kotlin.jvm.functions.Function3) this.items).invoke(scope, composer, Integer.valueOf(changed & 0xe));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
