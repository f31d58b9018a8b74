package app.workspace;

import android.content.Context;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.x1_2;
import app.components.Dialogs;
import app.components.FieldPlaceholder;
import app.components.StateActions;
import app.components.TableLoader;
import app.terminal.ToolbarActions;
import app.files.FileKinds;
import app.relay2.Language;
import app.relay.ItemOptions;
import app.search.SearchResult;
import app.workspace2.FileContent;
import app.workspace2.FileDisplay;
import app.workspace2.LoadResult;
import app.workspace2.MarkdownDocument;
import app.workspace2.SessionState;
import app.workspace2.TableData;
import app.workspace2.TableFormat;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.workspace2.WorkspaceTextFindState;
import h2.u1_2;
import java.util.UUID;
import r0.m2_2;
import r0.o3_2;

public abstract class ChatComposables {
    public static final d1.f previousMatchIcon;
    public static final d1.f nextMatchIcon;
    public static final d1.f auxiliaryContent;
    public static final d1.f trailingContent;

    /**
     * Composable for the file browser. It stacks a toolbar, an optional search bar, a
     * pull-to-refresh file list and a resizable preview pane with a find bar, and can show a
     * save-image confirmation. changed carries the caller's parameter-change flags.
     */
    public static final void FilePreview(SessionState session, ItemOptions options, WorkspaceAvailabilityPolicy availabilityPolicy, kotlin.jvm.functions.Function0 onClose, v0.r_2 composer, int changed) {
        v0.e1_2 previewContent = session.previewContent;
        boolean available = availabilityPolicy.available;
        composer.a0(-1942445816);
        // Each parameter gets its own bit field: session in bits 1-2 (4 or 2), options in bits 4-5
        // (32 or 16), policy in bits 7-8 (256 or 128), onClose in bits 10-11 (2048 or 1024). The
        // higher code of each pair marks a parameter reported as different.
        int dirty = changed | (composer.h(session) ? 4 : 2) | (composer.f(options) ? 32 : 16) | (composer.f(availabilityPolicy) ? 256 : 128) | (composer.h(onClose) ? 2048 : 1024);
        // 0x493 masks bit 0 plus one bit of each field. The result equals 1170 (2 + 16 + 128 +
        // 1024) only when all four fields hold their lower code and bit 0 is clear. That makes the
        // second argument false exactly in that case.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Language language = session.language;
            Context context = (Context) composer.j(h2.r0_2.b);
            float density = ((d3.c_2) composer.j(u1_2.h)).c();
            // Each holder below is created only when the read returns the empty marker, so it is
            // built on the first pass and reused afterwards. The reads are positional, so these
            // blocks must keep their order.
            Object scopeValue = composer.O();
            v0.s0_2 empty = v0.n_2.a;
            if (scopeValue == empty) {
                scopeValue = v0.b_2.m(composer);
                composer.j0(scopeValue);
            }
            // This scope is captured by the find handler and the save actions further down.
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            Object savingValue = composer.O();
            if (savingValue == empty) {
                savingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(savingValue);
            }
            v0.w0_2 saving = (v0.w0_2) savingValue;
            Object saveDialogValue = composer.O();
            if (saveDialogValue == empty) {
                saveDialogValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(saveDialogValue);
            }
            v0.w0_2 saveDialogVisible = (v0.w0_2) saveDialogValue;
            Object previewModeValue = composer.O();
            // The preview mode starts in PREVIEW. Rendered markdown and tables are shown only in
            // that mode.
            ChatListState preview = ChatListState.PREVIEW;
            if (previewModeValue == empty) {
                previewModeValue = v0.b_2.s(preview);
                composer.j0(previewModeValue);
            }
            v0.w0_2 previewMode = (v0.w0_2) previewModeValue;
            Object searchOpenValue = composer.O();
            if (searchOpenValue == empty) {
                searchOpenValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchOpenValue);
            }
            v0.w0_2 searchOpen = (v0.w0_2) searchOpenValue;
            Object searchQueryValue = composer.O();
            if (searchQueryValue == empty) {
                searchQueryValue = v0.b_2.s("");
                composer.j0(searchQueryValue);
            }
            v0.w0_2 searchQuery = (v0.w0_2) searchQueryValue;
            Object searchResultValue = composer.O();
            if (searchResultValue == empty) {
                searchResultValue = v0.b_2.s(SearchResult.EMPTY);
                composer.j0(searchResultValue);
            }
            v0.w0_2 searchResult = (v0.w0_2) searchResultValue;
            Object searchActiveValue = composer.O();
            if (searchActiveValue == empty) {
                searchActiveValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchActiveValue);
            }
            v0.w0_2 searchActive = (v0.w0_2) searchActiveValue;
            Object searchLoadingValue = composer.O();
            if (searchLoadingValue == empty) {
                searchLoadingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(searchLoadingValue);
            }
            v0.w0_2 searchLoading = (v0.w0_2) searchLoadingValue;
            Object findBarValue = composer.O();
            if (findBarValue == empty) {
                findBarValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(findBarValue);
            }
            v0.w0_2 findBarOpen = (v0.w0_2) findBarValue;
            Object findQueryValue = composer.O();
            if (findQueryValue == empty) {
                findQueryValue = v0.b_2.s("");
                composer.j0(findQueryValue);
            }
            v0.w0_2 findQuery = (v0.w0_2) findQueryValue;
            Object findStateValue = composer.O();
            if (findStateValue == empty) {
                findStateValue = v0.b_2.s(p.d_2.C("", ""));
                composer.j0(findStateValue);
            }
            v0.w0_2 findState = (v0.w0_2) findStateValue;
            // The refresh state is shared by the pull-to-refresh container, its indicator and the
            // list content.
            t0.i_2 refreshState = t0.b_2.b(composer);
            Object refreshingValue = composer.O();
            if (refreshingValue == empty) {
                refreshingValue = v0.b_2.s(Boolean.FALSE);
                composer.j0(refreshingValue);
            }
            v0.w0_2 refreshing = (v0.w0_2) refreshingValue;
            UUID sessionId = session.id;
            Boolean availableKey = available;
            boolean sessionChanged = composer.h(session);
            // The 0x380 mask (128 + 256 + 512) isolates the policy field, and a value of 256 means
            // the policy was reported as changed. The 0x70 mask (16 + 32 + 64) isolates the
            // options field, where 32 means changed. The later rebuild checks reuse both values.
            int policyFlags = dirty & 0x380;
            int optionsFlags = dirty & 0x70;
            boolean syncInvalid = sessionChanged | policyFlags == 256 | optionsFlags == 32;
            Object syncEffect = composer.O();
            // The sync effect object is rebuilt when session, policy or options change. It is
            // keyed only on the session id and the availability flag.
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new SessionSyncEffect(session, availabilityPolicy, options, null, 0);
                composer.j0(syncEffect);
            }
            v0.b_2.g(sessionId, availableKey, (kotlin.jvm.functions.Function2) syncEffect, composer);
            // These three booleans key the refresh effect, so it reacts when the refreshing flag,
            // loading or a "files.search" task changes.
            Boolean refreshingKey = (Boolean) refreshing.getValue();
            Boolean loadingKey = session.isLoading();
            Boolean searchingKey = session.busyTasks().contains("files.search");
            boolean refreshSessionChanged = composer.h(session);
            Object refreshEffect = composer.O();
            // Only a change of session rebuilds this effect. The refreshing holder is remembered
            // without keys and never changes identity.
            if (refreshSessionChanged || refreshEffect == empty) {
                refreshEffect = new RefreshEffect(session, refreshing, null, 0);
                composer.j0(refreshEffect);
            }
            v0.b_2.f(refreshingKey, loadingKey, searchingKey, (kotlin.jvm.functions.Function2) refreshEffect, composer);
            h1.n_2 modifier = h1.n_2.a;
            h1.q_2 columnModifier = androidx.compose.foundation.layout.d_2.d(modifier);
            t.d_2 verticalTop = t.i_2.c;
            h1.f startAlign = h1.c_2.p;
            t.q_2 columnPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
            // Every layout block in this method repeats the same steps. It creates the node on
            // insert or reuses it, then sets the measure policy, the locals and the hash. The hash
            // is rewritten only on insert or when it differs. The modifier is set last.
            int columnHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 columnLocals = composer.y();
            h1.q_2 columnMaterialized = h1.a_2.c(columnModifier, composer);
            g2.c0_2 columnFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(columnFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(columnPolicy, g2.i_2.c(), composer);
            v0.b_2.y(columnLocals, g2.i_2.e(), composer);
            g2.h_2 columnSetHash = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), columnHash)) {
                support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, columnSetHash);
            }
            v0.b_2.y(columnMaterialized, g2.i_2.d(), composer);
            // Toolbar
            h1.q_2 toolbarHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier), 46.0F);
            // The toolbar background is the theme colour at 55% alpha. The progress strip below
            // reuses the same colour.
            h1.q_2 toolbarBackground = androidx.compose.foundation.a_2.c(o1.r_2.b(0.55F, r0.o2_2.k(composer).b()), toolbarHeight);
            float smallPadding = 6;
            h1.q_2 toolbarModifier = androidx.compose.foundation.layout.c_2.i(toolbarBackground, smallPadding, 0.0F, 2);
            h1.g_2 centerVertically = h1.c_2.n;
            t.b_2 horizontalStart = t.i_2.a;
            t.q0_2 toolbarPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
            int toolbarHash = Long.hashCode(v0.b_2.p(composer));
            v0.k1_2 toolbarLocals = composer.y();
            h1.q_2 toolbarMaterialized = h1.a_2.c(toolbarModifier, composer);
            g2.c0_2 toolbarFactory = g2.i_2.a();
            composer.c0();
            if (composer.C()) {
                composer.k(toolbarFactory);
            } else {
                composer.m0();
            }
            v0.b_2.y(toolbarPolicy, g2.i_2.c(), composer);
            v0.b_2.y(toolbarLocals, g2.i_2.e(), composer);
            g2.h_2 toolbarSetHash = g2.i_2.b();
            if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), toolbarHash)) {
                support.ObjectSupport.setCompositeKeyHash(toolbarHash, composer, toolbarHash, toolbarSetHash);
            }
            v0.b_2.y(toolbarMaterialized, g2.i_2.d(), composer);
            // Going up needs a non-empty current path and an available workspace. At the root (an
            // empty path) the button is disabled.
            boolean upEnabled = session.currentPath().length() > 0 && available;
            h1.q_2 upButtonSize = androidx.compose.foundation.layout.d_2.k(modifier, 40);
            // The up action captures session, policy and options, so a change to any of them
            // rebuilds it.
            boolean upInvalid = policyFlags == 256 | composer.h(session) | optionsFlags == 32;
            Object upAction = composer.O();
            if (upInvalid || upAction == empty) {
                upAction = new i7.b_2(session, availabilityPolicy, options, 9);
                composer.j0(upAction);
            }
            // The toolbar's first button is the only one whose enabled flag varies. The later
            // toolbar buttons pass false in that position.
            r0.o2_2.e((kotlin.jvm.functions.Function0) upAction, upButtonSize, upEnabled, null, null, d1.l_2.d(-1018902656, new ToolbarActions(language, 6), composer), composer, 1572912, 56);
            String title = FileDisplay.displayName(session.currentPath());
            h1.q_2 titleModifier = t.r0_2.a(modifier);
            r2.o0_2 titleStyle = r0.o2_2.l(composer).a();
            v2.v_2 titleWeight = v2.j_2.f;
            o3_2.b(title, titleModifier, 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 0, 24576, 114556);
            boolean toggleSessionChanged = composer.h(session);
            Object searchToggleValue = composer.O();
            if (toggleSessionChanged || searchToggleValue == empty) {
                // The toggle captures only remembered holders plus the session. Those holders keep
                // their identity, so only a session change needs to rebuild it.
                searchToggleValue = new e1.a_2(searchOpen, session, searchQuery, searchResult, searchActive, searchLoading, 1);
                composer.j0(searchToggleValue);
            }
            kotlin.jvm.functions.Function0 onToggleSearch = (kotlin.jvm.functions.Function0) searchToggleValue;
            float compactSize = 32;
            r0.o2_2.e(onToggleSearch, androidx.compose.foundation.layout.d_2.k(modifier, compactSize), false, null, null,
                    d1.l_2.d(-979921481, new ToolbarActions(language, 8), composer), composer, 1572912, 60);
            // Shifting by 6 moves the onClose field (bits 10-11) down to bits 4-5, the slot for
            // CloseButton's second parameter. For example, 2048 >> 6 is 32 and 1024 >> 6 is 16.
            CloseButton(language, onClose, composer, dirty >> 6 & 0x70);
            composer.r();
            // The strip shows while the session loads or a "files.search" task is busy. The same
            // condition decides the refresh indicator below.
            ProgressStrip(session.isLoading() || session.busyTasks().contains("files.search"), o1.r_2.b(0.55F, r0.o2_2.k(composer).b()), composer, 0);
            // Search bar
            if (isSearchOpen(searchOpen)) {
                composer.Z(1932263654);
                h1.q_2 searchHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier), 36);
                h1.q_2 searchModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.c(o1.r_2.b(0.25F,
                        r0.o2_2.k(composer).b()), searchHeight), 10, 0.0F, 2);
                t.q0_2 searchPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                int searchHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 searchLocals = composer.y();
                h1.q_2 searchMaterialized = h1.a_2.c(searchModifier, composer);
                g2.c0_2 searchFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(searchFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(searchPolicy, g2.i_2.c(), composer);
                v0.b_2.y(searchLocals, g2.i_2.e(), composer);
                g2.h_2 searchSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), searchHash)) {
                    support.ObjectSupport.setCompositeKeyHash(searchHash, composer, searchHash, searchSetHash);
                }
                v0.b_2.y(searchMaterialized, g2.i_2.d(), composer);
                u1.f searchIcon = FileKinds.searchIcon();
                long iconTint = r0.o2_2.k(composer).a();
                r0.s0_2.b(searchIcon, null, androidx.compose.foundation.layout.d_2.k(modifier, 16), iconTint, composer, 432, 0);
                String queryText = (String) searchQuery.getValue();
                h1.q_2 fieldModifier = t.r0_2.a(androidx.compose.foundation.layout.c_2.k(modifier, 7, 0.0F, 0.0F, 0.0F, 14));
                r2.o0_2 fieldStyle = r2.o0_2.a(r0.o2_2.l(composer).a(), r0.o2_2.k(composer).q, 0L, null, null, 0L, 0L, null, 16777214);
                o1.m0 cursorBrush = new o1.m0(o1.g0_2.d(4294937149L));
                a0.y1_2 keyboardOptions = new a0.y1_2(3, 119);
                // Submitting a search depends on policy and options as well as the session, so any
                // of the three rebuilds the handler.
                boolean submitInvalid = policyFlags == 256 | optionsFlags == 32 | composer.h(session);
                Object submitValue = composer.O();
                if (submitInvalid || submitValue == empty) {
                    submitValue = new SearchSubmitAction(availabilityPolicy, options, session, searchQuery, searchResult, searchActive, searchLoading);
                    composer.j0(submitValue);
                }
                kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) submitValue;
                x1_2 keyboardActions = new x1_2(onSubmit, null, 47);
                boolean queryChangeSessionChanged = composer.h(session);
                Object queryChangeValue = composer.O();
                if (queryChangeSessionChanged || queryChangeValue == empty) {
                    queryChangeValue = new a0.m0(session, searchQuery, searchResult, searchLoading, 9);
                    composer.j0(queryChangeValue);
                }
                a0.u_2.a(queryText, (kotlin.jvm.functions.Function1) queryChangeValue, fieldModifier, false, fieldStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                        d1.l_2.d(1559519162, new FieldPlaceholder(2, language, searchQuery), composer), composer, 102236160, 221184, 15896);
                // The clear button appears only while the query is non-empty.
                if (((String) searchQuery.getValue()).length() > 0) {
                    composer.Z(-339177776);
                    boolean clearSessionChanged = composer.h(session);
                    Object clearValue = composer.O();
                    if (clearSessionChanged || clearValue == empty) {
                        clearValue = new m.g0_2(session, searchQuery, searchResult, searchLoading, 6);
                        composer.j0(clearValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) clearValue, androidx.compose.foundation.layout.d_2.k(modifier, 28), false, null, null,
                            d1.l_2.d(-1944223562, new ToolbarActions(language, 9), composer), composer, 1572912, 60);
                } else {
                    composer.Z(-366951451);
                }
                composer.s();
                composer.r();
                r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                composer.s();
            } else {
                composer.Z(1906380452);
                composer.s();
            }
            // File list with pull to refresh
            int busy = !session.isLoading() && !session.busyTasks().contains("files.search") ? 0 : 1;
            // The indicator spins only while refreshing is set and work is still busy. It stops as
            // soon as loading and search finish, even if refreshing has not been reset yet.
            boolean showRefreshing = (Boolean) refreshing.getValue() && busy != 0;
            boolean refreshInvalid = optionsFlags == 32 | policyFlags == 256 | composer.h(session);
            Object refreshValue = composer.O();
            if (refreshInvalid || refreshValue == empty) {
                // The refresh action touches search state as well as the session, so it captures
                // every search holder.
                refreshValue = new RefreshAction(session, refreshing, searchOpen, searchLoading, availabilityPolicy, options, searchQuery, searchResult, searchActive);
                composer.j0(refreshValue);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshValue;
            h1.q_2 listModifier = t.r_2.a(modifier);
            d1.f indicator = d1.l_2.d(-995911657, new RefreshIndicator(refreshState, showRefreshing, language, refreshing, 0), composer);
            t0.b_2.a(showRefreshing, onRefresh, listModifier, refreshState, null, indicator,
                    d1.l_2.d(-1553895720,
                    new FileListContent(refreshState, session, availabilityPolicy, options, language, searchOpen, searchLoading, searchResult, searchQuery, searchActive, findBarOpen, findQuery,
                    findState, previewMode), composer), composer, 1769472);
            // Preview pane
            if (!session.busyTasks().contains("files.preview") && (FileContent) previewContent.getValue() == null) {
                composer.Z(1906380452);
                composer.s();
            } else {
                composer.Z(1943879292);
                boolean isMarkdown = FileDisplay.isMarkdown(session.selectedFile());
                FileContent content = (FileContent) previewContent.getValue();
                String text;
                // With no content, text stays null. Every check below that needs text then falls
                // through to its empty branch.
                if (content != null) {
                    text = textOf(content);
                } else {
                    text = null;
                }
                boolean withinLimit;
                if (text != null) {
                    // The limit is checked on the encoded byte length, not the character count.
                    // Null text counts as not within the limit.
                    byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                    if (FileDisplay.isWithinPreviewLimit(bytes.length)) {
                        withinLimit = true;
                    } else {
                        withinLimit = false;
                    }
                } else {
                    withinLimit = false;
                }
                TableFormat tableFormat = FileKinds.tableFormatOf(session.selectedFile());
                LoadResult markdownInitial = new LoadResult(null, false);
                String markdownKey = session.selectedFile();
                Boolean withinLimitKey = withinLimit;
                // The markdown loader is rebuilt when the kind, the text or the limit result
                // changes. Its load is keyed on the selected file, the text and the limit flag.
                boolean markdownInvalid = composer.g(isMarkdown) | composer.f(text) | composer.g(withinLimit);
                Object markdownLoaderValue = composer.O();
                if (markdownInvalid || markdownLoaderValue == empty) {
                    markdownLoaderValue = new MarkdownLoader(isMarkdown, text, withinLimit, null);
                    composer.j0(markdownLoaderValue);
                }
                // The load starts from an empty, not-loading result. Its value stays null until
                // the loader finishes.
                v0.w0_2 markdownResult = v0.b_2.u(markdownInitial, markdownKey, text, withinLimitKey, (kotlin.jvm.functions.Function2) markdownLoaderValue, composer);
                LoadResult tableInitial = new LoadResult(null, false);
                String tableKey = session.selectedFile();
                boolean markdownChanged = composer.g(isMarkdown);
                int noFormat = -1;
                // A null table format maps to -1 so it never matches a real ordinal, which starts
                // at 0.
                boolean tableInvalid = markdownChanged | composer.d(tableFormat == null ? -1 : tableFormat.ordinal()) | composer.f(text) | composer.h(session);
                Object tableLoaderValue = composer.O();
                if (tableInvalid || tableLoaderValue == empty) {
                    tableLoaderValue = new TableLoader(isMarkdown, tableFormat, text, session, null);
                    composer.j0(tableLoaderValue);
                }
                // The seven keys cover the selected file, text, limit, markdown loading and
                // document, and table loading and data. If one is added, the array size must grow
                // with it.
                Object[] effectKeys = new Object[7];
                v0.w0_2 tableResult = v0.b_2.u(tableInitial, tableKey, text, tableFormat, (kotlin.jvm.functions.Function2) tableLoaderValue, composer);
                MarkdownDocument markdownDoc = (MarkdownDocument) ((LoadResult) markdownResult.getValue()).value;
                TableData table = (TableData) ((LoadResult) tableResult.getValue()).value;
                effectKeys[0] = session.selectedFile();
                Boolean withinLimitBox = withinLimit;
                Boolean markdownLoading = ((LoadResult) markdownResult.getValue()).loading;
                Boolean tableLoading = ((LoadResult) tableResult.getValue()).loading;
                effectKeys[1] = text;
                effectKeys[2] = withinLimitBox;
                effectKeys[3] = markdownLoading;
                effectKeys[4] = markdownDoc;
                effectKeys[5] = tableLoading;
                effectKeys[6] = table;
                // The sync effect captures the parsed results and both result holders, so a change
                // to any of them rebuilds it.
                boolean previewSyncInvalid = composer.g(isMarkdown) | composer.f(text) | composer.g(withinLimit) | composer.f(markdownResult) | composer.h(markdownDoc)
                        | composer.d(tableFormat != null ? tableFormat.ordinal() : noFormat) | composer.f(tableResult) | composer.h(table);
                Object previewSyncValue = composer.O();
                if (previewSyncInvalid || previewSyncValue == empty) {
                    previewSyncValue = new PreviewSyncEffect(isMarkdown, text, withinLimit, markdownDoc, tableFormat, table, previewMode, markdownResult, tableResult, null);
                    composer.j0(previewSyncValue);
                }
                v0.b_2.i(effectKeys, (kotlin.jvm.functions.Function2) previewSyncValue, composer);
                // The pane height comes from the session, so the header drag below changes it
                // through the session.
                h1.q_2 previewModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier),
                        ((Number) session.previewHeight.getValue()).floatValue());
                t.q_2 previewPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
                int previewHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 previewLocals = composer.y();
                h1.q_2 previewMaterialized = h1.a_2.c(previewModifier, composer);
                g2.c0_2 previewFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(previewFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(previewPolicy, g2.i_2.c(), composer);
                v0.b_2.y(previewLocals, g2.i_2.e(), composer);
                g2.h_2 previewSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), previewHash)) {
                    support.ObjectSupport.setCompositeKeyHash(previewHash, composer, previewHash, previewSetHash);
                }
                v0.b_2.y(previewMaterialized, g2.i_2.d(), composer);
                // Header that can be dragged to resize the preview
                h1.q_2 headerWidth = androidx.compose.foundation.layout.d_2.e(modifier);
                float headerSize = 30;
                h1.q_2 headerSized = androidx.compose.foundation.layout.d_2.f(headerWidth, headerSize);
                h1.q_2 headerBackground = androidx.compose.foundation.a_2.c(o1.r_2.b(0.72F, r0.o2_2.k(composer).b()), headerSized);
                Float densityKey = density;
                // The drag handler captures density, and density is also the pointer-input key. A
                // density change replaces the handler.
                boolean resizeInvalid = composer.h(session) | composer.c(density);
                Object resizeValue = composer.O();
                if (resizeInvalid || resizeValue == empty) {
                    resizeValue = new PreviewResizeHandler(session, density);
                    composer.j0(resizeValue);
                }
                h1.q_2 headerDraggable = a2.l0_2.b(headerBackground, densityKey, (PointerInputEventHandler) resizeValue);
                float mediumPadding = 10;
                h1.q_2 headerModifier = androidx.compose.foundation.layout.c_2.i(headerDraggable, mediumPadding, 0.0F, 2);
                t.q0_2 headerPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                int headerHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 headerLocals = composer.y();
                h1.q_2 headerMaterialized = h1.a_2.c(headerModifier, composer);
                g2.c0_2 headerFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(headerFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(headerPolicy, g2.i_2.c(), composer);
                v0.b_2.y(headerLocals, g2.i_2.e(), composer);
                g2.h_2 headerSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), headerHash)) {
                    support.ObjectSupport.setCompositeKeyHash(headerHash, composer, headerHash, headerSetHash);
                }
                v0.b_2.y(headerMaterialized, g2.i_2.d(), composer);
                o3_2.b(FileDisplay.fileName(session.selectedFile()), t.r0_2.a(modifier), 0L, 0L, null, titleWeight, 0L, null, 0L, 0, false, 1, 0,
                        r0.o2_2.l(composer).a(), composer, 0, 24576, 114556);
                // Mode tabs appear only for markdown or for a file with a known table format.
                if (!isMarkdown && tableFormat == null) {
                    composer.Z(-519349224);
                    composer.s();
                } else {
                    composer.Z(-478186060);
                    ChatListState mode = (ChatListState) previewMode.getValue();
                    // Rendered mode is offered only once parsing produced a document or a table
                    // and no preview load is running. Raw mode needs only text.
                    boolean canRender = !session.busyTasks().contains("files.preview") && (markdownDoc != null || table != null);
                    boolean hasText = !session.busyTasks().contains("files.preview") && text != null;
                    Object modeSelectValue = composer.O();
                    // The selector captures just the remembered previewMode holder, so it is never
                    // rebuilt.
                    if (modeSelectValue == empty) {
                        modeSelectValue = new a0.z_2(previewMode, 18);
                        composer.j0(modeSelectValue);
                    }
                    PreviewModeTabs(mode, language, canRender, hasText, (kotlin.jvm.functions.Function1) modeSelectValue, composer, 24576);
                    composer.s();
                }
                // Find is offered only when there is text to search.
                if (text != null) {
                    composer.Z(-477651093);
                    Object findToggleValue = composer.O();
                    if (findToggleValue == empty) {
                        findToggleValue = new m.g0_2(findBarOpen, previewMode, findQuery, findState, 5);
                        composer.j0(findToggleValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) findToggleValue, androidx.compose.foundation.layout.d_2.k(modifier, 28), false, null, null,
                            d1.l_2.d(-1517352806, new ToolbarActions(language, 4), composer), composer, 1572918, 60);
                } else {
                    composer.Z(-519349224);
                }
                composer.s();
                boolean closeSessionChanged = composer.h(session);
                Object closePreviewValue = composer.O();
                if (closeSessionChanged || closePreviewValue == empty) {
                    // Closing the preview also resets the mode and the find bar holders it
                    // captures.
                    closePreviewValue = new ClosePreviewAction(session, previewMode, findBarOpen, findQuery, findState);
                    composer.j0(closePreviewValue);
                }
                kotlin.jvm.functions.Function0 onClosePreview = (kotlin.jvm.functions.Function0) closePreviewValue;
                h1.q_2 closePreviewSize = androidx.compose.foundation.layout.d_2.k(modifier, headerSize);
                d1.f closePreviewIcon = d1.l_2.d(78332616, new ToolbarActions(language, 5), composer);
                r0.o2_2.e(onClosePreview, closePreviewSize, false, null, null, closePreviewIcon, composer, 1572912, 60);
                composer.r();
                // Find-in-text bar
                if ((Boolean) findBarOpen.getValue() && text != null) {
                    composer.Z(2065368577);
                    h1.q_2 findHeight = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.e(modifier),
                            compactSize);
                    h1.q_2 findModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.c(o1.r_2.b(0.32F,
                            r0.o2_2.k(composer).b()), findHeight), 8, 0.0F, 2);
                    t.q0_2 findPolicy = t.p0.a(horizontalStart, centerVertically, composer, 48);
                    int findHash = Long.hashCode(v0.b_2.p(composer));
                    v0.k1_2 findLocals = composer.y();
                    h1.q_2 findMaterialized = h1.a_2.c(findModifier, composer);
                    g2.c0_2 findFactory = g2.i_2.a();
                    composer.c0();
                    if (composer.C()) {
                        composer.k(findFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(findPolicy, g2.i_2.c(), composer);
                    v0.b_2.y(findLocals, g2.i_2.e(), composer);
                    g2.h_2 findSetHash = g2.i_2.b();
                    if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), findHash)) {
                        support.ObjectSupport.setCompositeKeyHash(findHash, composer, findHash, findSetHash);
                    }
                    v0.b_2.y(findMaterialized, g2.i_2.d(), composer);
                    String findText = (String) findQuery.getValue();
                    h1.q_2 findFieldModifier = t.r0_2.a(modifier);
                    r2.o0_2 findStyle = r2.o0_2.a(r0.o2_2.l(composer).o, r0.o2_2.k(composer).q, 0L, null, null, 0L, 0L, null, 16777214);
                    o1.m0 findCursorBrush = new o1.m0(o1.g0_2.d(4294937149L));
                    // The query handler searches the captured text in the captured scope. A change
                    // to either rebuilds it.
                    boolean findInvalid = composer.h(scope) | composer.f(text);
                    Object findChangeValue = composer.O();
                    if (findInvalid || findChangeValue == empty) {
                        findChangeValue = new a0.m0(scope, findQuery, text, findState, 8);
                        composer.j0(findChangeValue);
                    }
                    a0.u_2.a(findText, (kotlin.jvm.functions.Function1) findChangeValue, findFieldModifier, false, findStyle, null, null, true, 0, 0, null, null, null, findCursorBrush,
                            d1.l_2.d(-218363134, new FieldPlaceholder(1, language, findQuery), composer), composer, 100663296, 221184, 16088);
                    o3_2.b(((WorkspaceTextFindState) findState.getValue()).label(language), androidx.compose.foundation.layout.c_2.i(modifier, 5, 0.0F, 2),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).o, composer, 48, 0,
                            131064);
                    // Previous and next use the same rule: both are enabled exactly when the find
                    // state has at least one match.
                    boolean hasPrevious = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    float findButtonSize = 26;
                    h1.q_2 previousSize = androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize);
                    Object previousValue = composer.O();
                    if (previousValue == empty) {
                        previousValue = new StateActions(findState, 17);
                        composer.j0(previousValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) previousValue, previousSize, hasPrevious, null, null, ChatComposables.previousMatchIcon, composer, 1572918, 56);
                    boolean hasNext = !((WorkspaceTextFindState) findState.getValue()).matches.isEmpty();
                    h1.q_2 nextSize = androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize);
                    Object nextValue = composer.O();
                    if (nextValue == empty) {
                        nextValue = new StateActions(findState, 18);
                        composer.j0(nextValue);
                    }
                    kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) nextValue;
                    d1.f nextIcon = nextMatchIcon;
                    r0.o2_2.e(onNext, nextSize, hasNext, null, null, nextIcon, composer, 1572918, 56);
                    Object closeFindValue = composer.O();
                    if (closeFindValue == empty) {
                        closeFindValue = new i7.b_2(findBarOpen, findQuery, findState, 10);
                        composer.j0(closeFindValue);
                    }
                    r0.o2_2.e((kotlin.jvm.functions.Function0) closeFindValue, androidx.compose.foundation.layout.d_2.k(modifier, findButtonSize), false, null, null,
                            d1.l_2.d(-1559116965, new ToolbarActions(language, 7), composer), composer, 1572918, 60);
                    composer.r();
                    r0.o2_2.d(null, 0.0F, 0L, composer, 0, 7);
                } else {
                    composer.Z(2022596668);
                }
                composer.s();
                r0.o2_2.d(null, 1, r0.o2_2.k(composer).B, composer, 48, 1);
                h1.q_2 contentModifier = t.r_2.a(androidx.compose.foundation.layout.d_2.e(modifier));
                e2.p0 boxPolicy = t.l_2.d(h1.c_2.d, false);
                int boxHash = Long.hashCode(v0.b_2.p(composer));
                v0.k1_2 boxLocals = composer.y();
                h1.q_2 boxMaterialized = h1.a_2.c(contentModifier, composer);
                g2.c0_2 boxFactory = g2.i_2.a();
                composer.c0();
                if (composer.C()) {
                    composer.k(boxFactory);
                } else {
                    composer.m0();
                }
                v0.b_2.y(boxPolicy, g2.i_2.c(), composer);
                v0.b_2.y(boxLocals, g2.i_2.e(), composer);
                g2.h_2 boxSetHash = g2.i_2.b();
                if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), boxHash)) {
                    support.ObjectSupport.setCompositeKeyHash(boxHash, composer, boxHash, boxSetHash);
                }
                v0.b_2.y(boxMaterialized, g2.i_2.d(), composer);
                FileContent loadedContent = (FileContent) previewContent.getValue();
                if (loadedContent == null) {
                    composer.Z(-2147164385);
                    composer.s();
                } else {
                    composer.Z(-2147164384);
                    // Rendered views apply only in PREVIEW mode with a parsed result, and markdown
                    // wins over a table. Every other case falls back to the raw content view.
                    if ((ChatListState) previewMode.getValue() == preview && markdownDoc != null) {
                        composer.Z(40551035);
                        MarkdownView(markdownDoc, androidx.compose.foundation.layout.d_2.d(modifier), composer, 48);
                        composer.s();
                    } else if ((ChatListState) previewMode.getValue() == preview && table != null) {
                        composer.Z(40757433);
                        TableView(table, androidx.compose.foundation.layout.d_2.d(modifier), composer, 48);
                        composer.s();
                    } else {
                        composer.Z(40901428);
                        String path = session.selectedFile();
                        h1.q_2 viewerModifier = androidx.compose.foundation.layout.d_2.d(modifier);
                        WorkspaceTextFindState currentFind = (WorkspaceTextFindState) findState.getValue();
                        boolean policyChanged = policyFlags == 256;
                        // The save action captures the language, scope and context as well, so a
                        // change to any of them rebuilds it.
                        boolean saveInvalid = composer.h(session) | policyChanged | optionsFlags == 32 | composer.d(language.ordinal()) | composer.h(scope) | composer.h(context);
                        Object saveValue = composer.O();
                        if (saveInvalid || saveValue == empty) {
                            saveValue = new StateActions(saveDialogVisible, availabilityPolicy, session, options, saving, language, scope, context);
                            composer.j0(saveValue);
                        }
                        FileContentView(loadedContent, path, language, viewerModifier, currentFind, (kotlin.jvm.functions.Function0) saveValue, composer, 3072, 0);
                        composer.s();
                    }
                    composer.s();
                }
                boolean previewLoading = session.busyTasks().contains("files.preview");
                androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                // While a preview load runs, a progress bar and a loading label are drawn over the
                // content area.
                if (previewLoading) {
                    composer.Z(-2146058738);
                    h1.q_2 overlayModifier = boxScope.a(androidx.compose.foundation.layout.d_2.e(modifier), h1.c_2.e);
                    t.q_2 overlayPolicy = t.o_2.a(verticalTop, startAlign, composer, 0);
                    int overlayHash = Long.hashCode(v0.b_2.p(composer));
                    v0.k1_2 overlayLocals = composer.y();
                    h1.q_2 overlayMaterialized = h1.a_2.c(overlayModifier, composer);
                    g2.c0_2 overlayFactory = g2.i_2.a();
                    composer.c0();
                    if (composer.C()) {
                        composer.k(overlayFactory);
                    } else {
                        composer.m0();
                    }
                    v0.b_2.y(overlayPolicy, g2.i_2.c(), composer);
                    v0.b_2.y(overlayLocals, g2.i_2.e(), composer);
                    g2.h_2 overlaySetHash = g2.i_2.b();
                    if (composer.C() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.O(), overlayHash)) {
                        support.ObjectSupport.setCompositeKeyHash(overlayHash, composer, overlayHash, overlaySetHash);
                    }
                    v0.b_2.y(overlayMaterialized, g2.i_2.d(), composer);
                    m2_2.b(androidx.compose.foundation.layout.d_2.e(modifier), o1.g0_2.d(4294937149L), o1.g0_2.c(872385085),
                            0, 0.0F, composer, 438);
                    String loadingText = FileDisplay.loadingText(language);
                    h1.f centerHorizontally = h1.c_2.q;
                    o3_2.b(loadingText, androidx.compose.foundation.layout.c_2.g(new HorizontalAlignElement(centerHorizontally), mediumPadding),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).a(), composer, 0,
                            0, 131064);
                    composer.r();
                } else {
                    composer.Z(2101605782);
                }
                composer.s();
                // The size notice shows only for markdown whose text exceeds the limit, and not
                // while a new preview is loading.
                if (isMarkdown && text != null && !withinLimit && !session.busyTasks().contains("files.preview")) {
                    composer.Z(-2145283366);
                    o3_2.b(FileDisplay.tooLargeText(language), androidx.compose.foundation.layout.c_2.g(boxScope.a(modifier, h1.c_2.k), smallPadding),
                            r0.o2_2.k(composer).a(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, r0.o2_2.l(composer).o, composer, 0, 0,
                            131064);
                } else {
                    composer.Z(2101605782);
                }
                composer.s();
                composer.r();
                composer.r();
                composer.s();
            }
            composer.r();
            if (isSaveDialogOpen(saveDialogVisible)) {
                composer.Z(-1278446556);
                // language.pick chooses between the two literal variants given for each string.
                String dialogTitle = language.pick("Save this image?", "\u4fdd\u5b58\u8fd9\u5f20\u56fe\u7247\uff1f");
                String dialogMessage = language.pick("Save the original image to this device?",
                        "\u662f\u5426\u5c06\u539f\u59cb\u56fe\u7247\u4fdd\u5b58\u5230\u6b64\u8bbe\u5907\uff1f");
                String confirmLabel = language.pick("Save", "\u4fdd\u5b58");
                String cancelLabel = language.pick("Cancel", "\u53d6\u6d88");
                boolean policyChanged = policyFlags == 256;
                // The confirm action uses the same captures and rebuild rule as the save action
                // above.
                boolean confirmInvalid = composer.h(session) | policyChanged | optionsFlags == 32 | composer.d(language.ordinal()) | composer.h(scope) | composer.h(context);
                Object confirmValue = composer.O();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new SaveImageAction(saveDialogVisible, availabilityPolicy, session, options, saving, language, scope, context);
                    composer.j0(confirmValue);
                }
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) confirmValue;
                Object dismissValue = composer.O();
                if (dismissValue == empty) {
                    // Dismissing only needs the dialog holder, so the action is remembered once
                    // without keys.
                    dismissValue = new StateActions(saveDialogVisible, 20);
                    composer.j0(dismissValue);
                }
                Dialogs.ConfirmDialog(dialogTitle, dialogMessage, confirmLabel, onConfirm, (kotlin.jvm.functions.Function0) dismissValue, cancelLabel, false, composer, 1597440, 0);
            } else {
                composer.Z(-1327026470);
            }
            composer.s();
        } else {
            composer.U();
        }
        // The restart is given the caller's changed flags rather than dirty, so a rerun recomputes
        // its own parameter checks.
        v0.p1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.f(new ComposableRestarter(session, options, availabilityPolicy, onClose, changed, 0));
        }
    }
}
