/*
 * Turns an outgoing payload into a MessagePack Value tree. serializeMessage is the entry point:
 * Heartbeat becomes its bare kind string, and every other payload is wrapped under its kind() key
 * around the body map built by payloadFields. payloadFields and streamMessage dispatch with
 * instanceof chains. They share the field builders (input, resize, resume, snapshot, patch and
 * others), so a V2 payload and the matching nested stream message get the same field layout. Leaf
 * helpers decide the numeric and nil forms, record and tagged build the maps, and toUtf8Bytes
 * writes the finished tree. A type that no branch matches throws IllegalArgumentException.
 */
package serialization;

import app.workspace2.Failure;
import app.workspace2.Generic;
import app.workspace2.ShellOutput;
import app.workspace2.Success;
import app.workspace2.WorkspaceEventEnvelope;
import app.workspace2.WorkspaceOperation;
import app.workspace2.WorkspaceRequestEnvelope;
import app.workspace2.WorkspaceResponseEnvelope;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceWireError;
import app.util.CoreUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import protocol.AppendScrollback;
import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.CellAttr;
import protocol.CellRun;
import protocol.ClearRange;
import protocol.CliMetadataPayload;
import protocol.CliStatus;
import protocol.Color;
import protocol.CursorState;
import protocol.DefaultColor;
import protocol.Heartbeat;
import protocol.HelloAck;
import protocol.HelloV2;
import protocol.IndexedColor;
import protocol.InputAckV2;
import protocol.InputEventV2;
import protocol.IntVal;
import protocol.MapVal;
import protocol.NullValue;
import protocol.PaletteState;
import protocol.Payload;
import protocol.ProtocolRejectV2;
import protocol.PutCells;
import protocol.RelayInput;
import protocol.RelayInputAck;
import protocol.RelayPatch;
import protocol.RelayPayload;
import protocol.RenderAck;
import protocol.RenderAckV2;
import protocol.ReplaceRow;
import protocol.RequestSnapshot;
import protocol.RequestSnapshotV2;
import protocol.RequestTranscriptV2;
import protocol.Resize;
import protocol.ResizeAck;
import protocol.ResizeAckV2;
import protocol.ResizeEventV2;
import protocol.Resume;
import protocol.ResumeAccepted;
import protocol.ResumeAcceptedV2;
import protocol.ResumeV2;
import protocol.Rgb;
import protocol.ScrollRegion;
import protocol.SetCursor;
import protocol.SetMode;
import protocol.SetPalette;
import protocol.SetTitle;
import protocol.SnapshotMessage;
import protocol.Str;
import protocol.SwitchAltScreen;
import protocol.TerminalCell;
import protocol.TerminalModes;
import protocol.TerminalPatchV2;
import protocol.TerminalPatch;
import protocol.TerminalRow;
import protocol.TerminalSnapshot;
import protocol.TerminalSnapshotV2;
import protocol.TerminalStream;
import protocol.TerminalStreamPayload;
import protocol.TerminalTranscriptEntryV2;
import protocol.TerminalTranscriptFrameFragmentV2;
import protocol.TranscriptChunkV2;
import protocol.UIntVal;
import protocol.Value;
import protocol.WorkspaceEventPayload;
import protocol.WorkspaceRequestPayload;
import protocol.WorkspaceResponsePayload;

/**
 * Encodes app-level payloads to MessagePack. The layout mirrors the outer relay frames: a payload
 * with fields is a one-entry map {type: {snake_case_field: value, ...}} in class field order, a
 * payload without fields is the bare type string. Unsigned numbers are uints, signed ones ints,
 * byte arrays bin, absent optional fields nil, enums their wire string, nested records maps and
 * lists arrays. A class that only wraps one record (TerminalSnapshotV2, TerminalPatchV2,
 * TerminalStreamPayload, CliMetadataPayload, the workspace payloads, Success, Failure, Generic and the
 * stream messages Snapshot, Patch, Resume) is written as the wrapped record's map.
 * app.ui.IconStyleKt.decodePayload is the inverse.
 */
public final class MessageSerializer {

    /**
     * The class has only static members; the private constructor stops it from being instantiated.
     */
    private MessageSerializer() {
    }

    /**
     * The outer key is whatever msg.kind() returns, so the tag comes from the payload class itself
     * rather than from this class.
     */
    public static Value serializeMessage(Payload msg) {
        // A null message throws here, before any dispatch.
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Heartbeat is the one payload written without a body: the result is the kind string
        // itself, not a map.
        if (msg instanceof Heartbeat) {
            return new Str(msg.kind());
        }
        return tagged(msg.kind(), payloadFields(msg));
    }

    // Despite the name, this is the MessagePack writer's output, not UTF-8 text.
    public static byte[] toUtf8Bytes(Value value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return encoding.IconStyleKt.encode(value);
    }

    /**
     * Each branch returns only the body map; serializeMessage adds the outer kind key around it. A
     * payload that matches no branch reaches the throw at the end.
     */
    private static MapVal payloadFields(Payload msg) {
        if (msg instanceof HelloV2) {
            HelloV2 hello = (HelloV2) msg;
            return record(
                    field("protocol_versions", versionList(hello.protocolVersions)),
                    field("capabilities", capabilityList(hello.capabilities)));
        }
        if (msg instanceof HelloAck) {
            HelloAck ack = (HelloAck) msg;
            // Only the low 16 bits of the version are written, so a value read as a negative short
            // goes out unsigned; for example -1 becomes 65535.
            return record(
                    field("selected_protocol_version", new UIntVal(ack.selectedProtocolVersion & 0xFFFF)),
                    field("capabilities", capabilityList(ack.capabilities)));
        }
        if (msg instanceof ProtocolRejectV2) {
            ProtocolRejectV2 reject = (ProtocolRejectV2) msg;
            return record(
                    field("reason", new Str(reject.reason)),
                    field("supported_versions", versionList(reject.supportedVersions)));
        }
        if (msg instanceof ResumeV2) {
            return resumeFields((ResumeV2) msg);
        }
        if (msg instanceof ResumeAcceptedV2) {
            ResumeAcceptedV2 accepted = (ResumeAcceptedV2) msg;
            // The same builder serves the nested resume_accepted stream message, so the two forms
            // cannot drift apart.
            return resumeAcceptedFields(accepted.mode, accepted.targetStateSeq);
        }
        if (msg instanceof TerminalSnapshotV2) {
            return snapshotFields(((TerminalSnapshotV2) msg).snapshot);
        }
        if (msg instanceof TerminalPatchV2) {
            return patchFields(((TerminalPatchV2) msg).patch);
        }
        if (msg instanceof RenderAckV2) {
            RenderAckV2 ack = (RenderAckV2) msg;
            return renderAckFields(ack.terminalRunId, ack.snapshotId, ack.appliedStateSeq);
        }
        if (msg instanceof RequestSnapshotV2) {
            RequestSnapshotV2 request = (RequestSnapshotV2) msg;
            // cols and rows go through u32, so a negative int would be written as a large unsigned
            // number, for example -1 as 4294967295.
            return requestSnapshotFields(request.terminalRunId, request.reason, request.cols, request.rows);
        }
        if (msg instanceof RequestTranscriptV2) {
            RequestTranscriptV2 request = (RequestTranscriptV2) msg;
            return record(
                    field("terminal_run_id", new Str(request.terminalRunId)),
                    field("before_entry_id", optU64(request.beforeEntryId)),
                    field("max_entries", u32(request.maxEntries)));
        }
        if (msg instanceof TranscriptChunkV2) {
            TranscriptChunkV2 chunk = (TranscriptChunkV2) msg;
            // Entries keep their list order, and each one is cast to TerminalTranscriptEntryV2, so
            // any other element type throws ClassCastException.
            ArrayList entries = new ArrayList(chunk.entries.size());
            for (Object entry : chunk.entries) {
                entries.add(transcriptEntry((TerminalTranscriptEntryV2) entry));
            }
            return record(
                    field("terminal_run_id", new Str(chunk.terminalRunId)),
                    field("before_entry_id", optU64(chunk.beforeEntryId)),
                    field("entries", new ArrayValue(entries)),
                    field("attrs", attrList(chunk.attrs)),
                    field("has_more", new BoolVal(chunk.hasMore)));
        }
        if (msg instanceof InputEventV2) {
            InputEventV2 input = (InputEventV2) msg;
            return inputFields(input.inputStreamId, input.inputSeq, input.bytes);
        }
        if (msg instanceof InputAckV2) {
            InputAckV2 ack = (InputAckV2) msg;
            return inputAckFields(ack.inputStreamId, ack.highestContiguousInputSeq);
        }
        if (msg instanceof ResizeEventV2) {
            ResizeEventV2 resize = (ResizeEventV2) msg;
            return resizeFields(resize.resizeSeq, resize.cols, resize.rows, resize.inputStreamId, resize.lastInputAck);
        }
        if (msg instanceof ResizeAckV2) {
            // The only field is the resize sequence, written unsigned.
            return record(field("resize_seq", new UIntVal(((ResizeAckV2) msg).resizeSeq)));
        }
        if (msg instanceof TerminalStreamPayload) {
            // The nested message carries its own one-key tag, produced by streamMessage.
            TerminalStream stream = ((TerminalStreamPayload) msg).stream;
            return record(
                    field("stream_id", new Str(stream.streamId)),
                    field("message", streamMessage(stream.message)));
        }
        if (msg instanceof CliStatus) {
            CliStatus status = (CliStatus) msg;
            // cpu_percent_x10 is masked to 16 bits like the protocol version. A process name that
            // is absent is written as nil.
            return record(
                    field("cpu_percent_x10", new UIntVal(status.cpuPercentX10 & 0xFFFF)),
                    field("memory_bytes", new UIntVal(status.memoryBytes)),
                    field("rx_bytes_per_second", new UIntVal(status.rxBytesPerSecond)),
                    field("tx_bytes_per_second", new UIntVal(status.txBytesPerSecond)),
                    field("process_name", optStr(status.processName)),
                    field("collected_at_unix_milliseconds", new UIntVal(status.collectedAtUnixMilliseconds)));
        }
        if (msg instanceof CliMetadataPayload) {
            CliMetadataPayload metadata = (CliMetadataPayload) msg;
            // Only project_id is optional and becomes nil when null; project_path is always
            // written as a string.
            return record(
                    field("project_path", new Str(metadata.metadata.projectPath)),
                    field("project_id", optStr(metadata.metadata.projectId)));
        }
        if (msg instanceof WorkspaceRequestPayload) {
            WorkspaceRequestEnvelope envelope = ((WorkspaceRequestPayload) msg).envelope;
            WorkspaceOperation operation = envelope.operation;
            // The operation nests as its own map. args are converted by CoreUtils.toRuntimeValue,
            // or written as nil when null, so the key is present either way.
            return record(
                    field("request_id", new Str(envelope.requestId)),
                    field("project_id", new Str(envelope.projectId)),
                    field("deadline_unix_ms", new UIntVal(envelope.deadlineUnixMs)),
                    field("idempotency_key", optStr(envelope.idempotencyKey)),
                    field("operation", record(
                            field("op", new Str(operation.op)),
                            field("args", operation.args != null ? CoreUtils.toRuntimeValue(operation.args) : NullValue.INSTANCE))));
        }
        if (msg instanceof WorkspaceResponsePayload) {
            WorkspaceResponseEnvelope envelope = ((WorkspaceResponsePayload) msg).envelope;
            Value result;
            // The result becomes a one-key map tagged success or failure, so the receiver tells
            // them apart by key alone. Any other result subtype throws.
            if (envelope.result instanceof Success) {
                result = tagged("success", taggedValueFields(((Success) envelope.result).value));
            } else if (envelope.result instanceof Failure) {
                // A failure carries code, message and the retryable flag, all written as they are.
                WorkspaceWireError error = ((Failure) envelope.result).error;
                result = tagged("failure", record(
                        field("code", new Str(error.code)),
                        field("message", new Str(error.message)),
                        field("retryable", new BoolVal(error.retryable))));
            } else {
                throw new IllegalArgumentException("Unsupported workspace result: " + envelope.result);
            }
            return record(
                    field("request_id", new Str(envelope.requestId)),
                    field("project_id", new Str(envelope.projectId)),
                    field("result", result));
        }
        if (msg instanceof WorkspaceEventPayload) {
            WorkspaceEventEnvelope envelope = ((WorkspaceEventPayload) msg).envelope;
            Value event;
            // The event is tagged in the same way, as generic or shell_output; the output bytes
            // are written as MessagePack bin.
            if (envelope.event instanceof Generic) {
                event = tagged("generic", taggedValueFields(((Generic) envelope.event).tagged));
            } else if (envelope.event instanceof ShellOutput) {
                ShellOutput output = (ShellOutput) envelope.event;
                event = tagged("shell_output", record(
                        field("shell_id", new Str(output.shellId)),
                        field("output_seq", new UIntVal(output.outputSeq)),
                        field("bytes", new BytesValue(output.bytes))));
            } else {
                throw new IllegalArgumentException("Unsupported workspace event: " + envelope.event);
            }
            return record(
                    field("project_id", new Str(envelope.projectId)),
                    field("event_seq", new UIntVal(envelope.eventSeq)),
                    field("event", event));
        }
        // A payload class with no branch above cannot be sent; the exception names its kind.
        throw new IllegalArgumentException("Unsupported payload: " + msg.kind());
    }

    // Terminal-stream messages use the same form, named by their class: input, input_ack, patch,
    // snapshot, render_ack, resize, resize_ack, resume, resume_accepted, request_snapshot.
    private static Value streamMessage(RelayPayload message) {
        // Unlike payloadFields, each result here already carries its one-key tag, because the
        // message sits under the stream's message key.
        if (message instanceof RelayInput) {
            RelayInput input = (RelayInput) message;
            // This uses the same builder as InputEventV2, so the v2 input payload and the nested
            // input share one layout.
            return tagged("input", inputFields(input.inputStreamId, input.inputSeq, input.bytes));
        }
        if (message instanceof RelayInputAck) {
            RelayInputAck ack = (RelayInputAck) message;
            return tagged("input_ack", inputAckFields(ack.inputStreamId, ack.highestContiguousInputSeq));
        }
        if (message instanceof RelayPatch) {
            return tagged("patch", patchFields(((RelayPatch) message).patch));
        }
        if (message instanceof SnapshotMessage) {
            return tagged("snapshot", snapshotFields(((SnapshotMessage) message).snapshot));
        }
        if (message instanceof RenderAck) {
            RenderAck ack = (RenderAck) message;
            return tagged("render_ack", renderAckFields(ack.terminalRunId, ack.snapshotId, ack.appliedStateSeq));
        }
        if (message instanceof Resize) {
            Resize resize = (Resize) message;
            // This uses the same builder as ResizeEventV2, including the input stream id and the
            // last input ack.
            return tagged("resize", resizeFields(resize.resizeSeq, resize.cols, resize.rows, resize.inputStreamId, resize.lastInputAck));
        }
        if (message instanceof ResizeAck) {
            return tagged("resize_ack", record(field("resize_seq", new UIntVal(((ResizeAck) message).resizeSeq))));
        }
        if (message instanceof Resume) {
            // Resume wraps a ResumeV2, so its fields match the top-level resume payload.
            return tagged("resume", resumeFields(((Resume) message).resume));
        }
        if (message instanceof ResumeAccepted) {
            ResumeAccepted accepted = (ResumeAccepted) message;
            return tagged("resume_accepted", resumeAcceptedFields(accepted.mode, accepted.targetStateSeq));
        }
        if (message instanceof RequestSnapshot) {
            RequestSnapshot request = (RequestSnapshot) message;
            return tagged("request_snapshot", requestSnapshotFields(request.terminalRunId, request.reason, request.cols, request.rows));
        }
        // An unmatched stream message throws, and the message is printed into the text.
        throw new IllegalArgumentException("Unsupported terminal stream message: " + message);
    }

    /**
     * terminal_run_id and last_snapshot_id become nil when null; the other three fields are always
     * written.
     */
    private static MapVal resumeFields(ResumeV2 resume) {
        return record(
                field("terminal_run_id", optStr(resume.terminalRunId)),
                field("last_applied_state_seq", new UIntVal(resume.lastAppliedStateSeq)),
                field("last_snapshot_id", optU64(resume.lastSnapshotId)),
                field("input_stream_id", new Str(resume.inputStreamId)),
                field("last_input_ack", new UIntVal(resume.lastInputAck)));
    }

    /**
     * mode is taken as a plain Enum so both accepted forms can share the builder; its wire string
     * comes from enumWireName.
     */
    private static MapVal resumeAcceptedFields(Enum mode, long targetStateSeq) {
        return record(
                field("mode", enumValue(mode)),
                field("target_state_seq", new UIntVal(targetStateSeq)));
    }

    private static MapVal renderAckFields(String terminalRunId, long snapshotId, long appliedStateSeq) {
        return record(
                field("terminal_run_id", new Str(terminalRunId)),
                field("snapshot_id", new UIntVal(snapshotId)),
                field("applied_state_seq", new UIntVal(appliedStateSeq)));
    }

    /**
     * A null run id is written as nil. reason is written as the lower-case constant name, so
     * SEQ_GAP goes out as "seq_gap".
     */
    private static MapVal requestSnapshotFields(String terminalRunId, Enum reason, int cols, int rows) {
        return record(
                field("terminal_run_id", optStr(terminalRunId)),
                field("reason", enumValue(reason)),
                field("cols", u32(cols)),
                field("rows", u32(rows)));
    }

    private static MapVal inputFields(String inputStreamId, long inputSeq, byte[] bytes) {
        return record(
                field("input_stream_id", new Str(inputStreamId)),
                field("input_seq", new UIntVal(inputSeq)),
                field("bytes", new BytesValue(bytes)));
    }

    /**
     * The ack reports the highest input sequence received without a gap, written as a uint.
     */
    private static MapVal inputAckFields(String inputStreamId, long highestContiguousInputSeq) {
        return record(
                field("input_stream_id", new Str(inputStreamId)),
                field("highest_contiguous_input_seq", new UIntVal(highestContiguousInputSeq)));
    }

    private static MapVal resizeFields(long resizeSeq, int cols, int rows, String inputStreamId, long lastInputAck) {
        return record(
                field("resize_seq", new UIntVal(resizeSeq)),
                field("cols", u32(cols)),
                field("rows", u32(rows)),
                field("input_stream_id", new Str(inputStreamId)),
                field("last_input_ack", new UIntVal(lastInputAck)));
    }

    /**
     * The snapshot holds the whole screen state: nested cursor, modes, palette and attribute-table
     * maps, the reset flag, and then two row arrays, scrollback first and screen rows second.
     */
    private static MapVal snapshotFields(TerminalSnapshot snapshot) {
        TerminalModes modes = snapshot.modes;
        return record(
                field("terminal_run_id", new Str(snapshot.terminalRunId)),
                field("snapshot_id", new UIntVal(snapshot.snapshotId)),
                field("state_seq", new UIntVal(snapshot.stateSeq)),
                field("cols", u32(snapshot.cols)),
                field("rows", u32(snapshot.rows)),
                field("title", new Str(snapshot.title)),
                field("cursor", cursor(snapshot.cursor)),
                field("modes", record(
                        field("alt_screen", new BoolVal(modes.altScreen)),
                        field("bracketed_paste", new BoolVal(modes.bracketedPaste)),
                        field("application_cursor", new BoolVal(modes.applicationCursor)))),
                field("palette", palette(snapshot.palette)),
                field("attrs", attrList(snapshot.attrs)),
                field("reset_app_cache", new BoolVal(snapshot.resetAppCache)),
                field("scrollback_window", rowList(snapshot.scrollbackWindow)),
                field("screen_rows", rowList(snapshot.screenRows)));
    }

    private static MapVal patchFields(TerminalPatch patch) {
        // Ops are converted one by one and keep their list order; any op class that command does
        // not know throws.
        ArrayList ops = new ArrayList(patch.ops.size());
        for (Object op : patch.ops) {
            ops.add(command(op));
        }
        // attrs_base goes through optU64, so a null attrsBase becomes nil and a boxed value is
        // written unsigned.
        return record(
                field("terminal_run_id", new Str(patch.terminalRunId)),
                field("base_snapshot_id", new UIntVal(patch.baseSnapshotId)),
                field("from_state_seq", new UIntVal(patch.fromStateSeq)),
                field("to_state_seq", new UIntVal(patch.toStateSeq)),
                field("attrs", attrList(patch.attrs)),
                field("attrs_base", optU64(patch.attrsBase)),
                field("ops", new ArrayValue(ops)));
    }

    // Patch ops: put_cells, replace_row, clear_range, scroll_region, append_scrollback, set_cursor,
    // set_mode, set_palette, set_title, switch_alt_screen, and the bare string "bell".
    private static Value command(Object op) {
        // Each op becomes a one-key map named after it, except Bell, which has no fields and is
        // written as a bare string.
        if (op instanceof PutCells) {
            PutCells putCells = (PutCells) op;
            return tagged("put_cells", record(
                    field("row", u32(putCells.row)),
                    field("col", u32(putCells.col)),
                    field("cells", runList(putCells.cells))));
        }
        if (op instanceof ReplaceRow) {
            ReplaceRow replaceRow = (ReplaceRow) op;
            return tagged("replace_row", record(
                    field("row", u32(replaceRow.row)),
                    field("line", row(replaceRow.line))));
        }
        if (op instanceof ClearRange) {
            ClearRange clearRange = (ClearRange) op;
            return tagged("clear_range", record(
                    field("row", u32(clearRange.row)),
                    field("col_start", u32(clearRange.colStart)),
                    field("col_end", u32(clearRange.colEnd)),
                    field("attr_id", u32(clearRange.attrId))));
        }
        if (op instanceof ScrollRegion) {
            ScrollRegion scrollRegion = (ScrollRegion) op;
            // delta is the only signed field among the ops, written as IntVal so a negative value
            // keeps its sign; top and bottom are u32.
            return tagged("scroll_region", record(
                    field("top", u32(scrollRegion.top)),
                    field("bottom", u32(scrollRegion.bottom)),
                    field("delta", new IntVal(scrollRegion.delta))));
        }
        if (op instanceof AppendScrollback) {
            return tagged("append_scrollback", record(field("rows", rowList(((AppendScrollback) op).rows))));
        }
        if (op instanceof SetCursor) {
            return tagged("set_cursor", record(field("cursor", cursor(((SetCursor) op).cursor))));
        }
        // The mode is written by lower-case name, for example BRACKETED_PASTE as
        // "bracketed_paste".
        if (op instanceof SetMode) {
            SetMode setMode = (SetMode) op;
            return tagged("set_mode", record(
                    field("mode", enumValue(setMode.mode)),
                    field("enabled", new BoolVal(setMode.enabled))));
        }
        if (op instanceof SetPalette) {
            return tagged("set_palette", record(field("palette", palette(((SetPalette) op).palette))));
        }
        if (op instanceof SetTitle) {
            return tagged("set_title", record(field("title", new Str(((SetTitle) op).title))));
        }
        if (op instanceof SwitchAltScreen) {
            return tagged("switch_alt_screen", record(field("enabled", new BoolVal(((SwitchAltScreen) op).enabled))));
        }
        // Bell is matched by class; it is a shared instance with no fields to write.
        if (op instanceof protocol.Bell) {
            return new Str("bell");
        }
        throw new IllegalArgumentException("Unsupported patch op: " + op);
    }

    private static MapVal transcriptEntry(TerminalTranscriptEntryV2 entry) {
        TerminalTranscriptFrameFragmentV2 fragment = entry.frameFragment;
        // A missing frame fragment is written as nil; otherwise its id, index and count go into a
        // nested map.
        Value fragmentValue = fragment == null ? NullValue.INSTANCE : record(
                field("frame_id", new UIntVal(fragment.frameId)),
                field("fragment_index", u32(fragment.fragmentIndex)),
                field("fragment_count", u32(fragment.fragmentCount)));
        return record(
                field("entry_id", new UIntVal(entry.entryId)),
                field("terminal_run_id", new Str(entry.terminalRunId)),
                field("state_seq", new UIntVal(entry.stateSeq)),
                field("kind", enumValue(entry.kind)),
                field("cols", u32(entry.cols)),
                field("rows", rowList(entry.rows)),
                field("captured_at_unix_milliseconds", new UIntVal(entry.capturedAtUnixMilliseconds)),
                field("frame_fragment", fragmentValue));
    }

    /**
     * The style enum is written by lower-case name, for example BAR as "bar".
     */
    private static MapVal cursor(CursorState cursor) {
        return record(
                field("row", u32(cursor.row)),
                field("col", u32(cursor.col)),
                field("visible", new BoolVal(cursor.visible)),
                field("style", enumValue(cursor.style)));
    }

    private static MapVal palette(PaletteState palette) {
        // ANSI colours keep their list order, and each element is cast to Color.
        ArrayList ansi = new ArrayList(palette.ansi.size());
        for (Object color : palette.ansi) {
            ansi.add(color((Color) color));
        }
        return record(
                field("default_fg", color(palette.defaultFg)),
                field("default_bg", color(palette.defaultBg)),
                field("cursor", color(palette.cursor)),
                field("ansi", new ArrayValue(ansi)));
    }

    // Colours: the bare string "default", {"indexed": {index}} or {"rgb": {r, g, b}}.
    private static Value color(Color color) {
        // The three colour forms are matched in turn; any other implementation throws.
        if (color instanceof DefaultColor) {
            return new Str("default");
        }
        if (color instanceof IndexedColor) {
            return tagged("indexed", record(field("index", u32(((IndexedColor) color).index))));
        }
        if (color instanceof Rgb) {
            Rgb rgb = (Rgb) color;
            return tagged("rgb", record(
                    field("r", u32(rgb.r)),
                    field("g", u32(rgb.g)),
                    field("b", u32(rgb.b))));
        }
        throw new IllegalArgumentException("Unsupported color: " + color);
    }

    /**
     * Each attribute becomes a map of two colours and six style flags, in list order.
     */
    private static ArrayValue attrList(List attrs) {
        ArrayList values = new ArrayList(attrs.size());
        for (Object item : attrs) {
            CellAttr attr = (CellAttr) item;
            values.add(record(
                    field("fg", color(attr.fg)),
                    field("bg", color(attr.bg)),
                    field("bold", new BoolVal(attr.bold)),
                    field("italic", new BoolVal(attr.italic)),
                    field("underline", new BoolVal(attr.underline)),
                    field("inverse", new BoolVal(attr.inverse)),
                    field("strikethrough", new BoolVal(attr.strikethrough)),
                    field("dim", new BoolVal(attr.dim))));
        }
        return new ArrayValue(values);
    }

    private static ArrayValue rowList(List rows) {
        ArrayList values = new ArrayList(rows.size());
        for (Object item : rows) {
            values.add(row((TerminalRow) item));
        }
        return new ArrayValue(values);
    }

    /**
     * line_id and wrapped are written as they are, and the cells go through runList.
     */
    private static MapVal row(TerminalRow row) {
        return record(
                field("line_id", new UIntVal(row.lineId)),
                field("wrapped", new BoolVal(row.wrapped)),
                field("cells", runList(row.cells)));
    }

    /**
     * There are two levels: each run has one attr_id and its cells, and each cell has its text and
     * width, so the attribute is written once per run rather than once per cell.
     */
    private static ArrayValue runList(List runs) {
        ArrayList values = new ArrayList(runs.size());
        for (Object item : runs) {
            CellRun run = (CellRun) item;
            ArrayList cells = new ArrayList(run.cells.size());
            for (Object cellItem : run.cells) {
                TerminalCell cell = (TerminalCell) cellItem;
                cells.add(record(
                        field("text", new Str(cell.text)),
                        field("width", u32(cell.width))));
            }
            values.add(record(
                    field("attr_id", u32(run.attrId)),
                    field("cells", new ArrayValue(cells))));
        }
        return new ArrayValue(values);
    }

    /**
     * The value is converted with CoreUtils.toRuntimeValue or written as nil; the kind string is
     * always present.
     */
    private static MapVal taggedValueFields(WorkspaceTaggedValue tagged) {
        return record(
                field("kind", new Str(tagged.kind)),
                field("value", tagged.value != null ? CoreUtils.toRuntimeValue(tagged.value) : NullValue.INSTANCE));
    }

    // Protocol versions are u16; the list may hold kotlin.UShort boxes or plain numbers.
    private static ArrayValue versionList(List versions) {
        ArrayList values = new ArrayList(versions.size());
        for (Object version : versions) {
            // A Number keeps only its low 16 bits. Anything else is parsed from its toString text,
            // and text that is not a number throws NumberFormatException.
            int v = version instanceof Number ? ((Number) version).intValue() & 0xFFFF : Integer.parseInt(version.toString());
            values.add(new UIntVal(v));
        }
        return new ArrayValue(values);
    }

    // Capabilities are enum constants (written by wire name) or plain strings.
    private static ArrayValue capabilityList(List capabilities) {
        ArrayList values = new ArrayList(capabilities.size());
        for (Object capability : capabilities) {
            // An enum constant goes out as its lower-case name; any other object as its toString
            // text.
            values.add(capability instanceof Enum ? enumValue((Enum) capability) : new Str(capability.toString()));
        }
        return new ArrayValue(values);
    }

    /** The wire string of an enum constant: its lower-case snake_case name. */
    public static String enumWireName(Enum value) {
        return value.name().toLowerCase(Locale.ROOT);
    }

    private static Value enumValue(Enum value) {
        return new Str(enumWireName(value));
    }

    private static Value optStr(String value) {
        // A null string becomes MessagePack nil rather than an empty string.
        return value != null ? new Str(value) : NullValue.INSTANCE;
    }

    // An optional unsigned number held as a kotlin.ULong / kotlin.UInt box (or a plain Long).
    private static Value optU64(Object boxed) {
        if (boxed == null) {
            return NullValue.INSTANCE;
        }
        // An Integer is read as unsigned 32-bit, so -1 gives 4294967295. Other Numbers use
        // longValue as they are.
        if (boxed instanceof Integer) {
            return new UIntVal(Integer.toUnsignedLong((Integer) boxed));
        }
        if (boxed instanceof Number) {
            return new UIntVal(((Number) boxed).longValue());
        }
        // Anything that is not a Number is parsed from its decimal text as an unsigned 64-bit
        // value; text that is not numeric throws NumberFormatException.
        return new UIntVal(Long.parseUnsignedLong(boxed.toString()));
    }

    private static UIntVal u32(int value) {
        // The int is reinterpreted as unsigned: -1 is written as 4294967295, while 0 through
        // 2147483647 are unchanged.
        return new UIntVal(Integer.toUnsignedLong(value));
    }

    private static Pair field(String key, Value value) {
        // Keys are always written as strings, never as numbers.
        return new Pair(new Str(key), value);
    }

    private static MapVal record(Pair... fields) {
        // Entries keep argument order, so each map's keys go out in the order they are written at
        // the call site.
        ArrayList entries = new ArrayList(fields.length);
        for (Pair field : fields) {
            entries.add(field);
        }
        return new MapVal(entries);
    }

    /**
     * This is a single-entry map keyed by the type name, used for the outer payload and for every
     * tagged variant.
     */
    private static MapVal tagged(String type, Value body) {
        ArrayList entries = new ArrayList(1);
        entries.add(new Pair(new Str(type), body));
        return new MapVal(entries);
    }
}
