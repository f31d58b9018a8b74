/*
 * Renders one of several Compose UI pieces, chosen by state, from three captured objects plus the
 * Composer and change-flag int passed to invoke. Branches 8, 9 and 10 first test the change flags
 * and either emit content or call skipToGroupEnd, while the default branch hands everything to
 * ChatComposables.showItemList without that test. The confirm branch caches its two callbacks in
 * consecutive remembered slots, so the order of rememberedValue reads must not change between
 * compositions. The schema branch emits nested layout nodes by hand, and every startReusableNode,
 * startReplaceGroup and endNode must stay paired for the composer's slot table to line up.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.workspace2.DatabaseColumn;
import app.workspace2.DatabaseObject;
import app.workspace2.DatabasePreview;
import app.workspace2.FilePreviews;
import kotlin.jvm.functions.Function2;
import app.relay2.Language;

// Shared two-argument lambda; state selects which body runs.
public final class ContentLambda2 implements Function2<Object, Object, Object> {
    /**
     * Selects the body to run: 8 the "Disconnect?" confirm (the content pane's Disconnect), 9 the file
     * preview's source text, 10 its database schema, any other value the item list panel
     * (ChatComposables.showItemList's restart). States 0-7 (library restarts on private members and
     * restarts of screens found nowhere) are left out.
     */
    public final int state;
    /**
     * Captured values whose types depend on state: for 8 they are UiState, RelaySessionViewModel
     * and MutableState, for 9 two ScrollStates and an AnnotatedString, for 10 a Modifier,
     * DatabasePreview and Language, for the default a List, Language and Function0. Each branch
     * casts them without checking, so a state paired with the wrong objects throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the captured values unchanged; nothing is computed until invoke runs.
     */
    public ContentLambda2(Object first, Object second, Object third, int state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is always cast to the Composer, and except in the default branch p2 is unboxed as the
        // change-flag int, so p2 must be a non-null Integer there.
        switch (state) {
            case 8:
                {
                    app.relay.UiState session = (app.relay.UiState) this.first;
                    app.relay.RelaySessionViewModel controller = (app.relay.RelaySessionViewModel) this.second;
                    androidx.compose.runtime.MutableState dialogState = (androidx.compose.runtime.MutableState) third;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    // Unboxing a null p2 here would throw NullPointerException before anything is
                    // emitted.
                    int changed = (Integer) p2;
                    // Low two bits equal to 2 mean no input changed, and only if the composer is
                    // also skipping is the old output reused. For example, changed = 2 while
                    // skipping goes to skipToGroupEnd, but changed = 3 or changed = 2 with
                    // skipping false always builds the dialog.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        Language language = session.resolvedLanguage();
                        // Read once per composition, so the warning text reflects the byte count
                        // at the time this body runs, not later updates.
                        int pending = session.pendingInputBytes;
                        // pick receives the English text first and the alternate-language text
                        // second; every label in this branch follows that same argument order.
                        String title = language.pick("Disconnect?", "\u65ad\u5f00\u8fde\u63a5\uff1f");
                        String message;
                        // Warn about input the computer has not acknowledged yet.
                        if (pending > 0) {
                            String base = session.resolvedLanguage().pick("This will stop the current session connection.",
                                    "\u8fd9\u4f1a\u65ad\u5f00\u5f53\u524d\u4f1a\u8bdd\u8fde\u63a5\u3002");
                            // Worked case: pending = 12 gives the base sentence, a blank line,
                            // then "12 B of input has not been acknowledged by the computer yet.
                            // Disconnecting now may lose it or run it without confirmation."
                            message = base + "\n\n" + session.resolvedLanguage().pick(pending
                                    + " B of input has not been acknowledged by the computer yet. Disconnecting now may lose it or run it without confirmation.",
                                    "\u8fd8\u6709 " + pending
                                    + " B \u8f93\u5165\u5c1a\u672a\u88ab\u7535\u8111\u786e\u8ba4\u3002\u73b0\u5728\u65ad\u5f00\u53ef\u80fd\u4f1a\u4e22\u5931\u8fd9\u4e9b\u8f93\u5165\uff0c\u6216\u5728\u672a\u786e\u8ba4\u7684\u60c5\u51b5\u4e0b\u6267\u884c\u3002");
                        } else {
                            // Same base sentence as the warning path, with nothing appended.
                            message = session.resolvedLanguage().pick("This will stop the current session connection.",
                                    "\u8fd9\u4f1a\u65ad\u5f00\u5f53\u524d\u4f1a\u8bdd\u8fde\u63a5\u3002");
                        }
                        String confirm = session.resolvedLanguage().pick("Disconnect", "\u65ad\u5f00");
                        String cancel = session.resolvedLanguage().pick("Cancel", "\u53d6\u6d88");
                        // changedInstance compares by identity, so a new controller object forces
                        // a new confirm callback even if nothing else changed.
                        boolean controllerChanged = composer.changedInstance(controller);
                        // First of two consecutive remembered slots used by this branch; this one
                        // holds the confirm callback.
                        Object confirmCache = composer.rememberedValue();
                        // The Empty sentinel marks a slot never written, so a value equal to it
                        // means this is the first composition.
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // Rebuilt when the controller changes or on first use; otherwise the same
                        // callback instance is reused, so the dialog sees a stable lambda.
                        if (controllerChanged || confirmCache == empty) {
                            // The callback captures both the controller and the dialog state, so
                            // it is tied to the exact controller instance checked above.
                            confirmCache = new app.terminal.PermissionAction(controller, dialogState, 0);
                            composer.updateRememberedValue(confirmCache);
                        }
                        Function0 onConfirm = (Function0) confirmCache;
                        // Second slot, read after the first; it is rebuilt only when empty because
                        // its sole input, dialogState, is never checked for change here.
                        Object dismissCache = composer.rememberedValue();
                        if (dismissCache == empty) {
                            dismissCache = new app.terminal.ValueUpdater(dialogState, 9);
                            composer.updateRememberedValue(dismissCache);
                        }
                        // Title, message and the two button labels come from the picks above; the
                        // cached confirm and dismiss callbacks are passed in, and the trailing
                        // ints are the call's flag arguments.
                        app.terminal.DialogComposables.ConfirmDialog(title, message, confirm, onConfirm, (Function0) dismissCache, cancel, true,
                                composer, 1597440, 0);
                    } else {
                        // Tells the composer to keep the previous output for this group instead of
                        // re-running the body.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The scroll states are captured rather than created here, so their positions
                    // live as long as the owner keeps them, not this lambda.
                    androidx.compose.foundation.ScrollState verticalScroll = (androidx.compose.foundation.ScrollState) this.first;
                    androidx.compose.foundation.ScrollState horizontalScroll = (androidx.compose.foundation.ScrollState) this.second;
                    androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString) third;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    // Same skip test as in the confirm branch.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        // Modifier order: full height, then the vertical scroll state with false,
                        // the horizontal scroll state with true, then padding 10 innermost, so the
                        // padding sits inside the scrolled content.
                        androidx.compose.ui.Modifier modifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsScroll(
                                androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F), verticalScroll, false),
                                horizontalScroll, true), 10);
                        // Body-small style is taken from the current theme's typography at
                        // composition time, so a theme change recomposes with the new size.
                        androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall();
                        // The annotated text is drawn in the monospace family while keeping the
                        // theme's other style settings.
                        app.compose.ComposeInterop.wsTextAnnotated(text, modifier, 0L, 0.0F, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, 0.0F, 0, false, 0, 0, null, null, textStyle, 253820, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // The caller's modifier becomes the base of the outer column; schema supplies
                    // the rows and language only the truncation notice.
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                    DatabasePreview schema = (DatabasePreview) this.second;
                    Language language = (Language) third;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    // Start alignment shared by the outer column and every per-object column.
                    androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        // Two rememberScrollState calls occupy two remembered slots in fixed
                        // order, the first passed with false and the second with true, so adding a
                        // call before them would shift which slot each state reads.
                        androidx.compose.ui.Modifier columnModifier = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsScroll(modifier,
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true), 10);
                        // Column layout built by hand: top arrangement plus start alignment,
                        // equivalent to what a Column call would set up.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                        // The key hash, locals and materialized modifier are captured before the
                        // node starts, because they describe the position at which the node is
                        // inserted.
                        int hashCode = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // On first composition a new layout node is created; on later passes the
                        // existing node at this position is reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        app.compose.ComposeInterop.updaterSet(columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        app.compose.ComposeInterop.updaterSet(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting or when the remembered hash
                        // differs, which avoids redundant node updates on recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                            support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                        }
                        // The modifier is set last, after policy, locals and key hash, matching
                        // the order the layout node expects its properties.
                        app.compose.ComposeInterop.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                        // Locale.ROOT keeps the casing independent of device locale; "sqlite"
                        // becomes "SQLITE" everywhere.
                        String kind = schema.format.toUpperCase(Locale.ROOT);
                        // Header line: the upper-cased format, a middle dot, then the size passed
                        // through FilePreviews.formatSize, drawn in the on-surface-variant color.
                        app.compose.ComposeInterop.wsText(kind + " \u00b7 " + FilePreviews.formatSize(schema.size), null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium(), 131066, composer, 0, 0);
                        // Group around the object loop so the number of objects may change between
                        // compositions without misaligning later slots.
                        composer.startReplaceGroup(66046720);
                        ArrayList objects = schema.objects;
                        int size = objects.size();
                        int index = 0;
                        androidx.compose.ui.Modifier companion;
                        // companion is reassigned before each bound check, so it still holds
                        // Modifier.Companion after the loop for the truncation notice; an empty
                        // objects list emits no object nodes.
                        while (true) {
                            companion = androidx.compose.ui.Modifier.Companion;
                            if (index >= size) {
                                break;
                            }
                            Object item = objects.get(index);
                            index++;
                            DatabaseObject entry = (DatabaseObject) item;
                            // Each object gets its own column padded with arguments 0, 12, 0, 0
                            // from the bare Modifier, not from the outer modifier.
                            androidx.compose.ui.Modifier itemModifier = app.compose.ComposeInterop.wsPadding(companion, 0.0F, 12, 0.0F, 0.0F);
                            androidx.compose.ui.layout.MeasurePolicy itemPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                            int itemHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier itemMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, itemModifier);
                            kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            // Starts the per-object column node; its row and column-detail rows
                            // become its children.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                            app.compose.ComposeInterop.updaterSet(itemPolicy, setPolicy, composer);
                            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            app.compose.ComposeInterop.updaterSet(itemLocals, setLocals, composer);
                            kotlin.jvm.functions.Function2 setItemHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                                support.ObjectSupport.setCompositeKeyHash(itemHash, composer, itemHash, setItemHash);
                            }
                            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                            app.compose.ComposeInterop.updaterSet(itemMaterialized, setModifier, composer);
                            // Heading row: children 7 apart and centered vertically.
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(7), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
                            int rowHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                            // The row node reuses the constructor fetched for the object column,
                            // since both are plain layout nodes.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            app.compose.ComposeInterop.updaterSet(rowPolicy, setPolicy, composer);
                            app.compose.ComposeInterop.updaterSet(rowLocals, setLocals, composer);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                                // Uses the same key-hash setter fetched for the object column; the
                                // setter comes from ComposeUiNode.Companion, so it does not differ
                                // per node.
                                support.ObjectSupport.setCompositeKeyHash(rowHash, composer, rowHash, setItemHash);
                            }
                            app.compose.ComposeInterop.updaterSet(rowMaterialized, setModifier, composer);
                            // Object kind is upper-cased with Locale.ROOT, for example "index"
                            // becomes "INDEX", and drawn bold in the accent color.
                            String type = entry.kind.toUpperCase(Locale.ROOT);
                            // Same color literal as the PK label below.
                            long accent = app.compose.ComposeInterop.color(4294937149L);
                            androidx.compose.runtime.ProvidableCompositionLocal typography = androidx.compose.material3.TypographyKt.getLocalTypography();
                            androidx.compose.ui.text.TextStyle labelStyle = ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall();
                            app.compose.ComposeInterop.wsText(type, null, accent, 0.0F, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0.0F, null, 0.0F, 0, false, 0, 0, labelStyle, 131002, composer, 0, 0);
                            String name = entry.name;
                            androidx.compose.ui.text.TextStyle nameStyle = ((androidx.compose.material3.Typography) composer.consume(typography)).getBodyMedium();
                            androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                            androidx.compose.ui.text.font.FontFamily monospace = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                            // The object name is semibold monospace in body-medium size, so it
                            // stands apart from the kind label.
                            app.compose.ComposeInterop.wsText(name, null, 0L, 0.0F, weight, monospace, 0.0F, null, 0.0F, 0, false, 0, 0, nameStyle, 130878, composer, 0, 0);
                            // Only objects with a table name show an arrow and that name; a null
                            // leaves the row with kind and name only.
                            String target = entry.tableName;
                            if (target == null) {
                                // An empty group with its own key still opens here so the matching
                                // endReplaceGroup below stays balanced on both paths.
                                composer.startReplaceGroup(-1051355699);
                            } else {
                                composer.startReplaceGroup(-1051355698);
                                app.compose.ComposeInterop.wsText("\u2192 ".concat(target), null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall(), 131066, composer, 0, 0);
                            }
                            composer.endReplaceGroup();
                            // Closes the heading row, so the column rows that follow are children
                            // of the object column, not of the row.
                            composer.endNode();
                            // Group around the column loop so each object's column count can
                            // change independently.
                            composer.startReplaceGroup(1461305913);
                            ArrayList columns = entry.columns;
                            int columnCount = columns.size();
                            int columnIndex = 0;
                            while (columnIndex < columnCount) {
                                Object columnItem = columns.get(columnIndex);
                                columnIndex++;
                                DatabaseColumn column = (DatabaseColumn) columnItem;
                                // Each column row is indented with arguments 14, 4, 0, 0 relative
                                // to the object heading.
                                androidx.compose.ui.Modifier columnRowModifier = app.compose.ComposeInterop.wsPadding(companion, 14, 4, 0.0F, 0.0F);
                                // Column rows are top-aligned with 8 between children, unlike the
                                // centered heading row.
                                androidx.compose.ui.layout.MeasurePolicy columnRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.compose.ComposeInterop.wsSpacedBy(8), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                                int columnHash = composer.getCompoundKeyHash();
                                androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                                androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnRowModifier);
                                kotlin.jvm.functions.Function0 columnConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(columnConstructor);
                                } else {
                                    composer.useNode();
                                }
                                app.compose.ComposeInterop.updaterSet(columnRowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                                app.compose.ComposeInterop.updaterSet(columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                                kotlin.jvm.functions.Function2 setColumnHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                                    support.ObjectSupport.setCompositeKeyHash(columnHash, composer, columnHash, setColumnHash);
                                }
                                app.compose.ComposeInterop.updaterSet(columnMaterialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                                String columnName = column.name;
                                androidx.compose.runtime.ProvidableCompositionLocal columnTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
                                app.compose.ComposeInterop.wsText(columnName, null, 0L, 0.0F, null, monospace, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(columnTypography)).getBodySmall(), 130942, composer, 0, 0);
                                String columnType = column.declaredType;
                                // An empty declared type is shown as "ANY"; the name text is drawn
                                // regardless.
                                if (columnType.length() == 0) {
                                    columnType = "ANY";
                                }
                                app.compose.ComposeInterop.wsText(columnType, null, app.compose.ComposeInterop.color(4280908287L), 0.0F, null, monospace, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(columnTypography)).getBodySmall(), 130938, composer, 0, 0);
                                // Primary-key columns get a "PK" label in the accent color.
                                if (column.primaryKey) {
                                    composer.startReplaceGroup(363751873);
                                    app.compose.ComposeInterop.wsText("PK", null, app.compose.ComposeInterop.color(4294937149L), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(columnTypography)).getLabelSmall(), 131066, composer, 0, 0);
                                } else {
                                    // Both absent-label paths open the same empty group key, each
                                    // closed right after, so the two optional labels keep
                                    // separate, balanced groups.
                                    composer.startReplaceGroup(-1668122317);
                                }
                                composer.endReplaceGroup();
                                // The "NOT NULL" label appears only for columns whose nullable
                                // flag is false.
                                if (!column.nullable) {
                                    composer.startReplaceGroup(363756288);
                                    app.compose.ComposeInterop.wsText("NOT NULL", null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(columnTypography)).getLabelSmall(), 131066, composer, 0, 0);
                                } else {
                                    composer.startReplaceGroup(-1668122317);
                                }
                                composer.endReplaceGroup();
                                // Closes this column's row node before the next column starts.
                                composer.endNode();
                            }
                            // Closes the column-loop group, then the object column node.
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        // Closes the object-loop group opened before the loop.
                        composer.endReplaceGroup();
                        // When the preview reports more objects, a notice is added below the list;
                        // its count is fixed text and does not read objects.size().
                        if (schema.hasMore) {
                            composer.startReplaceGroup(2049078209);
                            app.compose.ComposeInterop.wsText(language.pick("Showing the first 50 objects",
                                    "\u4ec5\u663e\u793a\u524d 50 \u4e2a\u5bf9\u8c61"), app.compose.ComposeInterop.wsPadding(companion, 0.0F, 12, 0.0F, 0.0F), app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall(), 131064, composer, 0, 0);
                        } else {
                            // Empty group on the no-notice path keeps the group count the same
                            // either way.
                            composer.startReplaceGroup(1989162866);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer column node started before the header.
                        composer.endNode();
                    } else {
                        // Keeps the whole schema layout from the previous composition.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unlike the other branches, p2 is never read here and no skip test is made;
                    // the function always calls showItemList.
                    List items = (List) this.first;
                    Language language = (Language) this.second;
                    Function0 onDismiss = (Function0) third;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    // The composer is passed through so showItemList composes into the current
                    // group; the flag argument is derived with updateChangedFlags instead of from
                    // p2.
                    app.workspace.ChatComposables.showItemList(items, language, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                    break;
                }
        }
        // Reached only after the default branch breaks; the other branches return from inside
        // their cases.
        return Unit.INSTANCE;
    }

    /**
     * Same assignments as the four-argument constructor; flags is accepted but neither stored nor
     * read.
     */
    public ContentLambda2(Object first, Object second, Object third, int flags, int state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
