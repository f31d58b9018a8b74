/*
 * Composable content for a session list item. It derives a short folder name from the session's
 * project path and reads link quality, CLI status and failure category from the UI state. It
 * passes these, with the captured settings, navigator and strings, to ListItemContent. The browse
 * and edit callbacks are each wrapped in a DismissAndInvokeAction that shares pathState, and each
 * wrapper is kept in a remembered slot so it is rebuilt only when its callback changes. When the
 * flags and the composer allow skipping, nothing is emitted.
 */
package app.terminal;

import app.relay.CliStatusSnapshot;
import app.relay.UiState;
import app.relay2.ConnectionState;
import app.relay2.LinkQuality;
import app.relay2.DisconnectReason;
import app.relay2.Language;
import app.relay2.RelayCatSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.ListIterator;

public final class PathBreadcrumbContent implements Function2 {
    public final RelayCatSession item;
    public final ConnectionState settings;
    public final UiState repository;
    public final ContentInput navigator;
    public final Language strings;
    public final Function0 onBrowse;
    public final Function0 onEdit;
    public final MutableState pathState;

    public PathBreadcrumbContent(RelayCatSession item, ConnectionState settings, UiState repository, ContentInput navigator, Language strings, Function0 onBrowse, Function0 onEdit, MutableState pathState) {
        this.item = item;
        this.settings = settings;
        this.repository = repository;
        this.navigator = navigator;
        this.strings = strings;
        this.onBrowse = onBrowse;
        this.onEdit = onEdit;
        this.pathState = pathState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changed).intValue();
        // Content is emitted unless the flags masked with 3 equal 2 and the composer is skipping;
        // in that case the whole group is skipped.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            String folderName;
            String label = this.item.sessionKind.rawValue;
            String projectPath = this.item.projectPath;
            if (projectPath != null) {
                String trimmed = StringsKt.trim((CharSequence) projectPath).toString();
                if (trimmed != null) {
                    Object lastSegment = null;
                    // A path that is blank after trimming is treated like a null one, so it falls
                    // back to the placeholder.
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        // Last non-blank path segment.
                        List segments = StringsKt.split(trimmed, new char[]{'/', '\\'}, false, 0);
                        // The split uses both forward and back slashes. For example, "
                        // /home/me/proj/ " trims to "/home/me/proj/" and splits to ["", "home",
                        // "me", "proj", ""]; scanning backward skips the empty tail and yields
                        // "proj", and "C:\work\app" yields "app".
                        ListIterator iterator = segments.listIterator(segments.size());
                        while (iterator.hasPrevious()) {
                            Object segment = iterator.previous();
                            if (!StringsKt.isBlank((String) segment)) {
                                lastSegment = segment;
                                break;
                            }
                        }
                        folderName = (String) lastSegment;
                        // A path made only of separators, such as "///", has no non-blank segment
                        // and gets the placeholder.
                        if (folderName == null) {
                            folderName = "--";
                        }
                    } else {
                        folderName = "--";
                    }
                } else {
                    folderName = "--";
                }
            } else {
                folderName = "--";
            }
            LinkQuality connectionState = this.repository.linkQuality;
            CliStatusSnapshot cliStatusSnapshot = this.repository.cliStatus;
            DisconnectReason disconnectReason = this.repository.connectionFailureCategory;
            Function0 browseAction = this.onBrowse;
            boolean changedBrowse = composer.changed(browseAction);
            Object rememberedValue = composer.rememberedValue();
            MutableState flagState = this.pathState;
            // The slot is refilled when the browse callback differs from the last composition or
            // the slot was never written; otherwise the same wrapper instance is reused.
            if (changedBrowse || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DismissAndInvokeAction(browseAction, flagState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBrowseClick = (Function0) rememberedValue;
            Function0 editAction = this.onEdit;
            boolean changedEdit = composer.changed(editAction);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedEdit || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Remembered slots are read by position, so this second rememberedValue call gets
                // the slot after the browse wrapper's; mode 1 marks this wrapper as the edit one,
                // against mode 0 for browse.
                rememberedValue2 = new DismissAndInvokeAction(editAction, flagState, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onEditClick = (Function0) rememberedValue2;
            // The raw projectPath, untrimmed and possibly null, is passed alongside the derived
            // folderName.
            FormComposablesKt.ListItemContent(label, folderName, projectPath, this.settings, connectionState, cliStatusSnapshot, this.navigator, this.strings, disconnectReason, onBrowseClick, onEditClick, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
