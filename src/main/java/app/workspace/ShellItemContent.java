package app.workspace;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

import app.ui.compose.TextStyleSpec;

import app.scan.ButtonContent;

import app.update.Alignment;
import app.update.AlignmentDefaults;
import app.update.Modifier;
import app.update.ModifierCompanion;
import app.update.ModifierKt;

import app.util.CoreUtils;

import app.workspace2.FilePreviews;
import app.workspace2.MarkdownBlock;
import app.workspace2.WorkspaceArchiveEntry;

import checks.Preconditions;

import layoutnode.ComposeKt;
import layoutnode.ComposeLayoutKt;
import layoutnode.ComposeUpdater;
import layoutnode.MeasureBlock;

import support.ObjectSupport;

import kotlin.jvm.internal.Intrinsics;

import graphics.ColorKt;

import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.Spacing;

import path.commands.ChatBubbleStyle;

import material.ColorLocals;
import material.ColorScheme;
import material.HorizontalDivider;
import material.IconButton;
import material.Text;

import tls2.ModifierExtKt;

import composition.Composer;
import composition.ComposerKt;
import composition.CompositionLocalMap;

import app.state.TextColorSpec;

import kotlin.ULong;
import kotlin.Unit;

import material.TypeScale;
import material.TypographyLocals;

import composition.LocalKey;

/**
 * Renders one lazy-list item in one of three ways, picked by mode. In mode 0, items is an
 * ArrayList of WorkspaceArchiveEntry. In mode 1, it is an ArrayList of MarkdownBlock. In any other
 * mode it is a ButtonContent. A mismatch between mode and items fails with ClassCastException on
 * the first item.
 */
public final class ShellItemContent implements Function4 {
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
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) itemScope;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // Low bits track whether the scope changed, the next pair whether the index changed.
                    int dirtyFlags;
                    // A state the caller already reported in bits 1-2 is kept. The composer is
                    // asked only when neither bit is set, and then records 4 for a changed scope
                    // or 2 for an unchanged one.
                    if ((changed & 6) == 0) {
                        dirtyFlags = (composer.changedInstance(scope) ? 4 : 2) | changed;
                    } else {
                        dirtyFlags = changed;
                    }
                    // The index uses the same scheme one pair higher: 32 means changed and 16
                    // means unchanged.
                    if ((changed & 0x30) == 0) {
                        dirtyFlags |= composer.changedInt(index) ? 32 : 16;
                    }
                    // The body is skipped only when the masked bits equal 146, which is 128 | 16 |
                    // 2: scope and index unchanged, bit 128 set and bit 1 clear. In every other
                    // case the row is rebuilt. A skip reuses the previous content through
                    // skipToGroupEnd.
                    if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
                        // The index comes from the lazy list and must be within the list,
                        // otherwise get throws IndexOutOfBoundsException.
                        WorkspaceArchiveEntry entry = (WorkspaceArchiveEntry) ((ArrayList) this.items).get(index);
                        composer.startReplaceGroup(-229349441);
                        FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                        float spacing = 8;
                        Modifier paddedModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, 12, spacing);
                        Alignment alignment = AlignmentDefaults.centerVertically;
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Spacing.start, alignment, composer, 48);
                        int compositionHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier composedModifier = ModifierKt.materialize(paddedModifier, composer);
                        ComposeKt.instance.getClass();
                        ComposeUpdater updater = ComposeLayoutKt.nodeFactory;
                        // Each layout node follows the same sequence. It is created on first
                        // composition and reused afterwards. Then it receives its measure policy,
                        // locals, key hash and modifier in that order. The same sequence repeats
                        // for the column and the inner row below.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        MeasureBlock setMeasurePolicy = ComposeLayoutKt.measurePolicySetter;
                        ComposerKt.applyUpdate(rowPolicy, setMeasurePolicy, composer);
                        MeasureBlock setLocals = ComposeLayoutKt.localsSetter;
                        ComposerKt.applyUpdate(locals, setLocals, composer);
                        MeasureBlock setHash = ComposeLayoutKt.keyHashSetter;
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value, so unchanged rows skip the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositionHash)) {
                            ObjectSupport.updateKeyHash(compositionHash, composer, compositionHash, setHash);
                        }
                        MeasureBlock setModifier = ComposeLayoutKt.modifierSetter;
                        ComposerKt.applyUpdate(composedModifier, setModifier, composer);
                        boolean isDirectory = entry.isDirectory;
                        ChatBubbleStyle icon = isDirectory ? CoreUtils.getFolderOpenIcon() : ModifierExtKt.getFileIcon();
                        float iconPadding = 18;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier iconModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, iconPadding);
                        long iconTint;
                        // The folder and file branches use different group keys. When an entry
                        // changes kind, the composer then replaces the group instead of reusing
                        // it. The folder group is closed at once because it reads nothing from the
                        // composition.
                        if (isDirectory) {
                            composer.startReplaceGroup(-749196767);
                            composer.end(false);
                            // Folders get a fixed tint that does not follow the theme, while files
                            // take the scheme's muted text color.
                            iconTint = ColorKt.fromArgb(4294937149L);
                        } else {
                            composer.startReplaceGroup(-749195200);
                            iconTint = ((ColorScheme) composer.consume(ColorLocals.scheme)).mutedText;
                            composer.end(false);
                        }
                        IconButton.paint(icon, null, iconModifier, iconTint, composer, 432, 0);
                        // A weight must be positive. A weight of 1 lets the name column fill the
                        // width left after the icon.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        Modifier weightModifier = androidx.compose.foundation.layout.c_2.k(new LayoutWeightElement(1.0F, true), 9,
                                0.0F, 0.0F, 0.0F, 14);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Spacing.top, AlignmentDefaults.start, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = ModifierKt.materialize(weightModifier, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.applyUpdate(columnPolicy, setMeasurePolicy, composer);
                        ComposerKt.applyUpdate(columnLocals, setLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            ObjectSupport.updateKeyHash(columnHash, composer, columnHash, setHash);
                        }
                        ComposerKt.applyUpdate(columnModifier, setModifier, composer);
                        String name = entry.path;
                        LocalKey textKey = TypographyLocals.typography;
                        TextStyleSpec style = ((TypeScale) composer.consume(textKey)).bodyStyle;
                        // The full path is shown as the entry's label.
                        Text.show(name, null, 0L, 0L, null, TextColorSpec.medium, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 130942);
                        // Reusing the same 8 as the outer padding keeps the size and the timestamp
                        // 8 apart.
                        RowPolicy spacerPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(spacing), alignment, composer, 6);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierKt.materialize(modifierCompanion, composer);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(updater);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.applyUpdate(spacerPolicy, setMeasurePolicy, composer);
                        ComposerKt.applyUpdate(rowLocals, setLocals, composer);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            ObjectSupport.updateKeyHash(rowHash, composer, rowHash, setHash);
                        }
                        ComposerKt.applyUpdate(rowModifier, setModifier, composer);
                        // Directories show no size.
                        if (!isDirectory) {
                            composer.startReplaceGroup(475430243);
                            Text.show(FilePreviews.formatSize(entry.size), null, ((ColorScheme) composer.consume(ColorLocals.scheme)).mutedText, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, ((TypeScale) composer.consume(textKey)).captionStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(413624396);
                        }
                        // Closes whichever size group was opened above. Both branches open exactly
                        // one group.
                        composer.end(false);
                        ULong modified = entry.modifiedUnixSeconds;
                        // The modification time is optional; a null value shows no timestamp but
                        // still opens and closes a group.
                        if (modified == null) {
                            composer.startReplaceGroup(475844464);
                        } else {
                            composer.startReplaceGroup(475844465);
                            Text.show(FilePreviews.formatTimestamp(modified.value), null, ((ColorScheme) composer.consume(ColorLocals.scheme)).mutedText, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, ((TypeScale) composer.consume(textKey)).captionStyle, composer, 0, 0, 131066);
                        }
                        // The ends run in reverse order of opening: the timestamp group, then the
                        // inner row, the column and the outer row nodes. Changing that order
                        // corrupts the composition tree.
                        composer.end(false);
                        composer.end(true);
                        composer.end(true);
                        composer.end(true);
                        // The divider sits after the row node is closed, so it lies below the
                        // whole entry rather than inside the row.
                        HorizontalDivider.line(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 39, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6,
                                6);
                        // Closes the replace group opened for this entry.
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) itemScope;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirtyFlags;
                    if ((changed & 6) == 0) {
                        dirtyFlags = (composer.changedInstance(scope) ? 4 : 2) | changed;
                    } else {
                        dirtyFlags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirtyFlags |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
                        // Markdown items are rendered block by block. The surrounding group
                        // isolates each block's content.
                        MarkdownBlock block = (MarkdownBlock) ((ArrayList) this.items).get(index);
                        composer.startReplaceGroup(828801940);
                        ChatComposables.RenderBlock(block, composer, 0);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) itemScope;
                    ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(scope) ? 4 : 2;
                    }
                    // Only the scope is tracked here; the index is read but does not affect
                    // skipping. The skip rule is the same as above without the index bits: 130
                    // means scope unchanged with bit 128 set.
                    if (composer.shouldExecute(changed & 1, (changed & 0x83) != 130)) {
                        ((ButtonContent) this.items).render(scope, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
