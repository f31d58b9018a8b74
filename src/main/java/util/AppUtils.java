package util;

import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Build;
import android.text.Layout;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import dev.sytevio.relaycat.R;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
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

import fonts.FontSource;

import app.insets.ContentInput;
import app.insets.UnhandledKeyTag;
import app.util.CoreUtils;

import support.ObjectSupport;

import vector.PathBuilder;

import intrinsics.Intrinsics;

import brush.ColorDefaults;
import brush.SolidColor;

import org.json.JSONArray;
import org.json.JSONObject;

import path.commands.ChatBubbleStyle;
import path.commands.Close;
import path.commands.LineTo;
import path.commands.MoveTo;
import path.commands.PathDefaults;
import path.commands.RelativeLineTo;
import path.commands.VectorBuilder;

import protocol.Str;
import protocol.Value;

import ranges.IntProgression;
import ranges.IntRange;

import speech.transcription.TranscriptEvent;

import version.Version;

import text.Charsets;
import text.SequenceOps;
import text.StringOps;

import app.state.Color;
import app.state.StateEntry;
import app.state.StateOptions;

import geometry.FloatRect;

import textlayout.TextLayoutConfig;
import textlayout.TextLayoutDefaults;

import core.ByteSizeFormatter;
import core.Failure;
import core.Field;

import checks.IndexChecks;

import collections.ArrayOps;
import collections.CollectionCapacity;
import collections.CollectionSizing;
import collections.EmptyLists;
import collections.EmptySets;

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

    public abstract void onEvent(FontSource event);

    public abstract void onFailure(Throwable throwable);

    public static boolean isWhitespace(int charCode) {
        return charCode == 0x09 || charCode == 0x0A || charCode == 0x0C || charCode == 0x0D || charCode == 0x20 || Character.getType(charCode) == 12;
    }
    public static ChatBubbleStyle closeIcon;

    public static boolean initialized;
    public static Method reflectedMethod;

    public static ChatBubbleStyle arrowDownIcon;

    public static ChatBubbleStyle cachedIcon;

    public static WorkspaceDiffPreview parseDiff(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        List lines = SequenceOps.splitByChars(text, new char[]{'\n'});
        ArrayList result = new ArrayList<>(CollectionSizing.sizeOf(lines));
        int index = 0;
        for (Object item : lines) {
            int lineNumber = index + 1;
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            DiffLineKind kind = !StringOps.startsWith(line, "+++", false) && !StringOps.startsWith(line, "---", false)
                    && !StringOps.startsWith(line, "diff ", false) && !StringOps.startsWith(line, "index ", false)
                    ? StringOps.startsWith(line, "@@", false) ? DiffLineKind.HUNK
                    : StringOps.startsWith(line, "+", false) ? DiffLineKind.ADDITION
                    : StringOps.startsWith(line, "-", false) ? DiffLineKind.REMOVAL : DiffLineKind.CONTEXT
                    : DiffLineKind.FILE_HEADER;
            result.add(new WorkspaceDiffLine(lineNumber, line, kind));
            index = lineNumber;
        }
        return new WorkspaceDiffPreview(result);
    }

    public static WorkspaceTextFindState findMatches(String text, String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        String normalizedQuery = SequenceOps.trimEdges(query).toString();
        if(normalizedQuery.length() == 0) {
            return new WorkspaceTextFindState(query, EmptyLists.INSTANCE, null);
        } else {
            ArrayList matches = new ArrayList<>();
            int offset = 0;
            int scanned = 0;
            int lastNewlinePosition = 0;
            int cumulativeLine = 1;

            while(offset < text.length()) {
                int found = SequenceOps.indexOfText(text, normalizedQuery, offset, true);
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
        LinkedHashSet result = new LinkedHashSet<>(CollectionCapacity.capacityFor(set.size()));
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
        List parts = SequenceOps.splitByStrings(raw, new String[]{"."});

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

            Integer majValue = StringOps.toIntOrNull((String) parts.get(0));
            if(majValue != null) {
                int maj = majValue;
                Integer minValue = StringOps.toIntOrNull((String) parts.get(1));
                if(minValue != null) {
                    int min = minValue;
                    Integer patValue = StringOps.toIntOrNull((String) parts.get(2));
                    if(patValue != null) {
                        int pat = patValue;
                        return new Version(maj, min, pat);
                    }
                }
            }

            return null;
        }
    }

    public static TranscriptEvent parseRecognitionResult(String json) {
        Object parsed;
        try {
            parsed = new JSONObject(json);
        } catch (Throwable e) {
            parsed = CoreUtils.toFailure(e);
        }

        JSONObject decoded = (JSONObject) (parsed instanceof Failure ? null : parsed);
        if(decoded != null) {
            Object rawCode = decoded.opt("code");
            int code;
            if (rawCode instanceof Integer) {
                code = ((Number) rawCode).intValue();
            } else if (rawCode instanceof String) {
                Integer parsedCode = StringOps.toIntOrNull((String) rawCode);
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
                    return new TranscriptEvent(direct, decoded.optInt("status", -1) == 2);
                }

                // The result may also be wrapped in "data", either as a JSON string or as an object
                Object data = decoded.opt("data");
                if(data instanceof String) {
                    if(((CharSequence) data).length() > 0) {
                        Object nestedParsed;
                        try {
                            nestedParsed = new JSONObject((String) data);
                        } catch (Throwable e) {
                            nestedParsed = CoreUtils.toFailure(e);
                        }

                        JSONObject nested = (JSONObject) (!(nestedParsed instanceof Failure) ? nestedParsed : null);
                        if(nested != null) {
                            TranscriptEvent event = extractTranscript(nested);
                            if(event != null) {
                                return event;
                            }
                        }
                    }
                } else if(data instanceof JSONObject) {
                    TranscriptEvent event = extractTranscript((JSONObject) data);
                    if(event != null) {
                        return event;
                    }
                }

                return extractTranscript(decoded);
            }
        }

        return null;
    }

    public static TranscriptEvent extractTranscript(JSONObject v) {
        String direct = v.optString("text");
        Intrinsics.checkNotNull(direct);
        if (direct.length() <= 0) {
            direct = null;
        }
        if(direct != null) {
            return new TranscriptEvent(direct, v.optInt("status", -1) == 2);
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
                        return new TranscriptEvent(joined, Intrinsics.areEqual(st.optString("type"), "0"));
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
                LinkedHashSet result = new LinkedHashSet<>(CollectionCapacity.capacityFor(elements.length));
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
            return (Set) EmptySets.INSTANCE;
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
            ByteSizeFormatter cols = getLongField("cols", it);
            ByteSizeFormatter rows = getLongField("rows", it);
            ByteSizeFormatter lastOutputSeq = getLongField("last_output_seq", it);
            Boolean exited = getBooleanField("exited", it);
            ByteSizeFormatter exitCode = getLongField("exit_code", it);
            return new WorkspaceShellDescriptor(shellId == null ? "" : shellId, title == null ? "" : title,
                    (short) (int) (cols != null ? cols.value : 80L),
                    (short) (int) (rows != null ? rows.value : 24L),
                    lastOutputSeq != null ? lastOutputSeq.value : 0L,
                    exited != null ? exited.booleanValue() : false,
                    exitCode != null ? Integer.valueOf((int) exitCode.value) : null);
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
            items = EmptyLists.INSTANCE;
        }

        ArrayList result = new ArrayList<>(CollectionSizing.sizeOf(items));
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
            int first = range.first;
            int last = range.last;
            int resultStep = range.step <= 0 ? -step : step;

            return new IntProgression(first, last, resultStep);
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

    public static final Field createField(Str key, Value value) {
        Field field = new Field(key, value);

        return field;
    }

    public static final ByteSizeFormatter getLongField(String key, MapValue data) {
        JsonValue field = data.findField(key);
        UIntValue uintValue = null;
        if(field instanceof UIntValue) {
            uintValue = (UIntValue) field;
        }

        return uintValue != null ? new ByteSizeFormatter(uintValue.value) : null;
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
                    return ArrayOps.copyRange(bytes, 1, bytes.length);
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

    public static IntRange rangeTo(int start, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, to - 1, 1);
    }

    public static final String urlDecode(String value) throws UnsupportedEncodingException {
        String decoded = URLDecoder.decode(value, Charsets.UTF_8.name());
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }

    public static StateEntry newStateEntry(int id) {
        return new StateEntry(id, Color.DEFAULT, new StateOptions());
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

    public static final boolean containsPoint(FloatRect rect, float px, float py) {
        return px <= rect.right && rect.left <= px && py <= rect.bottom && rect.top <= py;
    }


    public static byte[] decodeBase64Url(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String padded = value + StringOps.repeat((4 - (value.length() % 4)) % 4, "=");
        byte[] decoded = Base64.getUrlDecoder().decode(padded);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        return decoded;
    }


    public static boolean dispatchUnhandledKey(View view, KeyEvent event) {
        int defaultKind = ContentInput.DEFAULT_KIND;
        if(Build.VERSION.SDK_INT < 28) {
            ArrayList pool = UnhandledKeyTag.pool;
            UnhandledKeyTag tag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if(tag == null) {
                tag = new UnhandledKeyTag();
                tag.viewsWithListeners = null;
                tag.keyReferences = null;
                tag.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }

            Reference lastEvent = tag.lastEvent;
            if(lastEvent == null || lastEvent.get() != event) {
                tag.lastEvent = new WeakReference<>(event);
                if(tag.keyReferences == null) {
                    tag.keyReferences = new SparseArray<>();
                }

                SparseArray keyReferences = tag.keyReferences;
                if(event.getAction() == 1) {
                    int indexOfKey = keyReferences.indexOfKey(event.getKeyCode());
                    if(indexOfKey >= 0) {
                        reference = (WeakReference) keyReferences.valueAt(indexOfKey);
                        keyReferences.removeAt(indexOfKey);
                    }
                }

                if(reference == null) {
                    reference = (WeakReference) keyReferences.get(event.getKeyCode());
                }

                if(reference != null) {
                    View target = (View) reference.get();
                    if(target != null && target.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if(listeners != null) {
                            int last = listeners.size() - 1;
                            if(last >= 0) {
                                listeners.get(last).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }

                    return true;
                }
            }
        }

        return false;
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

    public static final ChatBubbleStyle getCloseIcon() {
        ChatBubbleStyle cached = closeIcon;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int flags = PathDefaults.DEFAULT_FLAGS;
        SolidColor brush = new SolidColor(ColorDefaults.DEFAULT_COLOR);
        PathBuilder path = new PathBuilder(3);
        path.moveTo(19.0F, 6.41F);
        path.lineTo(17.59F, 5.0F);
        path.lineTo(12.0F, 10.59F);
        path.lineTo(6.41F, 5.0F);
        path.lineTo(5.0F, 6.41F);
        path.lineTo(10.59F, 12.0F);
        path.lineTo(5.0F, 17.59F);
        path.lineTo(6.41F, 19.0F);
        path.lineTo(12.0F, 13.41F);
        path.lineTo(17.59F, 19.0F);
        path.lineTo(19.0F, 17.59F);
        path.lineTo(13.41F, 12.0F);
        path.lineTo(19.0F, 6.41F);
        path.close();
        VectorBuilder.addPath(builder, path.nodes, brush);
        return closeIcon = builder.build();
    }

    public static final float getEllipsisLeftOffset(Layout layout, int lineIndex, Paint paint) {
        float lineLeft = layout.getLineLeft(lineIndex);
        TextLayoutConfig config = TextLayoutDefaults.DEFAULT;
        return layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0F ? (!(layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) ? Math.abs(lineLeft) + ((float)layout.getWidth() - (layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) - lineLeft + paint.measureText("…"))) : Math.abs(lineLeft) + ((float)layout.getWidth() - (layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) - lineLeft + paint.measureText("…"))) / 2.0F) : 0.0F;
    }

    public static final float getEllipsisRightOffset(Layout layout, int lineIndex, Paint paint) {
        TextLayoutConfig config = TextLayoutDefaults.DEFAULT;
        return layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == -1 && (float)layout.getWidth() < layout.getLineRight(lineIndex) ? (!(layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) ? (float)layout.getWidth() - layout.getLineRight(lineIndex) - ((float)layout.getWidth() - (layout.getLineRight(lineIndex) - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) + paint.measureText("…"))) : (float)layout.getWidth() - layout.getLineRight(lineIndex) - ((float)layout.getWidth() - (layout.getLineRight(lineIndex) - layout.getPrimaryHorizontal(layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) + paint.measureText("…"))) / 2.0F) : 0.0F;
    }


    public static final ChatBubbleStyle getKeyboardArrowDownIcon() {
        ChatBubbleStyle cached = arrowDownIcon;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Outlined.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int flags = PathDefaults.DEFAULT_FLAGS;
        SolidColor brush = new SolidColor(ColorDefaults.DEFAULT_COLOR);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new MoveTo(7.41F, 8.59F));
        nodes.add(new LineTo(12.0F, 13.17F));
        nodes.add(new RelativeLineTo(4.59F, -4.58F));
        nodes.add(new LineTo(18.0F, 10.0F));
        nodes.add(new RelativeLineTo(-6.0F, 6.0F));
        nodes.add(new RelativeLineTo(-6.0F, -6.0F));
        nodes.add(new RelativeLineTo(1.41F, -1.41F));
        nodes.add(Close.INSTANCE);
        VectorBuilder.addPath(builder, nodes, brush);
        return arrowDownIcon = builder.build();
    }

    // Falls back to the parent recorded in the view tag when the view is detached from its tree
    public static final ViewParent getParentOrDisjoint(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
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
        ByteSizeFormatter aheadValue = getLongField("ahead", summary);
        int ahead = (int) (aheadValue != null ? aheadValue.value : 0L);
        ByteSizeFormatter behindValue = getLongField("behind", summary);
        int behind = (int) (behindValue != null ? behindValue.value : 0L);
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
            changes = EmptyLists.INSTANCE;
        }
        ArrayList result = new ArrayList<>(CollectionSizing.sizeOf(changes));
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
