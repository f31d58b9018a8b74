package app.workspace;

import actions.LaunchSaveAction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.workspace2.BoolValue;
import protocol.ChannelSubscription;
import app.workspace2.DelimitedTable;
import app.workspace2.JsonValue;
import app.workspace2.ListingSource;
import app.workspace2.MapValue;
import app.workspace2.NullValue;
import app.workspace2.SessionState;
import app.workspace2.SourceSegment;
import app.workspace2.StringValue;
import app.workspace2.TokenKind;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceDiffLine;
import app.workspace2.WorkspaceDiffPreview;
import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceOperation;
import app.workspace2.WorkspaceRequestToken;
import app.workspace2.WorkspaceSourceLine;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceTextFindState;
import app.workspace2.WorkspaceTextHighlight;
import app.workspace2.WorkspaceTextMatch;

import app.relay.ItemOptions;
import app.relay.RelaySessionViewModel;
import app.relay.WorkspaceUtils;

import app.relay2.Language;

import app.terminal.ConfigAction;
import terminal.SaveResultCallback;

import app.ui.ContentLambda;
import app.ui.ContentSlot;
import ui.ResponseHandler;
import app.ui.StateSetter;

import util.DiffParser;

/**
 * Stateless composables and helpers for the workspace chat: status tabs, image preview, diff and
 * find-highlight text, and workspace tool requests.
 */
public abstract class ChatComposables {
    public static final d1.f contentLambda;
    public static final d1.f secondContentLambda;
    public static final d1.f thirdContentLambda;

    /**
     * Asks the relay for a new shell sized 80 columns by 24 rows. The response goes to a
     * ShellSnapshotHandler.
     */
    public static final void createShellSession(ItemOptions callbacks, SessionState state) {
        // Flags 48 = 0x10 | 0x20: onComplete is dropped and the channel becomes "shell_create".
        // The fresh UUID is still used as the request id.
        sendToolRequest(callbacks, state, new WorkspaceOperation("shell_create", new MapValue(kotlin.collections.ArraysKt.toList(new kotlin.Pair[] {
            new kotlin.Pair("cols", new UIntValue(80L)),
            new kotlin.Pair("rows", new UIntValue(24L))
        }))), UUID.randomUUID().toString(), null, null, new ShellSnapshotHandler(0, callbacks, state), 48);
    }

    /**
     * Tab button for one row. Bit 0x20 of cursor marks status as omitted, in which case it is
     * treated as null.
     */
    public static final void drawStatusButton(
        final ListingSource rowState,
        final ListingSource widthState,
        final u1.f style,
        final ItemOptions options,
        final Language language,
        final Integer status,
        v0.r_2 layout,
        int encoding,
        int cursor
    ) {
        layout.a0(1138875971);
        int dirty = encoding | (layout.d(widthState == null ? -1 : widthState.ordinal()) ? 32 : 16)
                | (layout.f(style) ? 256 : 128)
                | (layout.f(options) ? 2048 : 1024) | (layout.d(language.ordinal()) ? 16384 : 8192);
        // With the default bit set, status is never compared, so its dirty bits are forced to
        // "unchanged".
        int statusDefault = cursor & 0x20;
        int dirtyAll;
        Integer status2;
        if (statusDefault != 0) {
            dirtyAll = dirty | 0x30000;
            status2 = status;
        } else {
            status2 = status;
            dirtyAll = dirty | (layout.f(status) ? 131072 : 65536);
        }
        if (layout.R(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (statusDefault != 0) {
                status2 = null;
            }
            // Reference comparison: the tab is selected only when both values are the same
            // instance.
            boolean selected = widthState == rowState;
            boolean optionsChanged = (dirtyAll & 0x1c00) == 2048;
            Object rememberedValue2 = layout.O();
            // The click action is rebuilt only when options changed, so it keeps its identity
            // across recompositions.
            if (optionsChanged || rememberedValue2 == v0.n_2.a) {
                rememberedValue2 = new NavigateAction(options, rowState, 3);
                layout.j0(rememberedValue2);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue2;
            h1.q_2 modifier = h1.n_2.a;
            r0.o2_2.e(onClick,
                    androidx.compose.foundation.layout.d_2.k(modifier, 38)
                    .d(selected ? a.a_2.n(modifier, 1.5f, o1.g0_2.d(4294937149L), z.e_2.a(9)) : modifier), false, null, null,
                    d1.l_2.d(1139773665, new TabItemContent(style, rowState, language, selected, status2), layout), layout, 1572864, 60);
        } else {
            layout.U();
        }
        // The restart lambda gets status2, so a defaulted status is passed back as null.
        v0.p1_2 scope = layout.t();
        if (scope != null) {
            scope.d = new ConfigAction(rowState, widthState, style, options, language, status2, encoding, cursor);
        }
    }

    /**
     * Zoomable and pannable bitmap preview. Tapping it calls the remembered save action. Nothing
     * is drawn when the bytes do not decode.
     */
    public static final void imagePreview(final byte[] bytes, h1.q_2 modifier2, final kotlin.jvm.functions.Function0 function0, v0.r_2 layout, int encoding) {
        layout.a0(-886635577);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.h(bytes) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.f(modifier2) ? 32 : 16;
        }
        if ((encoding & 0x180) == 0) {
            dirty |= layout.h(function0) ? 256 : 128;
        }
        v0.p1_2 scope;
        if (layout.R(dirty & 1, (dirty & 0x93) != 146)) {
            // The key is the content hash of the array, not its identity, so a new array with the
            // same hash does not trigger a decode.
            boolean bytesChanged = layout.d(Arrays.hashCode(bytes));
            Object rememberedImage = layout.O();
            v0.s0_2 empty = v0.n_2.a;
            if (bytesChanged || rememberedImage == empty) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    rememberedImage = new o1.f(bitmap);
                } else {
                    rememberedImage = null;
                }
                layout.j0(rememberedImage);
            }
            o1.f image = (o1.f) rememberedImage;
            // Undecodable bytes leave a remembered null. The method returns before any zoom or
            // save state is created, and registers restart variant 0.
            if (image == null) {
                scope = layout.t();
                if (scope != null) {
                    scope.d = new ByteFileWriter(bytes, modifier2, function0, encoding, 0);
                }
                return;
            }
            // Zoom and offsets are remembered without keys, so they survive a change of image.
            Object rememberedScale = layout.O();
            if (rememberedScale == empty) {
                rememberedScale = new v0.a1_2(1.0F);
                layout.j0(rememberedScale);
            }
            v0.a1_2 scale = (v0.a1_2) rememberedScale;
            Object rememberedOffsetX = layout.O();
            if (rememberedOffsetX == empty) {
                rememberedOffsetX = new v0.a1_2(0.0F);
                layout.j0(rememberedOffsetX);
            }
            v0.a1_2 offsetX = (v0.a1_2) rememberedOffsetX;
            Object rememberedOffsetY = layout.O();
            if (rememberedOffsetY == empty) {
                rememberedOffsetY = new v0.a1_2(0.0F);
                layout.j0(rememberedOffsetY);
            }
            v0.a1_2 offsetY = (v0.a1_2) rememberedOffsetY;
            Object rememberedSaving = layout.O();
            if (rememberedSaving == empty) {
                rememberedSaving = v0.b_2.s(Boolean.FALSE);
                layout.j0(rememberedSaving);
            }
            v0.w0_2 saving = (v0.w0_2) rememberedSaving;
            Context context = (Context) layout.j(h2.r0_2.b);
            androidx.lifecycle.i0_2 contract = new androidx.lifecycle.i0_2(11);
            // (dirty & 0x380) == 256 means function0 was reported changed. Only then is the save
            // callback rebuilt.
            int callbackBits = dirty & 0x380;
            boolean callbackChanged = callbackBits == 256;
            Object rememberedCallback = layout.O();
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = new SaveResultCallback(function0, saving, 1);
                layout.j0(rememberedCallback);
            }
            c.d_2 launcher = n6.a_2.D(contract, (kotlin.jvm.functions.Function1) rememberedCallback, layout);
            boolean actionChanged = layout.h(context) | layout.h(launcher) | (callbackBits == 256);
            Object rememberedAction = layout.O();
            if (actionChanged || rememberedAction == empty) {
                LaunchSaveAction action = new LaunchSaveAction(context, launcher, function0, saving, 7);
                layout.j0(action);
                rememberedAction = action;
            }
            kotlin.jvm.functions.Function0 onSave = (kotlin.jvm.functions.Function0) rememberedAction;
            h1.q_2 transformed = androidx.compose.ui.graphics.a_2.c(modifier2, scale.h(), scale.h(), 0.0F, offsetX.h(), offsetY.h(), 0.0F, null,
                    524260);
            // The drag handler is created once. It only needs the three state holders, which never
            // change identity.
            Object rememberedHandler = layout.O();
            if (rememberedHandler == empty) {
                rememberedHandler = new DragGestureHandler2(scale, offsetX, offsetY);
                layout.j0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            h1.q_2 withTransform = a2.l0_2.b(transformed, unit, handler);
            // The tap handler depends on onSave, so it is rebuilt whenever the save action
            // changes.
            boolean onSaveChanged = layout.f(onSave);
            Object rememberedTapHandler = layout.O();
            if (onSaveChanged || rememberedTapHandler == empty) {
                rememberedTapHandler = new r0.o1_2(onSave, 2);
                layout.j0(rememberedTapHandler);
            }
            h1.q_2 withGestures = a2.l0_2.b(withTransform, unit, (PointerInputEventHandler) rememberedTapHandler);
            h1.h_2 alignment = h1.c_2.h;
            boolean imageChanged = layout.f(image);
            Object rememberedPainter = layout.O();
            if (imageChanged || rememberedPainter == empty) {
                Bitmap source = image.a;
                // Width in the high 32 bits, height in the low 32 bits
                long size = (long) source.getWidth() << 32 | source.getHeight() & 0xffffffffL;
                // For a 640x480 bitmap, size = 640L << 32 | 480 = 0x00000280000001E0.
                t1.a_2 painter = new t1.a_2(image, size);
                painter.g = 1;
                layout.j0(painter);
                rememberedPainter = painter;
            }
            a.a_2.d((t1.a_2) rememberedPainter, withGestures, alignment, e2.j_2.a, 1.0F, layout, 24624, 0);
        } else {
            layout.U();
        }
        scope = layout.t();
        if (scope == null) {
            return;
        }
        scope.d = new ByteFileWriter(bytes, modifier2, function0, encoding, 1);
    }

    /**
     * Requests the diff of one changed path, in its staged or unstaged form, through sendRequest.
     * The StateSetter wraps isSelected.
     */
    public static final void gitDiff(
        final v0.w0_2 isSelected,
        final ItemOptions options,
        final SessionState state,
        final m1.i_2 handler,
        final h2.o2_2 formState,
        final Language language,
        final v0.w0_2 flag,
        final WorkspaceGitChange change
    ) {
        // max_bytes 786432 is 768 * 1024, or 768 KiB. cursor is sent explicitly as null.
        sendRequest(
            options, state, handler, formState, language, isSelected, flag,
            new WorkspaceOperation("git_diff", new MapValue(kotlin.collections.ArraysKt.toList(new kotlin.Pair[] {
                new kotlin.Pair("target", new MapValue(kotlin.collections.ArraysKt.asList(new kotlin.Pair[] {
                    new kotlin.Pair("kind", new StringValue("path")),
                    new kotlin.Pair("path", new StringValue(change.path)),
                    new kotlin.Pair("staged", new BoolValue(change.staged))
                }))),
                new kotlin.Pair("cursor", NullValue.INSTANCE),
                new kotlin.Pair("max_bytes", new UIntValue(786432L))
            }))),
            null, new StateSetter(isSelected, 23)
        );
    }

    /**
     * Renders source lines with find matches marked. n is the width for the line number, n2 and n3
     * style the number and separator, and n4 and n5 color token kinds 0 and 4. n6 and n7 go into
     * the style of non-current and current matches.
     */
    public static final r2.g_2 buildDiffText(
        List list,
        int n,
        long n2,
        long n3,
        long n4,
        long n5,
        WorkspaceTextFindState workspaceTextFindState,
        long n6,
        long n7
    ) {
        Iterable matches = workspaceTextFindState.matches;
        ArrayList highlights = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matches, 10));
        int matchIndex = 0;
        for (Object element : matches) {
            int nextMatchIndex = matchIndex + 1;
            // The index wraps negative only after Integer.MAX_VALUE elements. That case is
            // reported rather than silently misnumbered.
            if (matchIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceTextMatch match = (WorkspaceTextMatch) element;
            Integer current;
            // A null currentIndex marks no match as current. Otherwise exactly the match at that
            // position is current.
            highlights.add(new WorkspaceTextHighlight(match.offset, match.length, match.line, match.column,
                    (current = workspaceTextFindState.currentIndex) != null && matchIndex == current.intValue()));
            matchIndex = nextMatchIndex;
        }
        // Group the highlights by line so each source line only looks at its own
        LinkedHashMap map = new LinkedHashMap<>();
        int size = highlights.size();
        int highlightIndex = 0;
        while (highlightIndex < size) {
            Object element = highlights.get(highlightIndex);
            highlightIndex++;
            Integer line = ((WorkspaceTextHighlight) element).line;
            // Keys are boxed Integer line numbers. The lookup below uses sourceLine.number, so
            // both must be the same numbering.
            Object group = map.get(line);
            if (group == null) {
                group = new ArrayList<>();
                map.put(line, group);
            }
            ((List) group).add(element);
        }
        r2.d_2 builder = new r2.d_2();
        Iterator iterator = list.iterator();
        int lineIndex = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextLineIndex = lineIndex + 1;
            if (lineIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceSourceLine sourceLine = (WorkspaceSourceLine) element;
            int numberStyle = builder.e(new r2.f0_2(n2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.a(kotlin.text.StringsKt.padStart(String.valueOf(sourceLine.number), n, ' '));
            } finally {
                builder.d(numberStyle);
            }
            int separatorStyle = builder.e(new r2.f0_2(n3, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.a(" \u2502 ");
            } finally {
                builder.d(separatorStyle);
            }
            // Lines without matches iterate an empty collection, so their segments are written in
            // plain style.
            Iterable lineHighlights = (List) map.get(sourceLine.number);
            if (lineHighlights == null) {
                lineHighlights = kotlin.collections.EmptyList.INSTANCE;
            }
            Iterator segments = sourceLine.segments.iterator();
            int column = 0;
            while (segments.hasNext()) {
                SourceSegment segment = (SourceSegment) segments.next();
                TokenKind kind = segment.kind;
                String text = segment.text;
                int ordinal = kind.ordinal();
                long color;
                // Kinds 1 to 3 use fixed colors. Any ordinal above 4 throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                color = n5;
                            } else {
                                color = o1.g0_2.d(4280908287L);
                            }
                        } else {
                            color = o1.g0_2.d(4281240407L);
                        }
                    } else {
                        color = o1.g0_2.d(4288433612L);
                    }
                } else {
                    color = n4;
                }
                // Highlight columns are offsets across the whole line, so each segment is mapped
                // to [column, segmentEnd).
                int segmentEnd = text.length() + column;
                int written = 0;
                // Each highlight is clipped to the segment. Example: segment "hello" at column 10
                // with a highlight at column 12, length 5, gives 12..15, local 2..5: "he" plain,
                // "llo" marked. Text is emitted exactly once only if the line's highlights are in
                // ascending column order and do not overlap.
                for (WorkspaceTextHighlight highlight : (Iterable<WorkspaceTextHighlight>) lineHighlights) {
                    int start = Math.max(column, highlight.column);
                    int end = Math.min(segmentEnd, highlight.column + highlight.length);
                    if (start < end) {
                        int localStart = start - column;
                        int localEnd = end - column;
                        if (written < localStart) {
                            int plainStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65534));
                            try {
                                String part = text.substring(written, localStart);
                                builder.a(part);
                            } finally {
                                builder.d(plainStyle);
                            }
                        }
                        int highlightStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null,
                                highlight.current ? n7 : n6, null, null, 63486));
                        try {
                            String part = text.substring(localStart, localEnd);
                            builder.a(part);
                        } finally {
                            builder.d(highlightStyle);
                        }
                        // The next plain run starts after this marked part.
                        written = localEnd;
                    }
                }
                // Whatever follows the last overlap, or the whole segment if nothing overlapped,
                // keeps the token color.
                if (written < text.length()) {
                    int restStyle = builder.e(new r2.f0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65534));
                    try {
                        String part = text.substring(written);
                        builder.a(part);
                    } finally {
                        builder.d(restStyle);
                    }
                }
                // The next segment starts where this one ended, so columns stay cumulative across
                // the line.
                column = segmentEnd;
            }
            // The newline is written between lines only, never after the last.
            if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(list)) {
                builder.d.append('\n');
            }
            lineIndex = nextLineIndex;
        }
        return builder.f();
    }

    /**
     * Parses a unified diff and colors each line by kind. Kinds 1 to 3 also get a tinted
     * background.
     */
    public static final r2.g_2 buildAnnotatedText(String content) {
        WorkspaceDiffPreview workspaceDiffPreview = DiffParser.parseDiff(content);
        r2.d_2 builder = new r2.d_2();
        ArrayList diffLines = workspaceDiffPreview.lines;
        int size = diffLines.size();
        int lineIndex = 0;
        int position = 0;
        while (position < size) {
            Object element = diffLines.get(position);
            position++;
            int nextLineIndex = lineIndex + 1;
            if (lineIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WorkspaceDiffLine workspaceDiffLine = (WorkspaceDiffLine) element;
            int ordinal = workspaceDiffLine.kind.ordinal();
            long textColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            textColor = o1.r_2.i;
                        } else {
                            textColor = o1.g0_2.d(4292433751L);
                        }
                    } else {
                        textColor = o1.g0_2.d(4281772134L);
                    }
                } else {
                    textColor = o1.g0_2.d(4288441054L);
                }
            } else {
                textColor = o1.g0_2.d(4283272703L);
            }
            int kindOrdinal = workspaceDiffLine.kind.ordinal();
            // Kinds 0 and 4 and all others fall back to o1.r_2.i.
            long background = kindOrdinal != 1
                    ? kindOrdinal != 2 ? kindOrdinal != 3 ? o1.r_2.i : o1.g0_2.c(383342423) : o1.g0_2.c(372680806)
                    : o1.g0_2.c(345795294);
            int style = builder.e(new r2.f0_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, background, null, null, 63486));
            try {
                String str2 = workspaceDiffLine.text;
                // An empty line becomes one space so the styled span has a character to carry.
                if (str2.length() == 0) {
                    str2 = " ";
                }
                builder.a(str2);
                // The newline is added inside the pushed style, so the line break carries the
                // line's background.
                if (lineIndex < kotlin.collections.CollectionsKt.getLastIndex(diffLines)) {
                    builder.d.append('\n');
                }
            } finally {
                builder.d(style);
            }
            lineIndex = nextLineIndex;
        }
        return builder.f();
    }

    /**
     * Sends a workspace operation on a channel. Flag bits: 8 drops requestId, 0x10 drops
     * onComplete, 0x20 uses the operation name as the channel. Only one subscription per channel
     * is kept.
     */
    public static void sendToolRequest(
        ItemOptions itemOptions,
        SessionState sessionState,
        WorkspaceOperation workspaceOperation,
        String requestId,
        kotlin.jvm.functions.Function1 onComplete,
        String channel,
        kotlin.jvm.functions.Function1 onResponse,
        int defaults
    ) {
        String requestId2 = (defaults & 8) != 0 ? null : requestId;
        kotlin.jvm.functions.Function1 onComplete2 = (defaults & 0x10) != 0 ? null : onComplete;
        String channel2;
        if ((defaults & 0x20) != 0) {
            channel2 = workspaceOperation.name;
        } else {
            channel2 = channel;
        }
        boolean connected = sessionState.connected;
        LinkedHashMap channelTokens = sessionState.channelTokens;
        Map subscriptions = sessionState.subscriptions;
        // When disconnected nothing is sent and the counter stays unchanged.
        if (!connected) {
            return;
        }
        // The sequence is incremented before use, so the first request gets 1.
        sessionState.requestCounter += 1L;
        String tokenId = UUID.randomUUID().toString();
        long sequence = sessionState.requestCounter;
        WorkspaceRequestToken workspaceRequestToken = new WorkspaceRequestToken(tokenId, sequence, channel2);
        // Any earlier request on the same channel is cancelled before the new one starts.
        ChannelSubscription previous = (ChannelSubscription) subscriptions.remove(channel2);
        if (previous != null) {
            previous.handle.a();
        }
        Long sequenceValue = Long.valueOf(sequence);
        // The token is recorded before openWorkspace, so the check below can tell whether the
        // channel was taken over during the call.
        channelTokens.put(channel2, new kotlin.Pair(tokenId, sequenceValue));
        Set channels = sessionState.activeChannels();
        // A new set replaces the old value, so flow collectors see a changed value. The
        // LinkedHashSet keeps existing channels in order and appends this one.
        int capacity = kotlin.collections.MapsKt.mapCapacity(channels.size() + 1);
        AbstractCollection collection = new LinkedHashSet<>(capacity);
        collection.addAll((Collection) channels);
        collection.add(channel2);
        sessionState.activeChannelsFlow.setValue(collection);
        ResponseHandler responseHandler = new ResponseHandler(sessionState, workspaceRequestToken, onResponse, onComplete2, workspaceOperation, 6);
        ChannelSubscription subscription = ((RelaySessionViewModel) itemOptions).openWorkspace(workspaceOperation, requestId2, responseHandler);
        Object latest = channelTokens.get(channel2);
        Long expectedSequence = Long.valueOf(sequence);
        // Keep the subscription only if no newer request took over the channel meanwhile
        if (Objects.equals(latest, new kotlin.Pair(tokenId, expectedSequence))) {
            subscriptions.put(channel2, subscription);
            return;
        }
        // A newer request owns the channel, so this subscription is closed at once instead of
        // being stored.
        subscription.handle.a();
    }

    /**
     * Returns null when the payload is not a map or its "kind" is not the string "text". Returns
     * "" when kind is "text" but "content" is missing or not a string.
     */
    public static final String textContent(WorkspaceTaggedValue taggedValue) {
        JsonValue payload = taggedValue.payload;
        boolean isMap = payload instanceof MapValue;
        String text = null;
        MapValue mapValue;
        if (isMap) {
            mapValue = (MapValue) payload;
        } else {
            mapValue = null;
        }
        if (mapValue != null) {
            JsonValue kind = mapValue.get("kind");
            StringValue kindString;
            if (kind instanceof StringValue) {
                kindString = (StringValue) kind;
            } else {
                kindString = null;
            }
            if (Objects.equals(kindString != null ? kindString.value : null, "text")) {
                JsonValue contentValue = mapValue.get("content");
                StringValue contentString;
                if (contentValue instanceof StringValue) {
                    contentString = (StringValue) contentValue;
                } else {
                    contentString = null;
                }
                if (contentString != null) {
                    text = contentString.value;
                }
                if (text == null) {
                    return "";
                }
                return text;
            }
        }
        return null;
    }

    /**
     * Renders a DelimitedTable inside a single ContentSlot. Recomposition is skipped when neither
     * table nor modifier changed.
     */
    public static final void renderBlock(final DelimitedTable table, h1.q_2 modifier2, v0.r_2 layout, int encoding) {
        layout.a0(-605914635);
        int dirty;
        if ((encoding & 6) == 0) {
            dirty = (layout.h(table) ? 4 : 2) | encoding;
        } else {
            dirty = encoding;
        }
        if ((encoding & 0x30) == 0) {
            dirty |= layout.f(modifier2) ? 32 : 16;
        }
        if (layout.R(dirty & 1, (dirty & 0x13) != 18)) {
            l0.a1_2.b(null, d1.l_2.d(-1594585512, new ContentSlot(15, modifier2, table), layout), layout, 48, 1);
        } else {
            layout.U();
        }
        v0.p1_2 scope = layout.t();
        if (scope != null) {
            scope.d = new ContentLambda(encoding, 6, table, modifier2);
        }
    }
}
