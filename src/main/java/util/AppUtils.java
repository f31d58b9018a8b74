package util;

import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Build;
import android.text.Layout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CloseKt;
import androidx.compose.material.icons.outlined.KeyboardArrowDownKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.view.KeyEventDispatcher;

import support.ObjectSupport;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import protocol.Str;
import protocol.Value;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import speech.transcription.XunfeiTranscriptEvent;

import version.Version;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import app.workspace2.ArrayValue;
import app.workspace2.BoolValue;
import app.workspace2.ByteArrayValue;
import app.workspace2.DiffLineKind;
import app.workspace2.JsonValue;
import app.workspace2.MapValue;
import app.workspace2.StringValue;
import app.workspace2.UIntValue;
import app.workspace2.WorkspaceDiffLine;
import app.workspace2.WorkspaceDiffPreview;
import app.workspace2.WorkspaceGitChange;
import app.workspace2.WorkspaceGitState;
import app.workspace2.WorkspaceGitSummary;
import app.workspace2.WorkspaceShellDescriptor;
import app.workspace2.WorkspaceTaggedValue;
import app.workspace2.WorkspaceTextFindState;
import app.workspace2.WorkspaceTextMatch;

public abstract class AppUtils {
    public abstract void onStateChanged(int state);

    public abstract void onProgress(int progress);

    public abstract void onEvent(Object event);

    public abstract void onFailure(Throwable throwable);

    public static boolean isWhitespace(int charCode) {
        return charCode == 0x09 || charCode == 0x0A || charCode == 0x0C || charCode == 0x0D || charCode == 0x20 || Character.getType(charCode) == 12;
    }
    public static ImageVector closeIcon;

    public static boolean initialized;
    public static Method reflectedMethod;

    public static ImageVector arrowDownIcon;

    public static ImageVector cachedIcon;

    public static WorkspaceDiffPreview parseDiff(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        List lines = StringsKt.split(text, new char[]{'\n'}, false, 0);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        int index = 0;
        for (Object item : lines) {
            int lineNumber = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            DiffLineKind kind = !StringsKt.startsWith(line, "+++", false) && !StringsKt.startsWith(line, "---", false)
                    && !StringsKt.startsWith(line, "diff ", false) && !StringsKt.startsWith(line, "index ", false)
                    ? StringsKt.startsWith(line, "@@", false) ? DiffLineKind.HUNK
                    : StringsKt.startsWith(line, "+", false) ? DiffLineKind.ADDITION
                    : StringsKt.startsWith(line, "-", false) ? DiffLineKind.REMOVAL : DiffLineKind.CONTEXT
                    : DiffLineKind.FILE_HEADER;
            result.add(new WorkspaceDiffLine(lineNumber, line, kind));
            index = lineNumber;
        }
        return new WorkspaceDiffPreview(result);
    }

    public static WorkspaceTextFindState findMatches(String text, String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        String normalizedQuery = StringsKt.trim((CharSequence) query).toString();
        if(normalizedQuery.length() == 0) {
            return new WorkspaceTextFindState(query, EmptyList.INSTANCE, null);
        } else {
            ArrayList matches = new ArrayList<>();
            int offset = 0;
            int scanned = 0;
            int lastNewlinePosition = 0;
            int cumulativeLine = 1;

            while(offset < text.length()) {
                int found = StringsKt.indexOf(text, normalizedQuery, offset, true);
                if(found < 0) {
                    break;
                }

                // Count the lines between the previous match and this one
                for(; scanned < found; ++scanned) {
                    if(text.charAt(scanned) == '\n') {
                        ++cumulativeLine;
                        lastNewlinePosition = scanned + 1;
                    }
                }

                matches.add(new WorkspaceTextMatch(found, normalizedQuery.length(), cumulativeLine, found - lastNewlinePosition));

                offset = Math.max(1, normalizedQuery.length()) + found;
                scanned = found;
            }

            return new WorkspaceTextFindState(query, matches, !matches.isEmpty() ? Integer.valueOf(0) : null);
        }
    }

    public static LinkedHashSet withoutFirst(Set set, Object match) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (Object element : set) {
            boolean keep = true;
            if (!removed && Intrinsics.areEqual(element, match)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(element);
            }
        }
        return result;
    }

    public static Version parseVersion(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        List parts = StringsKt.split(raw, new String[]{"."}, false, 0);

        if (parts.size() != 3) {
            return null;
        } else {
            if (!parts.isEmpty()) {
                for (String part : (List<String>) parts) {
                    if (part.length() == 0) {
                        return null;
                    }
                    for (int i = 0; i < part.length(); i++) {
                        if (!Character.isDigit(part.charAt(i))) {
                            return null;
                        }
                    }
                }
            }

            Integer majValue = StringsKt.toIntOrNull((String) parts.get(0));
            if(majValue != null) {
                int maj = majValue;
                Integer minValue = StringsKt.toIntOrNull((String) parts.get(1));
                if(minValue != null) {
                    int min = minValue;
                    Integer patValue = StringsKt.toIntOrNull((String) parts.get(2));
                    if(patValue != null) {
                        int pat = patValue;
                        return new Version(maj, min, pat);
                    }
                }
            }

            return null;
        }
    }

    public static XunfeiTranscriptEvent parseRecognitionResult(String json) {
        Object parsed;
        try {
            parsed = new JSONObject(json);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }

        JSONObject decoded = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
        if(decoded != null) {
            Object rawCode = decoded.opt("code");
            int code;
            if (rawCode instanceof Integer) {
                code = ((Number) rawCode).intValue();
            } else if (rawCode instanceof String) {
                Integer parsedCode = StringsKt.toIntOrNull((String) rawCode);
                code = parsedCode != null ? parsedCode : 0;
            } else {
                code = 0;
            }

            if(code == 0) {
                String direct = decoded.optString("text");
                Intrinsics.checkNotNull(direct);
                if (direct.length() == 0) {
                    direct = null;
                }

                if(direct != null) {
                    return new XunfeiTranscriptEvent(direct, decoded.optInt("status", -1) == 2);
                }

                // The result may also be wrapped in "data", either as a JSON string or as an object
                Object data = decoded.opt("data");
                if(data instanceof String) {
                    if(((CharSequence) data).length() > 0) {
                        Object nestedParsed;
                        try {
                            nestedParsed = new JSONObject((String) data);
                        } catch (Throwable e) {
                            nestedParsed = ResultKt.createFailure(e);
                        }

                        JSONObject nested = (JSONObject) (!(nestedParsed instanceof Result.Failure) ? nestedParsed : null);
                        if(nested != null) {
                            XunfeiTranscriptEvent event = extractTranscript(nested);
                            if(event != null) {
                                return event;
                            }
                        }
                    }
                } else if(data instanceof JSONObject) {
                    XunfeiTranscriptEvent event = extractTranscript((JSONObject) data);
                    if(event != null) {
                        return event;
                    }
                }

                return extractTranscript(decoded);
            }
        }

        return null;
    }

    public static XunfeiTranscriptEvent extractTranscript(JSONObject v) {
        String direct = v.optString("text");
        Intrinsics.checkNotNull(direct);
        if (direct.length() <= 0) {
            direct = null;
        }
        if(direct != null) {
            return new XunfeiTranscriptEvent(direct, v.optInt("status", -1) == 2);
        }

        // Otherwise join the words found under cn.st.rt[].ws[].cw[].w
        JSONObject cn = v.optJSONObject("cn");
        if(cn != null) {
            JSONObject st = cn.optJSONObject("st");
            if(st != null) {
                JSONArray rt = st.optJSONArray("rt");
                if(rt != null) {
                    StringBuilder builder = new StringBuilder();
                    int rtLength = rt.length();
                    for(int i = 0; i < rtLength; ++i) {
                        JSONObject r = rt.optJSONObject(i);
                        if(r != null) {
                            JSONArray ws = r.optJSONArray("ws");
                            if(ws != null) {
                                int wsLength = ws.length();
                                for(int j = 0; j < wsLength; ++j) {
                                    JSONObject w = ws.optJSONObject(j);
                                    if(w != null) {
                                        JSONArray cw = w.optJSONArray("cw");
                                        if(cw != null) {
                                            int cwLength = cw.length();
                                            for(int k = 0; k < cwLength; ++k) {
                                                JSONObject candidate = cw.optJSONObject(k);
                                                if(candidate != null) {
                                                    String word = candidate.optString("w");
                                                    Intrinsics.checkNotNull(word);
                                                    if(word.length() > 0) {
                                                        builder.append(word);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if(builder.length() != 0) {
                        String joined = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
                        return new XunfeiTranscriptEvent(joined, Intrinsics.areEqual(st.optString("type"), "0"));
                    }
                }
            }
        }
        return null;
    }

    public static Set setOf(Object... elements) {
        int length = elements.length;
        if(length != 0) {
            if(length != 1) {
                LinkedHashSet result = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                int count = elements.length;
                for (int i = 0; i < count; i++) {
                    result.add(elements[i]);
                }
                return result;
            } else {
                Set single = Collections.singleton(elements[0]);
                Intrinsics.checkNotNullExpressionValue(single, "singleton(...)");
                return single;
            }
        } else {
            return (Set) EmptySet.INSTANCE;
        }
    }

    public static final WorkspaceShellDescriptor toShell(JsonValue shells) {
        MapValue it = null;
        if(shells instanceof MapValue) {
            it = (MapValue) shells;
        }

        if(it == null) {
            throw new IllegalStateException("Invalid Shell descriptor");
        } else {
            String shellId = getStringField("shell_id", it);
            String title = getStringField("title", it);
            Long cols = getLongField("cols", it);
            Long rows = getLongField("rows", it);
            Long lastOutputSeq = getLongField("last_output_seq", it);
            Boolean exited = getBooleanField("exited", it);
            Long exitCode = getLongField("exit_code", it);
            return new WorkspaceShellDescriptor(shellId == null ? "" : shellId, title == null ? "" : title,
                    (short) (int) (cols != null ? cols.longValue() : 80L),
                    (short) (int) (rows != null ? rows.longValue() : 24L),
                    lastOutputSeq != null ? lastOutputSeq.longValue() : 0L,
                    exited != null ? exited.booleanValue() : false,
                    exitCode != null ? Integer.valueOf((int) exitCode.longValue()) : null);
        }
    }

    public static final ArrayList toShellList(WorkspaceTaggedValue tagged) {
        Intrinsics.checkNotNullParameter(tagged, "<this>");
        JsonValue value = tagged.value;
        ArrayValue array = null;
        if(value instanceof ArrayValue) {
            array = (ArrayValue) value;
        }

        Iterable items = array != null ? array.values : null;
        if(items == null) {
            items = EmptyList.INSTANCE;
        }

        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (JsonValue item : (Iterable<JsonValue>) items) {
            result.add(toShell(item));
        }

        return result;
    }

    public static int skipSpacesForward(CharSequence text, int start, int end) {
        for(int i = start; i < end; ++i) {
            char ch = text.charAt(i);
            if(ch != '\u0009' && ch != ' ') {
                return i;
            }
        }

        return end;
    }

    public static int skipSpacesBackward(CharSequence text, int start, int end) {
        for(int i = start; i >= end; --i) {
            char ch = text.charAt(i);
            if(ch != '\u0009' && ch != ' ') {
                return i;
            }
        }

        return end - 1;
    }

    public static IntProgression withStep(IntRange range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        boolean positive = step > 0;
        Integer stepValue = step;
        if(!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + stepValue + ".");
        } else {
            int first = range.getFirst();
            int last = range.getLast();
            int resultStep = range.getStep() <= 0 ? -step : step;

            return IntProgression.Companion.fromClosedRange(first, last, resultStep);
        }
    }

    public static final String getStringField(String key, MapValue data) {
        JsonValue field = data.findField(key);
        StringValue stringValue = null;
        if(field instanceof StringValue) {
            stringValue = (StringValue) field;
        }

        return stringValue != null ? stringValue.value : null;
    }

    public static final Pair createField(Str key, Value value) {
        Pair field = new Pair(key, value);

        return field;
    }

    public static final Long getLongField(String key, MapValue data) {
        JsonValue field = data.findField(key);
        UIntValue uintValue = null;
        if(field instanceof UIntValue) {
            uintValue = (UIntValue) field;
        }

        return uintValue != null ? Long.valueOf(uintValue.value) : null;
    }

    // The first byte selects the encoding: 0 = raw, 1 = raw DEFLATE, anything else = legacy unprefixed data
    public static byte[] decodePayload(byte[] bytes) {
        if(bytes.length == 0) {
            return bytes;
        } else {
            byte format = bytes[0];
            if(format == 0) {
                if(bytes.length - 1 > 16777216) {
                    throw new IllegalArgumentException("Identity payload exceeds 16777216 bytes");
                } else {
                    return ArraysKt.copyOfRange(bytes, 1, bytes.length);
                }
            } else if(format == 1) {
                int compressedLength = bytes.length - 1;
                Inflater inflater = new Inflater(true);

                try {
                    inflater.setInput(bytes, 1, compressedLength);
                    ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(compressedLength, 65536));
                    byte[] buffer = new byte[65536];

                    while(!inflater.finished()) {
                        int written;
                        try {
                            written = inflater.inflate(buffer);
                        } catch (DataFormatException e) {
                            throw new IllegalArgumentException("Invalid DEFLATE payload", e);
                        }

                        if(written == 0) {
                            if(inflater.finished()) {
                                break;
                            }

                            if(inflater.needsDictionary()) {
                                throw new IllegalArgumentException("DEFLATE payload requires a dictionary");
                            }

                            if(inflater.needsInput()) {
                                throw new IllegalArgumentException("Truncated DEFLATE payload");
                            }

                            throw new IllegalArgumentException("DEFLATE inflater made no progress");
                        }

                        if(written > 16777216 - output.size()) {
                            throw new IllegalArgumentException("Inflated payload exceeds 16777216 bytes");
                        }

                        output.write(buffer, 0, written);
                    }

                    if(!inflater.finished()) {
                        throw new IllegalArgumentException("Truncated DEFLATE payload");
                    }

                    if(inflater.getRemaining() != 0) {
                        throw new IllegalArgumentException("Trailing bytes after DEFLATE payload");
                    }

                    byte[] result = output.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(result, "toByteArray(...)");
                    return result;
                } finally {
                    inflater.end();
                }
            } else if(bytes.length > 16777216) {
                throw new IllegalArgumentException("Legacy payload exceeds 16777216 bytes");
            } else {
                return bytes;
            }
        }
    }

    public static IntRange until(int start, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, to - 1);
    }

    public static final String urlDecode(String value) throws UnsupportedEncodingException {
        String decoded = URLDecoder.decode(value, Charsets.UTF_8.name());
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }

    public static final int clampSearchIndex(int value, int index, int limit, boolean ascending) {
        if(index >= limit) {
            return ascending ? 0 : limit - index;
        }
        if(!ascending ? index <= value : limit - index > value) {
            if(!ascending) {
                return value - index;
            }
        } else {
            if(ascending ? index > value : limit - index <= value) {
                return !ascending ? 0 : limit - index;
            }
            if(ascending) {
                return value - index;
            }
        }
        return value;
    }

    public static final List getListField(String key, MapValue data) {
        JsonValue field = data.findField(key);
        ArrayValue arrayValue = null;
        if(field instanceof ArrayValue) {
            arrayValue = (ArrayValue) field;
        }

        return arrayValue != null ? arrayValue.values : null;
    }

    public static final Boolean getBooleanField(String key, MapValue data) {
        JsonValue field = data.findField(key);
        BoolValue boolValue = null;
        if(field instanceof BoolValue) {
            boolValue = (BoolValue) field;
        }

        return boolValue != null ? boolValue.value : null;
    }

    public static final byte[] getBytesValue(WorkspaceTaggedValue tagged) {
        Intrinsics.checkNotNullParameter(tagged, "<this>");
        JsonValue value = tagged.value;
        MapValue data = null;
        if(value instanceof MapValue) {
            data = (MapValue) value;
        }

        JsonValue field = data != null ? data.findField("bytes") : null;
        ByteArrayValue bytesValue = field instanceof ByteArrayValue ? (ByteArrayValue) field : null;
        if(bytesValue != null) {
            byte[] bytes = bytesValue.bytes;
            if(bytes != null) {
                return bytes;
            }
        }
        return new byte[0];
    }

    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException(ObjectSupport.formatRangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
            }
        } else {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
    }

    public static double clampDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
    }

    public static float clampFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
    }

    public static int clampInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
    }

    public static long clampLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
    }

    public static final boolean containsPoint(Rect rect, float px, float py) {
        return px <= rect.getRight() && rect.getLeft() <= px && py <= rect.getBottom() && rect.getTop() <= py;
    }


    public static byte[] decodeBase64Url(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String padded = value + StringsKt.repeat("=", (4 - (value.length() % 4)) % 4);
        byte[] decoded = Base64.getUrlDecoder().decode(padded);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }


    public static boolean dispatchUnhandledKey(View view, KeyEvent event) {
        // Before API 28 the unhandled-key manager kept in the view tags routes the event
        return KeyEventDispatcher.dispatchBeforeHierarchy(view, event);
    }

    public static int indexOfChar(char target, CharSequence text, int startIndex) {
        int i = startIndex;

        for (int length = text.length(); i < length; ++i) {
            if (text.charAt(i) == target) {
                return i;
            }
        }

        return -1;
    }

    public static int findCameraId(int desiredFacing) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w("p.d", "No cameras!");
            return -1;
        } else {
            int i = desiredFacing;
            boolean explicit = i >= 0;
            if (!explicit) {
                for (i = 0; i < count; ++i) {
                    android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                }
            }

            if (i < count) {
                return i;
            } else if (explicit) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    public static final ImageVector getCloseIcon() {
        ImageVector cached = closeIcon;
        if (cached != null) {
            return cached;
        }
        return closeIcon = CloseKt.getClose(Icons.Outlined.INSTANCE);
    }

    public static final float getEllipsisLeftOffset(Layout layout, int lineIndex, Paint paint) {
        float lineLeft = layout.getLineLeft(lineIndex);
        return layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0F ? (!(layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) ? Math.abs(lineLeft) + ((float)layout.getWidth() - (layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) - lineLeft + paint.measureText("…"))) : Math.abs(lineLeft) + ((float)layout.getWidth() - (layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) - lineLeft + paint.measureText("…"))) / 2.0F) : 0.0F;
    }

    public static final float getEllipsisRightOffset(Layout layout, int lineIndex, Paint paint) {
        return layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == -1 && (float)layout.getWidth() < layout.getLineRight(lineIndex) ? (!(layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) ? (float)layout.getWidth() - layout.getLineRight(lineIndex) - ((float)layout.getWidth() - (layout.getLineRight(lineIndex) - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) + paint.measureText("…"))) : (float)layout.getWidth() - layout.getLineRight(lineIndex) - ((float)layout.getWidth() - (layout.getLineRight(lineIndex) - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) + paint.measureText("…"))) / 2.0F) : 0.0F;
    }


    public static final ImageVector getKeyboardArrowDownIcon() {
        ImageVector cached = arrowDownIcon;
        if (cached != null) {
            return cached;
        }
        return arrowDownIcon = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Outlined.INSTANCE);
    }

    public static final WorkspaceGitSummary toGitSummary(WorkspaceTaggedValue tagged) {
        Intrinsics.checkNotNullParameter(tagged, "<this>");
        JsonValue value = tagged.value;
        MapValue data = null;
        if (value instanceof MapValue) {
            data = (MapValue) value;
        }
        if (data == null) {
            throw new IllegalStateException("Invalid Git mutation");
        }
        JsonValue summaryField = data.findField("summary");
        MapValue summary = null;
        if (summaryField instanceof MapValue) {
            summary = (MapValue) summaryField;
        }
        if (summary == null) {
            return null;
        }
        String branchValue = getStringField("branch", summary);
        String branch = branchValue == null ? "" : branchValue;
        Long aheadValue = getLongField("ahead", summary);
        int ahead = (int) (aheadValue != null ? aheadValue.longValue() : 0L);
        Long behindValue = getLongField("behind", summary);
        int behind = (int) (behindValue != null ? behindValue.longValue() : 0L);
        String fingerprintValue = getStringField("fingerprint", summary);
        String fingerprint = fingerprintValue != null ? fingerprintValue : "";
        return new WorkspaceGitSummary(ahead, behind, branch, fingerprint);
    }

    public static final WorkspaceGitState toGitState(WorkspaceTaggedValue tagged) {
        Intrinsics.checkNotNullParameter(tagged, "<this>");
        JsonValue value = tagged.value;
        MapValue data = null;
        if (value instanceof MapValue) {
            data = (MapValue) value;
        }
        if (data == null) {
            throw new IllegalStateException("Invalid Git status");
        }
        Iterable changes = getListField("changes", data);
        if (changes == null) {
            changes = EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(changes, 10));
        Iterator iterator = changes.iterator();
        while (iterator.hasNext()) {
            JsonValue item = (JsonValue) iterator.next();
            MapValue change = null;
            if (item instanceof MapValue) {
                change = (MapValue) item;
            }
            if (change == null) {
                throw new IllegalStateException("Invalid Git change");
            }
            String path = getStringField("path", change);
            String status = getStringField("status", change);
            Boolean staged = getBooleanField("staged", change);
            result.add(new WorkspaceGitChange(path == null ? "" : path,
                    status != null ? status : "",
                    staged != null ? staged.booleanValue() : false, getStringField("old_path", change)));
        }
        return new WorkspaceGitState(getStringField("fingerprint", data), result, 0);
    }

    // Reads the five bits starting at the given shift
    public static final int extractFiveBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

    // Dash, open/close, connector, other, initial-quote and final-quote punctuation
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    // Any punctuation or symbol category, plus the ASCII symbols $ + < = > ^ ` | ~
    public static boolean isPunctuationOrSymbol(int codePoint) {
        switch (Character.getType(codePoint)) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                break;
            default:
                if (codePoint != 36 && codePoint != 43 && codePoint != 94 && codePoint != 96 && codePoint != 124 && codePoint != 126) {
                    switch (codePoint) {
                        case 60:
                        case 61:
                        case 62:
                            break;
                        default:
                            return false;
                    }
                }
                break;
        }
        return true;
    }
}
