/*
 * Turns a decoded Value tree into a protocol or workspace payload object. decodePayload reads the
 * root's tag and hands the body to per-shape builders (streamMessage, snapshot, patch, command,
 * color and the list builders), which nest the same way the wire format does. Every builder reads
 * fields only through find and the req/opt accessors, so all type and range checks sit in the
 * small helpers at the end. The class keeps no state. The first failing check throws
 * ProtocolException out of decodePayload, and no partial payload is returned.
 */
package app.ui;

import app.util.CoreUtils;
import app.workspace2.Failure;
import app.workspace2.Generic;
import app.workspace2.MapValue;
import app.workspace2.ShellOutput;
import app.workspace2.Success;
import app.workspace2.WorkspaceEventEnvelope;
import app.workspace2.WorkspaceOperation;
import app.workspace2.WorkspaceRequestEnvelope;
import app.workspace2.WorkspaceResponseEnvelope;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceWireError;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import protocol.AppendScrollback;
import protocol.ArrayValue;
import protocol.BoolVal;
import protocol.BytesValue;
import protocol.CellAttr;
import protocol.CellRun;
import protocol.ClearRange;
import protocol.CliMetadata;
import protocol.CliMetadataPayload;
import protocol.CliStatus;
import protocol.Color;
import protocol.CursorState;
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
import protocol.ProtocolException;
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
import serialization.MessageSerializer;

/**
 * Payload decoder: the inverse of serialization.MessageSerializer. The root is either a bare
 * type string (a payload without fields) or a one-entry map {type: {field: value, ...}}. Fields
 * are looked up by name (the first matching key wins, unknown keys are ignored); a missing or nil
 * optional field is null. A missing required field, a value of the wrong kind or an unknown type
 * throws ProtocolException.
 */
public final class IconStyleKt {

    /**
     * Holds only static decoders; nothing constructs it.
     */
    private IconStyleKt() {
    }

    /**
     * Entry point: the root must be either the heartbeat string or a single-entry tagged map, and
     * every other payload is read from that entry's map body.
     */
    public static Payload decodePayload(Value value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Str) {
            String type = ((Str) value).text;
            // The only fieldless payload; any other bare string is an unknown type.
            if (type.equals("heartbeat")) {
                return Heartbeat.INSTANCE;
            }
            throw new ProtocolException("Unknown payload type: " + type);
        }
        Pair tagged = taggedEntry(value, "payload");
        String type = (String) tagged.getFirst();
        // The tag's value must itself be a map even when the payload has one field; for example
        // {resize_ack_v2: {resize_seq: 3}} gives ResizeAckV2 with sequence 3.
        MapVal body = asMap(type, (Value) tagged.getSecond());
        switch (type) {
            case "hello_v2":
                // Both lists are required; capabilities whose wire names match no RestoreStrategy
                // are dropped rather than rejected.
                return new HelloV2(versionList(req(body, "protocol_versions")), capabilityList(req(body, "capabilities")));
            case "hello_ack_v2":
                // The selected version passes through u16, so 70000 throws while 65535 arrives as
                // the short -1.
                return new HelloAck(u16(req(body, "selected_protocol_version"), "selected_protocol_version"), capabilityList(req(body, "capabilities")));
            case "protocol_reject_v2":
                return new ProtocolRejectV2(str(body, "reason"), versionList(req(body, "supported_versions")));
            case "resume_v2":
                return resume(body);
            case "resume_accepted_v2":
                // mode must equal a StreamMode wire name, and target_state_seq is a required
                // unsigned value.
                return new ResumeAcceptedV2(streamMode(body), u64(body, "target_state_seq"));
            case "terminal_snapshot_v2":
                return new TerminalSnapshotV2(snapshot(body));
            case "terminal_patch_v2":
                return new TerminalPatchV2(patch(body));
            case "render_ack_v2":
                return new RenderAckV2(str(body, "terminal_run_id"), u64(body, "snapshot_id"), u64(body, "applied_state_seq"));
            case "request_snapshot_v2":
                // The run id may be absent or nil, but reason, cols and rows are required.
                return new RequestSnapshotV2(optStr(body, "terminal_run_id"), rejectReason(body), u32(body, "cols"), u32(body, "rows"));
            case "request_transcript_v2":
                return new RequestTranscriptV2(str(body, "terminal_run_id"), optULong(body, "before_entry_id"), u32(body, "max_entries"));
            case "transcript_chunk_v2": {
                ArrayList entries = new ArrayList();
                // Each element of entries must be a map; transcriptEntry decodes them in array
                // order.
                for (Object item : list(req(body, "entries"), "entries")) {
                    entries.add(transcriptEntry(asMap("entries", (Value) item)));
                }
                // before_entry_id is optional while attrs and has_more are required, so even an
                // empty chunk must carry an attrs array.
                return new TranscriptChunkV2(str(body, "terminal_run_id"), optULong(body, "before_entry_id"), entries, attrList(req(body, "attrs")), bool(body, "has_more"));
            }
            case "input_event_v2":
                return new InputEventV2(str(body, "input_stream_id"), u64(body, "input_seq"), bytes(body, "bytes"));
            case "input_ack_v2":
                return new InputAckV2(u64(body, "highest_contiguous_input_seq"), str(body, "input_stream_id"));
            case "resize_event_v2":
                return new ResizeEventV2(u64(body, "resize_seq"), u32(body, "cols"), u32(body, "rows"), str(body, "input_stream_id"), u64(body, "last_input_ack"));
            case "resize_ack_v2":
                return new ResizeAckV2(u64(body, "resize_seq"));
            case "terminal_stream_v2":
                // The nested message is a second tagged union, decoded by streamMessage rather
                // than by this switch.
                return new TerminalStreamPayload(new TerminalStream(str(body, "stream_id"), streamMessage(req(body, "message"))));
            case "cli_status":
                // cpu_percent_x10 is the only field here read through u16; the others are required
                // unsigned 64-bit values, except the optional process_name.
                return new CliStatus(u16(req(body, "cpu_percent_x10"), "cpu_percent_x10"), u64(body, "memory_bytes"), u64(body, "rx_bytes_per_second"), u64(body, "tx_bytes_per_second"), optStr(body, "process_name"), u64(body, "collected_at_unix_milliseconds"));
            case "cli_metadata":
                return new CliMetadataPayload(new CliMetadata(str(body, "project_path"), optStr(body, "project_id")));
            case "workspace_request": {
                // operation must be a map holding op; its args entry is optional and, when
                // present, must be a map before CoreUtils.fromRuntimeValue converts it.
                MapVal operation = asMap("operation", req(body, "operation"));
                Value args = opt(operation, "args");
                MapValue argsMap = null;
                if (args != null) {
                    Object converted = CoreUtils.fromRuntimeValue(asMap("args", args));
                    argsMap = (MapValue) converted;
                }
                WorkspaceOperation op = new WorkspaceOperation(str(operation, "op"), argsMap);
                // deadline_unix_ms is required and read as unsigned; only idempotency_key may be
                // left out.
                return new WorkspaceRequestPayload(new WorkspaceRequestEnvelope(str(body, "request_id"), str(body, "project_id"), u64(body, "deadline_unix_ms"), optStr(body, "idempotency_key"), op));
            }
            case "workspace_response": {
                // result is its own one-entry map, tagged success or failure, and is checked the
                // same way as the root.
                Pair result = taggedEntry(req(body, "result"), "result");
                String resultType = (String) result.getFirst();
                MapVal resultBody = asMap(resultType, (Value) result.getSecond());
                Object decodedResult;
                if (resultType.equals("success")) {
                    decodedResult = new Success(taggedValue(resultBody));
                } else if (resultType.equals("failure")) {
                    // A failure needs all three fields, with retryable a real boolean rather than
                    // a number.
                    decodedResult = new Failure(new WorkspaceWireError(str(resultBody, "code"), str(resultBody, "message"), bool(resultBody, "retryable")));
                } else {
                    throw new ProtocolException("Unknown workspace result: " + resultType);
                }
                return new WorkspaceResponsePayload(new WorkspaceResponseEnvelope(str(body, "request_id"), str(body, "project_id"), (app.workspace2.Result) decodedResult));
            }
            case "workspace_event": {
                // event follows the same tagged shape, with generic and shell_output as its only
                // known tags.
                Pair event = taggedEntry(req(body, "event"), "event");
                String eventType = (String) event.getFirst();
                MapVal eventBody = asMap(eventType, (Value) event.getSecond());
                Object decodedEvent;
                if (eventType.equals("generic")) {
                    decodedEvent = new Generic(taggedValue(eventBody));
                } else if (eventType.equals("shell_output")) {
                    decodedEvent = new ShellOutput(str(eventBody, "shell_id"), u64(eventBody, "output_seq"), bytes(eventBody, "bytes"));
                } else {
                    throw new ProtocolException("Unknown workspace event: " + eventType);
                }
                return new WorkspaceEventPayload(new WorkspaceEventEnvelope(str(body, "project_id"), u64(body, "event_seq"), (app.workspace2.Payload) decodedEvent));
            }
            default:
                throw new ProtocolException("Unknown payload type: " + type);
        }
    }

    /**
     * Decodes the message inside terminal_stream_v2. Each tag mirrors a top-level _v2 payload with
     * the same field names and reuses the resume, snapshot and patch builders. There is no
     * bare-string case, so a string message fails in taggedEntry as an invalid message.
     */
    private static RelayPayload streamMessage(Value value) {
        Pair tagged = taggedEntry(value, "message");
        String type = (String) tagged.getFirst();
        MapVal body = asMap(type, (Value) tagged.getSecond());
        switch (type) {
            case "input":
                return new RelayInput(str(body, "input_stream_id"), u64(body, "input_seq"), bytes(body, "bytes"));
            case "input_ack":
                return new RelayInputAck(u64(body, "highest_contiguous_input_seq"), str(body, "input_stream_id"));
            case "patch":
                return new RelayPatch(patch(body));
            case "snapshot":
                return new SnapshotMessage(snapshot(body));
            case "render_ack":
                return new RenderAck(str(body, "terminal_run_id"), u64(body, "snapshot_id"), u64(body, "applied_state_seq"));
            case "resize":
                return new Resize(u64(body, "resize_seq"), u32(body, "cols"), u32(body, "rows"), str(body, "input_stream_id"), u64(body, "last_input_ack"));
            case "resize_ack":
                return new ResizeAck(u64(body, "resize_seq"));
            case "resume":
                return new Resume(resume(body));
            case "resume_accepted":
                return new ResumeAccepted(streamMode(body), u64(body, "target_state_seq"));
            case "request_snapshot":
                return new RequestSnapshot(optStr(body, "terminal_run_id"), rejectReason(body), u32(body, "cols"), u32(body, "rows"));
            default:
                throw new ProtocolException("Unknown terminal stream message: " + type);
        }
    }

    /**
     * Shared by resume_v2 and the stream resume message: the run id and last snapshot id may be
     * missing, but the sequence and ack fields may not.
     */
    private static ResumeV2 resume(MapVal body) {
        return new ResumeV2(optStr(body, "terminal_run_id"), u64(body, "last_applied_state_seq"), optULong(body, "last_snapshot_id"), str(body, "input_stream_id"), u64(body, "last_input_ack"));
    }

    /**
     * modes, cursor and palette must be maps, and the three mode flags are required booleans.
     * scrollback_window and screen_rows may be empty arrays but must be present, and their names
     * appear in any error about their rows.
     */
    private static TerminalSnapshot snapshot(MapVal body) {
        MapVal modes = asMap("modes", req(body, "modes"));
        return new TerminalSnapshot(
                str(body, "terminal_run_id"),
                u64(body, "snapshot_id"),
                u64(body, "state_seq"),
                u32(body, "cols"),
                u32(body, "rows"),
                str(body, "title"),
                cursor(asMap("cursor", req(body, "cursor"))),
                new TerminalModes(bool(modes, "alt_screen"), bool(modes, "bracketed_paste"), bool(modes, "application_cursor")),
                palette(asMap("palette", req(body, "palette"))),
                attrList(req(body, "attrs")),
                bool(body, "reset_app_cache"),
                rowList(req(body, "scrollback_window"), "scrollback_window"),
                rowList(req(body, "screen_rows"), "screen_rows"));
    }

    /**
     * Ops are decoded in array order and kept in that order; attrs is required while attrs_base
     * may be absent.
     */
    private static TerminalPatch patch(MapVal body) {
        ArrayList ops = new ArrayList();
        for (Object item : list(req(body, "ops"), "ops")) {
            // Each op is a Value of its own, so command sees either a bare string or a tagged map.
            ops.add(command((Value) item));
        }
        return new TerminalPatch(
                str(body, "terminal_run_id"),
                u64(body, "base_snapshot_id"),
                u64(body, "from_state_seq"),
                u64(body, "to_state_seq"),
                attrList(req(body, "attrs")),
                optUInt(body, "attrs_base"),
                ops);
    }

    /**
     * Decodes one patch op: bell is the only op written as a bare string, and the rest are
     * one-entry maps keyed by op name.
     */
    private static Object command(Value value) {
        if (value instanceof Str) {
            String type = ((Str) value).text;
            if (type.equals("bell")) {
                return protocol.Bell.INSTANCE;
            }
            throw new ProtocolException("Unknown patch op: " + type);
        }
        Pair tagged = taggedEntry(value, "op");
        String type = (String) tagged.getFirst();
        MapVal body = asMap(type, (Value) tagged.getSecond());
        switch (type) {
            case "put_cells":
                // cells here is a run list, the same shape as a row's cells.
                return new PutCells(u32(body, "row"), u32(body, "col"), runList(req(body, "cells"), "cells"));
            case "replace_row":
                // line is one full row map, decoded by row.
                return new ReplaceRow(u32(body, "row"), row(asMap("line", req(body, "line"))));
            case "clear_range":
                return new ClearRange(u32(body, "row"), u32(body, "col_start"), u32(body, "col_end"), u32(body, "attr_id"));
            case "scroll_region":
                // delta is the one field read as signed, through i32, so negative scroll amounts
                // are accepted here.
                return new ScrollRegion(u32(body, "top"), u32(body, "bottom"), i32(req(body, "delta"), "delta"));
            case "append_scrollback":
                return new AppendScrollback(rowList(req(body, "rows"), "rows"));
            case "set_cursor":
                return new SetCursor(cursor(asMap("cursor", req(body, "cursor"))));
            case "set_mode":
                return new SetMode(terminalMode(body), bool(body, "enabled"));
            case "set_palette":
                return new SetPalette(palette(asMap("palette", req(body, "palette"))));
            case "set_title":
                return new SetTitle(str(body, "title"));
            case "switch_alt_screen":
                return new SwitchAltScreen(bool(body, "enabled"));
            default:
                throw new ProtocolException("Unknown patch op: " + type);
        }
    }

    /**
     * frame_fragment is optional as a whole, but when it is present all three of its fields are
     * required.
     */
    private static TerminalTranscriptEntryV2 transcriptEntry(MapVal body) {
        Value fragmentValue = opt(body, "frame_fragment");
        TerminalTranscriptFrameFragmentV2 fragment = null;
        if (fragmentValue != null) {
            MapVal fragmentMap = asMap("frame_fragment", fragmentValue);
            fragment = new TerminalTranscriptFrameFragmentV2(u32(fragmentMap, "fragment_index"), u32(fragmentMap, "fragment_count"), u64(fragmentMap, "frame_id"));
        }
        return new TerminalTranscriptEntryV2(
                u64(body, "entry_id"),
                str(body, "terminal_run_id"),
                u64(body, "state_seq"),
                frameKind(body),
                u32(body, "cols"),
                rowList(req(body, "rows"), "rows"),
                u64(body, "captured_at_unix_milliseconds"),
                fragment);
    }

    private static CursorState cursor(MapVal body) {
        // The style enum is read from the same map as row, col and visible, under the key style.
        return new CursorState(u32(body, "row"), u32(body, "col"), bool(body, "visible"), cellStyle(body));
    }

    /**
     * ansi may hold any number of colours; the default foreground, background and cursor colours
     * are each required.
     */
    private static PaletteState palette(MapVal body) {
        ArrayList ansi = new ArrayList();
        for (Object item : list(req(body, "ansi"), "ansi")) {
            ansi.add(color((Value) item));
        }
        return new PaletteState(color(req(body, "default_fg")), color(req(body, "default_bg")), color(req(body, "cursor")), ansi);
    }

    /**
     * A colour is the string default, {indexed: {index}} or {rgb: {r, g, b}}; any other string or
     * tag throws Unknown color.
     */
    private static Color color(Value value) {
        if (value instanceof Str) {
            if (((Str) value).text.equals("default")) {
                return protocol.DefaultColor.DEFAULT;
            }
            throw new ProtocolException("Unknown color: " + ((Str) value).text);
        }
        Pair tagged = taggedEntry(value, "color");
        String type = (String) tagged.getFirst();
        MapVal body = asMap(type, (Value) tagged.getSecond());
        if (type.equals("indexed")) {
            return new IndexedColor(u32(body, "index"));
        }
        if (type.equals("rgb")) {
            return new Rgb(u32(body, "r"), u32(body, "g"), u32(body, "b"));
        }
        throw new ProtocolException("Unknown color: " + type);
    }

    /**
     * Each attribute needs both colours and all six style flags; attributes are appended in array
     * order.
     */
    private static ArrayList attrList(Value value) {
        ArrayList attrs = new ArrayList();
        for (Object item : list(value, "attrs")) {
            MapVal body = asMap("attrs", (Value) item);
            attrs.add(new CellAttr(
                    color(req(body, "fg")),
                    color(req(body, "bg")),
                    bool(body, "bold"),
                    bool(body, "italic"),
                    bool(body, "underline"),
                    bool(body, "inverse"),
                    bool(body, "strikethrough"),
                    bool(body, "dim")));
        }
        return attrs;
    }

    /**
     * key names the field for both the list check and each row's map check, so errors point at the
     * field that held the bad row.
     */
    private static ArrayList rowList(Value value, String key) {
        ArrayList rows = new ArrayList();
        for (Object item : list(value, key)) {
            rows.add(row(asMap(key, (Value) item)));
        }
        return rows;
    }

    private static TerminalRow row(MapVal body) {
        // line_id, cells and wrapped are all required.
        return new TerminalRow(u64(body, "line_id"), runList(req(body, "cells"), "cells"), bool(body, "wrapped"));
    }

    /**
     * Reads two levels of nesting: each run is {attr_id, cells} and each cell is {width, text}.
     * For example, [{attr_id: 0, cells: [{width: 1, text: a}]}] yields one CellRun with attribute
     * 0 and one one-column cell.
     */
    private static ArrayList runList(Value value, String key) {
        ArrayList runs = new ArrayList();
        for (Object item : list(value, key)) {
            MapVal runBody = asMap(key, (Value) item);
            ArrayList cells = new ArrayList();
            for (Object cellItem : list(req(runBody, "cells"), "cells")) {
                MapVal cellBody = asMap("cells", (Value) cellItem);
                cells.add(new TerminalCell(u32(cellBody, "width"), str(cellBody, "text")));
            }
            runs.add(new CellRun(u32(runBody, "attr_id"), cells));
        }
        return runs;
    }

    /**
     * value is optional; a missing or nil value leaves the tagged value null, otherwise
     * CoreUtils.fromRuntimeValue converts it.
     */
    private static WorkspaceTaggedValue taggedValue(MapVal body) {
        Value value = opt(body, "value");
        return new WorkspaceTaggedValue(str(body, "kind"), value != null ? CoreUtils.fromRuntimeValue(value) : null);
    }

    private static ArrayList versionList(Value value) {
        ArrayList versions = new ArrayList();
        for (Object item : list(value, "versions")) {
            // u16 returns a signed short, so the mask restores the unsigned number before it is
            // turned into a UShort by way of its decimal text; wire 65535 becomes short -1, then
            // 65535, then the UShort 65535.
            versions.add(kotlin.text.UStringsKt.toUShortOrNull(Integer.toString(u16((Value) item, "versions") & 0xFFFF)));
        }
        return versions;
    }

    // Capability strings map to RestoreStrategy constants; ones this app does not know are skipped.
    private static ArrayList capabilityList(Value value) {
        // Every element must be a string or the whole list is rejected; names that match are kept
        // in order, duplicates included.
        ArrayList capabilities = new ArrayList();
        for (Object item : list(value, "capabilities")) {
            if (!(item instanceof Str)) {
                throw new ProtocolException("Invalid capabilities");
            }
            // Unknown names give null here and are skipped instead of thrown.
            Enum capability = enumByWireName(protocol.RestoreStrategy.values(), ((Str) item).text);
            if (capability != null) {
                capabilities.add(capability);
            }
        }
        return capabilities;
    }

    private static protocol.StreamMode streamMode(MapVal body) {
        return (protocol.StreamMode) requireEnum(protocol.StreamMode.values(), body, "mode");
    }

    private static protocol.RejectReason rejectReason(MapVal body) {
        return (protocol.RejectReason) requireEnum(protocol.RejectReason.values(), body, "reason");
    }

    private static protocol.CellStyle cellStyle(MapVal body) {
        return (protocol.CellStyle) requireEnum(protocol.CellStyle.values(), body, "style");
    }

    private static protocol.FrameKind frameKind(MapVal body) {
        return (protocol.FrameKind) requireEnum(protocol.FrameKind.values(), body, "kind");
    }

    private static protocol.TerminalMode terminalMode(MapVal body) {
        return (protocol.TerminalMode) requireEnum(protocol.TerminalMode.values(), body, "mode");
    }

    /**
     * The field is a required string; a string that matches no constant throws with both the key
     * and the received text.
     */
    private static Enum requireEnum(Enum[] values, MapVal body, String key) {
        String wire = str(body, key);
        Enum found = enumByWireName(values, wire);
        if (found == null) {
            throw new ProtocolException("Invalid " + key + ": " + wire);
        }
        return found;
    }

    /**
     * Matches by MessageSerializer.enumWireName in the order of values and returns the first hit,
     * or null when nothing matches; callers decide whether null is an error.
     */
    private static Enum enumByWireName(Enum[] values, String wire) {
        for (Enum candidate : values) {
            if (MessageSerializer.enumWireName(candidate).equals(wire)) {
                return candidate;
            }
        }
        return null;
    }

    // Optional u64 / u32 fields are nullable kotlin.ULong / kotlin.UInt boxes.
    private static kotlin.ULong optULong(MapVal body, String key) {
        // The value is checked with u64Of and rebuilt from its unsigned decimal text, so a bit
        // pattern held as a negative long, such as -1, becomes the ULong 18446744073709551615.
        Value value = opt(body, key);
        if (value == null) {
            return null;
        }
        return kotlin.text.UStringsKt.toULongOrNull(Long.toUnsignedString(u64Of(value, key)));
    }

    private static kotlin.UInt optUInt(MapVal body, String key) {
        // Takes the same route through the unsigned decimal text, after u32Of has limited the
        // value to 32 bits.
        Value value = opt(body, key);
        if (value == null) {
            return null;
        }
        return kotlin.text.UStringsKt.toUIntOrNull(Integer.toUnsignedString(u32Of(value, key)));
    }

    // A root or union value {type: body}: exactly one entry with a string key.
    private static Pair taggedEntry(Value value, String what) {
        // Zero entries, two or more entries, a non-string key or a non-map value all fail with
        // Invalid followed by what.
        if (value instanceof MapVal) {
            MapVal map = (MapVal) value;
            if (map.entries.size() == 1) {
                Pair entry = (Pair) map.entries.get(0);
                if (entry.getFirst() instanceof Str) {
                    return new Pair(((Str) entry.getFirst()).text, entry.getSecond());
                }
            }
        }
        throw new ProtocolException("Invalid " + what);
    }

    /**
     * what only feeds the error text; the map itself is returned unchanged.
     */
    private static MapVal asMap(String what, Value value) {
        if (value instanceof MapVal) {
            return (MapVal) value;
        }
        throw new ProtocolException("Invalid " + what);
    }

    // The first entry with this key, or null when absent.
    private static Value find(MapVal body, String key) {
        // Scans entries in order and skips entries whose key is not a string, so a repeated key
        // keeps its first value.
        for (Object item : body.entries) {
            Pair entry = (Pair) item;
            Object entryKey = entry.getFirst();
            if (entryKey instanceof Str && ((Str) entryKey).text.equals(key)) {
                return (Value) entry.getSecond();
            }
        }
        return null;
    }

    private static Value req(MapVal body, String key) {
        Value value = find(body, key);
        // An explicit nil counts as missing, so required fields cannot be sent as null.
        if (value == null || value instanceof NullValue) {
            throw new ProtocolException("Missing field " + key);
        }
        return value;
    }

    // Optional field: absent and nil both give null.
    private static Value opt(MapVal body, String key) {
        Value value = find(body, key);
        // Absent keys already come back null from find, so only nil needs mapping here; any other
        // value is returned without a type check.
        if (value instanceof NullValue) {
            return null;
        }
        return value;
    }

    private static String str(MapVal body, String key) {
        Value value = req(body, key);
        if (value instanceof Str) {
            return ((Str) value).text;
        }
        throw new ProtocolException("Invalid " + key);
    }

    private static String optStr(MapVal body, String key) {
        Value value = opt(body, key);
        // Null only when opt found nothing usable; a present value of another kind is an error,
        // not null.
        if (value == null) {
            return null;
        }
        if (value instanceof Str) {
            return ((Str) value).text;
        }
        throw new ProtocolException("Invalid " + key);
    }

    private static boolean bool(MapVal body, String key) {
        // Only a BoolVal passes; 0 and 1 are rejected.
        Value value = req(body, key);
        if (value instanceof BoolVal) {
            return ((BoolVal) value).value;
        }
        throw new ProtocolException("Invalid " + key);
    }

    // bin; an array of byte-sized uints (the outer frames' byte form) is accepted too.
    private static byte[] bytes(MapVal body, String key) {
        // A bin value is copied with Arrays.copyOf, so later writes to the result do not reach the
        // decoded Value. An array is read element by element through u64Of, and any element above
        // 255 throws, so [72, 256] fails at its second element.
        Value value = req(body, key);
        if (value instanceof BytesValue) {
            byte[] data = ((BytesValue) value).bytes;
            return java.util.Arrays.copyOf(data, data.length);
        }
        if (value instanceof ArrayValue) {
            ArrayList items = ((ArrayValue) value).values;
            byte[] data = new byte[items.size()];
            for (int i = 0; i < data.length; i++) {
                long b = u64Of((Value) items.get(i), key);
                if (b > 255) {
                    throw new ProtocolException("Invalid " + key);
                }
                data[i] = (byte) b;
            }
            return data;
        }
        throw new ProtocolException("Invalid " + key);
    }

    /**
     * Returns the array's own values list, so callers iterate it in wire order without a copy.
     */
    private static ArrayList list(Value value, String key) {
        if (value instanceof ArrayValue) {
            return ((ArrayValue) value).values;
        }
        throw new ProtocolException("Invalid " + key);
    }

    /**
     * Required unsigned field: a missing value, a nil or the wrong kind all throw with key in the
     * message.
     */
    private static long u64(MapVal body, String key) {
        return u64Of(req(body, key), key);
    }

    // Unsigned: a uint, or a non-negative int.
    private static long u64Of(Value value, String key) {
        // A UIntVal's long is returned as it is, even when negative, and later checks read it as
        // unsigned; an IntVal must be at least 0, so IntVal -1 throws.
        if (value instanceof UIntVal) {
            return ((UIntVal) value).value;
        }
        if (value instanceof IntVal && ((IntVal) value).value >= 0) {
            return ((IntVal) value).value;
        }
        throw new ProtocolException("Invalid " + key);
    }

    private static int u32(MapVal body, String key) {
        return u32Of(req(body, key), key);
    }

    private static int u32Of(Value value, String key) {
        long v = u64Of(value, key);
        // The comparison is unsigned, so a negative long from a UIntVal counts as too large:
        // 4294967295 is kept and becomes the int -1, while 4294967296 throws.
        if (Long.compareUnsigned(v, 0xFFFFFFFFL) > 0) {
            throw new ProtocolException("Invalid " + key);
        }
        return (int) v;
    }

    private static short u16(Value value, String key) {
        long v = u64Of(value, key);
        // Values up to 65535 are kept; the cast makes 40000 the short -25536, so callers that need
        // the number mask it as versionList does.
        if (Long.compareUnsigned(v, 0xFFFFL) > 0) {
            throw new ProtocolException("Invalid " + key);
        }
        return (short) v;
    }

    /**
     * Accepts an IntVal of either sign or a UIntVal that fits a non-negative long, then
     * range-checks it as an int: IntVal -3 gives -3, while a UIntVal of 2147483648 throws.
     */
    private static int i32(Value value, String key) {
        long v;
        if (value instanceof IntVal) {
            v = ((IntVal) value).value;
        } else if (value instanceof UIntVal && ((UIntVal) value).value >= 0) {
            v = ((UIntVal) value).value;
        } else {
            throw new ProtocolException("Invalid " + key);
        }
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new ProtocolException("Invalid " + key);
        }
        return (int) v;
    }
}
