/*
 * Renders one row of a lazy list of git data, either a commit history entry or a ref entry,
 * depending on the kind set by the constructor. invoke receives the item scope, the row index, the
 * Composer and a flags word. It looks the item up in items by that index, lays out a Row of text,
 * and emits a divider after it. History rows are clickable, and the last loaded commit can start a
 * load-more effect. Ref rows that are not current get a Checkout label. The click and effect
 * callbacks are cached in the composition and rebuilt only when one of their keys changes.
 */
package app.workspace;

import androidx.compose.foundation.layout.LayoutWeightElement;


import java.util.List;



import app.workspace2.SessionState;
import app.workspace2.WorkspaceGitHistoryItem;
import app.workspace2.WorkspaceGitRef;
import app.workspace2.WorkspaceAvailabilityPolicy;
import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one list. The shared fields are passed on to GitActionLauncher and
 * InitialLoadCoroutine. Here they are only read, never assigned.
 */
public final class ListItemsContent implements Function4 {
    /**
     * 0 selects history rows (items of WorkspaceGitHistoryItem), and any other value selects ref
     * rows (items of WorkspaceGitRef); the two constructors set it to 0 or 1.
     */
    public final int kind;
    /**
     * Indexed directly by the row index, so it must hold more elements than the largest index
     * asked for, each of the type the kind expects, or get or the cast throws.
     */
    public final List items;
    public final androidx.compose.ui.platform.SoftwareKeyboardController navigator;
    public final androidx.compose.runtime.MutableState changesFilter;
    public final androidx.compose.runtime.MutableState historyFilter;
    public final app.relay.RelaySessionViewModel repository;
    public final Language strings;
    /**
     * Its isAvailable() is read again on every composition, not cached. The result goes to the
     * history row's clickable and to the Checkout label.
     */
    public final WorkspaceAvailabilityPolicy colors;
    /**
     * Kind 0 reads gitHistory and historyCursor from it to decide whether this row starts loading
     * more.
     */
    public final SessionState repoState;
    public final androidx.compose.ui.focus.FocusManager viewModel;
    public final androidx.compose.runtime.MutableState onSelect;

    /**
     * Constructor for ref rows; it sets kind 1. It differs from the history constructor only in
     * parameter order (Language second), and that order is how Java picks between the two
     * overloads.
     */
    public ListItemsContent(
            List items,
            Language strings,
            WorkspaceAvailabilityPolicy colors,
            app.relay.RelaySessionViewModel repository,
            SessionState repoState,
            androidx.compose.ui.focus.FocusManager viewModel,
            androidx.compose.ui.platform.SoftwareKeyboardController navigator,
            androidx.compose.runtime.MutableState changesFilter,
            androidx.compose.runtime.MutableState historyFilter,
            androidx.compose.runtime.MutableState onSelect
    ) {
        this.kind = 1;
        this.items = items;
        this.strings = strings;
        this.colors = colors;
        this.repository = repository;
        this.repoState = repoState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.onSelect = onSelect;
    }

    /**
     * obj is the LazyItemScope, obj2 the row index, obj3 the Composer and obj4 the change-flags
     * word; it always returns Unit.
     */
    @Override
    public final Object invoke(
            Object obj,
            Object obj2,
            Object obj3,
            Object obj4
    ) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemsIndexed = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Fills in the scope bits when the caller left them unknown: 4 if the composer
                // reports a change, 2 if not. The next check does the same for the index with 32
                // and 16.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(itemsIndexed) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // Skips only when flags masked with 147 equal 146 and the composer allows
                // skipping. 146 means scope unchanged (2), index unchanged (16), the caller's 128
                // bit set and bit 1 clear. Flags 2|16|128 = 146 skip; 4|16|128 = 148 masks to 144
                // and recompose.
                if (((intValue2 & 147) != 146 || !composer.getSkipping())) {
                    // The cast throws ClassCastException if kind 0 was built with a list that is
                    // not of history items.
                    WorkspaceGitHistoryItem historyItem = (WorkspaceGitHistoryItem) this.items.get(intValue);
                    // Opens the item's replace group. Its matching endReplaceGroup runs only after
                    // the load-more group has been closed.
                    composer.startReplaceGroup(-481335002);
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    final boolean z2 = this.colors.isAvailable();
                    app.relay.RelaySessionViewModel repository = this.repository;
                    // The click action is keyed on the instances of repository, repoState and
                    // viewModel, on navigator by equality, on the language ordinal and on the
                    // history item. Any change, or an empty slot on first composition, rebuilds
                    // it.
                    boolean changed = composer.changedInstance(repository);
                    SessionState repoState = this.repoState;

                    boolean changed2 = changed | composer.changedInstance(repoState);
                    androidx.compose.ui.focus.FocusManager viewModel = this.viewModel;

                    boolean changed3 = changed2 | composer.changedInstance(viewModel);
                    androidx.compose.ui.platform.SoftwareKeyboardController navigator = this.navigator;

                    boolean changed4 = changed3 | composer.changed(navigator);
                    Language strings = this.strings;
                    boolean changed5 = changed4 | composer.changed(strings.ordinal()) | composer.changed(historyItem);
                    Object nextValue4 = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed5 || nextValue4 == empty) {
                        // This argument order matches the GitActionLauncher overload that takes a
                        // history item. The ref branch passes a different order to another
                        // overload.
                        GitActionLauncher action = new GitActionLauncher(
                                historyItem,
                                this.changesFilter,
                                repository,
                                repoState,
                                viewModel,
                                navigator,
                                strings,
                                this.historyFilter,
                                this.onSelect
                        );
                        // Storing the action in the slot lets later compositions reuse the same
                        // instance while all keys stay equal. The clickable then does not get a
                        // new lambda on each pass.
                        composer.updateRememberedValue(action);
                        nextValue4 = action;
                    }

                    // colors.isAvailable() is read once into z2 and passed together with the
                    // ItemClickAction into androidx.compose.foundation.a_2.f.
                    androidx.compose.ui.Modifier modifierH = app.compose.ComposeInterop.padding(app.compose.ComposeInterop.wsScroll(app.compose.ComposeInterop.wsClickable(fillMaxWidth, z2, (Function0) nextValue4), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false), 10, 6.0F);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    // The key hash and the composition locals are read before the node starts, so
                    // they describe this position in the composition.
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalsL = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierH);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Inserting means this slot is composed for the first time, so a new layout
                    // node is made from the ComposeUiNode constructor. Otherwise the existing node
                    // is reused and only updated.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    app.compose.ComposeInterop.updaterSet(compositionLocalsL, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert, or when the value remembered at this slot
                    // differs from the current hash. Otherwise the node keeps its old hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
                    }
                    app.compose.ComposeInterop.updaterSet(modifierMaterialize, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
                    // The row shows the short object id in monospace label-small text, colored
                    // with ComposeInterop.color of the fixed literal, and then subject and author.
                    String shortHash = historyItem.shortOid;
                    long accentColor = app.compose.ComposeInterop.color(4294937149L);
                    androidx.compose.runtime.ProvidableCompositionLocal typography = androidx.compose.material3.TypographyKt.getLocalTypography();
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall();
                    app.compose.ComposeInterop.wsText(shortHash, null, accentColor, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 0, false, 0, 0, textStyle, 130938, composer, 0, 0);
                    // Two spaces on each side separate the fields: subject S and author A give "
                    // S  A".
                    app.compose.ComposeInterop.wsText("  " + historyItem.subject + "  " + historyItem.author, null, 0L, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall(), 131070, composer, 0, 0);
                    // Closes the Row node, so the divider below is emitted as the row's sibling,
                    // not its child.
                    composer.endNode();
                    app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                    // LoadMoreEffect is set up only for the item equal to the last of
                    // historyItems, and only while historyCursor is non-null. The check uses
                    // equals, so any item equal to that one also qualifies.
                    if (historyItem.equals(kotlin.collections.CollectionsKt.lastOrNull((List) repoState.gitHistory.getValue())) && (String) repoState.historyCursor.getValue() != null) {
                        // The two branches open groups with different keys. A row gaining or
                        // losing the effect is then handled as a group replacement. The shared
                        // endReplaceGroup after the if closes either group.
                        composer.startReplaceGroup(677237129);
                        String hash = historyItem.oid;
                        // The effect's keys are the click action's keys without the history item;
                        // the effect itself is keyed on the oid instead.
                        boolean changed6 = composer.changedInstance(repository) | composer.changedInstance(repoState) | composer.changedInstance(viewModel) | composer.changed(navigator) | composer.changed(strings.ordinal());
                        Object effect = composer.rememberedValue();
                        if (changed6 || effect == empty) {
                            InitialLoadCoroutine loadMore = new InitialLoadCoroutine(repoState, repository, viewModel, navigator, strings, this.historyFilter, this.onSelect, null);
                            composer.updateRememberedValue(loadMore);
                            effect = loadMore;
                        }
                        // Keyed on the commit oid, the effect starts when this branch enters
                        // composition and restarts only if the oid changes. It is cancelled when
                        // the row leaves composition or the condition above becomes false.
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(hash, (Function2) effect, composer, 0);
                    } else {
                        composer.startReplaceGroup(-567794685);
                    }

                    composer.endReplaceGroup();

                    // Closes the item group opened at the top of this branch.
                    composer.endReplaceGroup();
                } else {
                    // Nothing needs recomposing, so the composer jumps past this item's group and
                    // keeps its earlier output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Ref row: a Row holding a marker, a weighted Column with the name and the type, and,
            // for a ref that is not current, a Checkout label.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                if (((intValue2 & 147) != 146 || !composer.getSkipping())) {
                    // The cast throws ClassCastException if kind 1 was built with a list that is
                    // not of refs.
                    WorkspaceGitRef workspaceGitRef = (WorkspaceGitRef) this.items.get(intValue);
                    composer.startReplaceGroup(-79480423);
                    androidx.compose.ui.Modifier modifierH2 = app.compose.ComposeInterop.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                            10, 6.0F);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyA = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalsL = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierH2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node setters are fetched once here and reused for the inner Column node.
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.compose.ComposeInterop.updaterSet(rowMeasurePolicyA, setMeasurePolicy, composer);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeInterop.updaterSet(compositionLocalsL, setLocals, composer);
                    kotlin.jvm.functions.Function2 measureBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode, composer, hashCode, measureBlock);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.compose.ComposeInterop.updaterSet(modifierMaterialize, setModifier, composer);
                    // A filled circle marks the current ref and a hollow one marks every other
                    // ref.
                    String marker = workspaceGitRef.current ? "●" : "○";
                    long accentColor = app.compose.ComposeInterop.color(4294937149L);
                    androidx.compose.runtime.ProvidableCompositionLocal typography = androidx.compose.material3.TypographyKt.getLocalTypography();
                    app.compose.ComposeInterop.wsText(marker, null, accentColor, 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall(), 131066, composer, 0, 0);
                    androidx.compose.ui.Modifier modifierK = app.compose.ComposeInterop.wsPadding(androidx.compose.ui.Modifier.Companion, 4, 0.0F, 0.0F, 0.0F);
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the Column the width left over after the
                    // marker and the Checkout label are measured.
                    androidx.compose.ui.Modifier modifierWeighted = modifierK.then(new LayoutWeightElement(1.0F, true));
                    androidx.compose.ui.layout.MeasurePolicy measurePolicyA = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    // A second hash is read inside the open Row, so the Column's node gets its own
                    // key hash.
                    int hashCode2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalsL2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierWeighted);
                    // Starts the Column node nested in the still-open Row. It must end before the
                    // Checkout label is emitted, so that the label becomes the Row's next child
                    // and not the Column's.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeInterop.updaterSet(measurePolicyA, setMeasurePolicy, composer);
                    app.compose.ComposeInterop.updaterSet(compositionLocalsL2, setLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                        support.ObjectSupport.setCompositeKeyHash(hashCode2, composer, hashCode2, measureBlock);
                    }
                    app.compose.ComposeInterop.updaterSet(modifierMaterialize2, setModifier, composer);
                    app.compose.ComposeInterop.wsText(workspaceGitRef.name, null, 0L, 0.0F, null, androidx.compose.ui.text.font.FontFamily.Companion.getMonospace(), 0.0F, null, 0.0F, 2, false, 1, 0, ((androidx.compose.material3.Typography) composer.consume(typography)).getBodySmall(), 110462, composer, 0, 0);
                    // The types "local" and "remote" become labels chosen by strings.pick from an
                    // English and a Chinese text; any other type is shown unchanged. The type must
                    // be non-null, or equals throws.
                    String refType = workspaceGitRef.type;
                    Language strings = this.strings;
                    if (refType.equals("local")) {
                        refType = strings.pick("Local", "本地");
                    } else if (refType.equals("remote")) {
                        refType = strings.pick("Remote", "远程");
                    }
                    app.compose.ComposeInterop.wsText(refType, null, app.compose.ComposeInterop.wsOnSurfaceVariant(((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()))), 0.0F, null, null, 0.0F, null, 0.0F, 0, false, 0, 0, ((androidx.compose.material3.Typography) composer.consume(typography)).getLabelSmall(), 131066, composer, 0, 0);
                    // Closes the Column; the Row stays open for the Checkout label.
                    composer.endNode();
                    // A current ref gets no action, only an empty group with its own key, so the
                    // two cases use different group layouts.
                    if (!workspaceGitRef.current) {
                        composer.startReplaceGroup(-962918720);
                        String strA = strings.pick("Checkout", "检出");
                        boolean z = this.colors.isAvailable();
                        SessionState repoState = this.repoState;
                        // Uses the same keys as the history click action, with the ref in place of
                        // the history item.
                        boolean changed2 = composer.changedInstance(this.repository) | composer.changedInstance(repoState) | composer.changedInstance(this.viewModel) | composer.changed(this.navigator) | composer.changed(strings.ordinal()) | composer.changed(workspaceGitRef);

                        Object nextValue6 = composer.rememberedValue();

                        if (changed2 || nextValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            GitActionLauncher action = new GitActionLauncher(
                                    workspaceGitRef,
                                    repoState,
                                    this.repository,
                                    this.viewModel,
                                    this.navigator,
                                    strings,
                                    this.changesFilter,
                                    this.historyFilter,
                                    this.onSelect
                            );
                            composer.updateRememberedValue(action);
                            nextValue6 = action;
                        }
                        // The label receives isAvailable() as its second argument and the cached
                        // action as its click callback.
                        ChatComposables.drawPathLabel(strA, z, (Function0) nextValue6, composer, 0);
                    } else {
                        composer.startReplaceGroup(125497299);
                    }
                    composer.endReplaceGroup();
                    // Closes the Row, and the divider follows it inside the item group.
                    composer.endNode();
                    app.compose.ComposeInterop.wsHorizontalDivider(null, 0.0F, 0L, 7, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }



    }

    /**
     * Constructor for history rows; it sets kind 0 and takes Language after the keyboard
     * controller.
     */
    public ListItemsContent(
            List items,
            WorkspaceAvailabilityPolicy colors,
            app.relay.RelaySessionViewModel repository,
            SessionState repoState,
            androidx.compose.ui.focus.FocusManager viewModel,
            androidx.compose.ui.platform.SoftwareKeyboardController navigator,
            Language strings,
            androidx.compose.runtime.MutableState changesFilter,
            androidx.compose.runtime.MutableState historyFilter,
            androidx.compose.runtime.MutableState onSelect
    ) {
        this.kind = 0;
        this.items = items;
        this.colors = colors;
        this.repository = repository;
        this.repoState = repoState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.strings = strings;
        this.changesFilter = changesFilter;
        this.historyFilter = historyFilter;
        this.onSelect = onSelect;
    }
}
