/*
 * Turns terminal snapshots into display-ready state, maps connection exceptions and relay error
 * codes to localized ConnectionFailure values, computes jittered reconnect delays, and picks
 * localized dialog and button text. stateFromSnapshot is the entry point for terminal data: it
 * trims scrollback with trimToByteLimit and makes every screen row exactly cols cells wide via
 * takeCells and then groupCellsByIndex. Missing rows become blankRow rows, with line ids counted
 * up from maxSequenceEnd. buildDisplayRow later resolves each cell of a row against that state's
 * attributes, palette and cursor. Every user-facing string goes through Language.pick, with
 * English first and Chinese second.
 */
package app.relay2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import protocol.CellAttr;
import protocol.CellRun;
import protocol.Color;
import protocol.CursorState;
import protocol.DefaultColor;
import protocol.ErrorCode;
import protocol.PaletteState;
import protocol.ProtocolException;
import protocol.TerminalCell;
import protocol.TerminalModes;
import protocol.TerminalRow;
import protocol.TerminalSnapshot;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Helpers for the relay UI: terminal snapshot rendering, connection error
 * messages, reconnect backoff and localized labels.
 */
public abstract class RelayUiHelpers {
    /** Keeps the newest rows: at most 2048 rows and 262144 cells in total. */
    public static final List trimToByteLimit(List list) {
        // Walks from the newest row backwards, and size ends as the index of the first kept row.
        // Example: three rows of 100000 cells each; the last two fit (200000), the first would
        // need more than the remaining 62144, so the loop breaks with size 1 and rows 1..2 are
        // kept.
        int size = list.size();
        long l = 0L;
        int i = 0;
        while (size > 0 && i < 2048) {
            Iterator it = ((TerminalRow) list.get(size - 1)).cells.iterator();
            long rowCells = 0L;
            while (it.hasNext()) {
                rowCells += (long) ((CellRun) it.next()).cells.size();
            }
            // Comparing against the remaining budget instead of adding first keeps the sum from
            // growing past the limit. If the newest row alone exceeds 262144 cells, the loop stops
            // at once and the result is an empty list.
            if (rowCells > 262144L - l) {
                break;
            }
            l += rowCells;
            size--;
            i++;
        }
        // When every row fits, the caller's list is returned unchanged; otherwise a copy of the
        // kept tail is returned.
        return size == 0 ? list : CollectionsKt.toList(list.subList(size, list.size()));
    }

    /**
     * Produces i single-width space cells in one run with attribute id 0, under line id j, so
     * blank rows render with whatever attribute 0 resolves to.
     */
    public static final TerminalRow blankRow(int i, long j) {
        ArrayList areEqual = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            areEqual.add(new TerminalCell(1, " "));
        }
        return new TerminalRow(j, CollectionsKt.listOf(new CellRun(0, areEqual)), false);
    }

    /**
     * Expects (attrId, cell) pairs in column order and merges only adjacent pairs with equal ids
     * into one CellRun. Example: ids [0,0,2,0] give runs (0,[a,b]), (2,[c]), (0,[d]); the two runs
     * with id 0 stay separate because they are not adjacent.
     */
    public static final List groupCellsByIndex(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Integer num = null;
        for (Object obj : arrayList) {
            Pair pair = (Pair) obj;
            int i = ((Integer) pair.getFirst()).intValue();
            TerminalCell terminalCell = (TerminalCell) pair.getSecond();
            if (num != null && num.intValue() != i) {
                arrayList2.add(new CellRun(num.intValue(), arrayList3));
                // A fresh list is started because the previous one now belongs to the CellRun just
                // added.
                arrayList3 = new ArrayList();
            }
            num = Integer.valueOf(i);
            arrayList3.add(terminalCell);
        }
        // After a non-empty loop num is always set, so this only guards the type; the isEmpty
        // check above handles empty input.
        if (num == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // The loop only flushes a run when the id changes, so the last run is added here.
        arrayList2.add(new CellRun(num.intValue(), arrayList3));
        return arrayList2;
    }

    /**
     * Builds the pairing guide as a title plus three ordered steps, each title and body localized
     * through the same Language.
     */
    public static PairingGuideContent pairingHelpCard(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        String str = language.pick("How to get a pairing QR code", "如何获取配对二维码");
        PairingGuideStep[] pairingGuideStepArr = {new PairingGuideStep(language.pick("Download desktop app", "下载桌面端"), language.pick("Visit https://downloads.example and download the CLI or GUI.", "访问 https://downloads.example，下载 CLI 或 GUI。")), new PairingGuideStep(language.pick("Start desktop app", "启动桌面端"), language.pick("Use the CLI or GUI to choose a project and local Agent.", "用 CLI 或 GUI 选择项目和本地 Agent。")), new PairingGuideStep(language.pick("Scan to pair", "扫码配对"), language.pick("Scan the QR code with the mobile app to finish the encrypted handshake.", "手机 App 扫描二维码，完成加密握手。"))};
        List listOf = ArraysKt.asList(pairingGuideStepArr);
        return new PairingGuideContent(str, listOf);
    }

    /**
     * Ordinal 0 yields the camera prompt and ordinal 1 the microphone prompt; any other ordinal
     * throws NoWhenBranchMatchedException.
     */
    public static PermissionAlertContent permissionDialog(MediaDevice mediaDevice, Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        int ordinal = mediaDevice.ordinal();
        if (ordinal == 0) {
            return new PermissionAlertContent(language.pick("Camera Access Required", "需要相机权限"), language.pick("Enable camera access in Settings to scan pairing QR codes.", "请在系统设置中开启相机权限，以扫描配对二维码。"), language.pick("Cancel", "取消"), language.pick("Open Settings", "打开设置"));
        }
        if (ordinal == 1) {
            return new PermissionAlertContent(language.pick("Microphone Access Required", "需要麦克风权限"), language.pick("Enable microphone access in Settings to use voice input.", "请在系统设置中开启麦克风权限，以使用语音输入。"), language.pick("Cancel", "取消"), language.pick("Open Settings", "打开设置"));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Flattens the row's runs into (attrId, cell) pairs capped at state.cols, pads with
     * attribute-0 spaces, then resolves colors, styles and cursor for each column.
     */
    public static TerminalSemanticDisplayRow buildDisplayRow(TerminalRow terminalRow, TerminalSemanticState state, Integer rowIndex) {
        Intrinsics.checkNotNullParameter(terminalRow, "row");
        Intrinsics.checkNotNullParameter(state, "state");
        PaletteState paletteState = state.palette;
        int i = state.cols;
        ArrayList arrayList = new ArrayList();
        Iterator it = terminalRow.cells.iterator();
        fill:
        while (it.hasNext()) {
            CellRun cellRun = (CellRun) it.next();
            for (Object obj : cellRun.cells) {
                TerminalCell terminalCell = (TerminalCell) obj;
                // Cells beyond the column count are dropped by leaving both loops through the
                // labeled break.
                if (arrayList.size() >= i) {
                    break fill;
                }
                arrayList.add(new Pair(Integer.valueOf(cellRun.attrId), terminalCell));
            }
        }
        // Short rows are padded so the result always has exactly cols cells when cols is not
        // negative.
        while (arrayList.size() < i) {
            arrayList.add(new Pair(Integer.valueOf(0), new TerminalCell(1, " ")));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        int i2 = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int i3 = i2 + 1;
            // i2 is the column index used for cursor matching; it can be negative only after an
            // int overflow.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) next;
            int i4 = ((Integer) pair.getFirst()).intValue();
            TerminalCell terminalCell2 = (TerminalCell) pair.getSecond();
            // An attribute id outside state.attrs falls back to default colors with every style
            // flag off, so a bad id never throws.
            CellAttr cellAttr2 = (CellAttr) CollectionsKt.getOrNull(state.attrs, i4);
            DefaultColor defaultColor = DefaultColor.DEFAULT;
            if (cellAttr2 == null) {
                cellAttr2 = new CellAttr(defaultColor, defaultColor, false, false, false, false, false, false);
            }
            CursorState cursorState = state.cursor;
            // The cursor mark needs a row index, matching row and column, and a visible cursor;
            // callers pass null to never mark a cursor on this row.
            boolean z2 = rowIndex != null && rowIndex.intValue() == cursorState.row && i2 == cursorState.col && cursorState.visible;
            Color color = cellAttr2.fg;
            Color color2 = paletteState.defaultFg;
            // DEFAULT is swapped for the palette colors before inversion, so inverse trades
            // concrete colors. Example: fg red and bg DEFAULT with palette bg B yield red on B, or
            // B on red when inverse is set.
            if (color.equals(defaultColor)) {
                color = color2;
            }
            Color color3 = cellAttr2.bg;
            Color color4 = paletteState.defaultBg;
            if (color3.equals(defaultColor)) {
                color3 = color4;
            }
            // color5 becomes the drawn foreground and color is reused as the drawn background;
            // with inverse the two are exchanged.
            boolean z3 = cellAttr2.inverse;
            Color color5 = z3 ? color3 : color;
            if (!z3) {
                color = color3;
            }
            arrayList2.add(new TerminalSemanticDisplayCell(terminalCell2.text, terminalCell2.width, i4, color5, color, cellAttr2.bold, cellAttr2.italic, cellAttr2.underline, z3, cellAttr2.dim, z2));
            i2 = i3;
        }
        return new TerminalSemanticDisplayRow(terminalRow.lineId, terminalRow.wrapped, arrayList2);
    }

    /**
     * Same flattening and padding as in buildDisplayRow, but returns the raw pairs so
     * groupCellsByIndex can rebuild runs; a non-negative i always yields exactly i pairs.
     */
    public static final ArrayList takeCells(int i, TerminalRow terminalRow) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : terminalRow.cells) {
            CellRun cellRun = (CellRun) obj;
            for (Object obj2 : cellRun.cells) {
                TerminalCell terminalCell = (TerminalCell) obj2;
                if (arrayList.size() >= i) {
                    return arrayList;
                }
                arrayList.add(new Pair(Integer.valueOf(cellRun.attrId), terminalCell));
            }
        }
        int size = arrayList.size();
        while (size < i) {
            arrayList.add(new Pair(Integer.valueOf(0), new TerminalCell(1, " ")));
            size++;
        }
        return arrayList;
    }

    /**
     * Checks run in a fixed order and the first match wins: exception types first, then message
     * text. A null message is treated as empty so the text checks never see null.
     */
    public static ConnectionFailure errorStatusFor(Throwable th, Language language) {
        boolean z;
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(language, "language");
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        // A ProtocolException is reported as a secure stream desync, with its own
        // DisconnectReason, ahead of every other check.
        if (th instanceof ProtocolException) {
            return new ConnectionFailure(language.pick("Encrypted stream went out of sync. Reconnecting…", "加密数据流出现错位，正在重连…"), false, true, false, DisconnectReason.SECURE_DESYNC);
        }
        if (th instanceof SocketTimeoutException) {
            return new ConnectionFailure(language.pick("Timed out reaching the relay server. Check this phone's network and that the relay service is up.", "连接 relay 服务器超时。请检查手机网络以及 relay 服务是否在线。"), false, null, 28);
        }
        if (th instanceof UnknownHostException) {
            return new ConnectionFailure(language.pick("Can't resolve the relay server hostname. Check this phone's network and the relay URL.", "无法解析 relay 服务器主机名。请检查手机网络和 relay 地址。"), false, null, 28);
        }
        // Both TLS handshake failures and unverified peers share one certificate message.
        if (th instanceof SSLHandshakeException) {
            z = true;
        } else {
            z = th instanceof SSLPeerUnverifiedException;
        }
        if (z) {
            return new ConnectionFailure(language.pick("Secure connection to the relay server failed. Check the relay certificate or use wss://.", "与 relay 服务器的安全连接失败。请检查 relay 证书，或改用 wss://。"), true, null, 28);
        }
        // These phrases are matched case-insensitively in the exception message, not by exception
        // type.
        boolean cleartextBlocked = StringsKt.contains(message, "CLEARTEXT communication to", true)
                || StringsKt.contains(message, "not permitted by network security policy", true);
        if (cleartextBlocked) {
            return new ConnectionFailure(language.pick("Android blocked the insecure relay URL. Use wss:// or allow cleartext only for development.", "Android 阻止了不安全的 relay 地址。请改用 wss://，或仅在开发时放行明文传输。"), true, null, 28);
        }
        // The close code text "1013" must match exactly, and eviction is only reported when
        // "evicted" also appears.
        boolean hasCode1013 = StringsKt.contains(message, "1013", false);
        if (hasCode1013 && StringsKt.contains(message, "evicted", true)) {
            return new ConnectionFailure(language.pick("Another device has connected and taken this session.", "另一台设备已连接，当前已断开。"), true, DisconnectReason.EVICTED, 12);
        }
        boolean d0 = StringsKt.contains(message, "slow_consumer", true);
        if (d0) {
            return new ConnectionFailure(language.pick("The relay dropped this connection because it fell behind. Reconnecting…", "连接因消费过慢被 relay 断开，正在重连…"), false, DisconnectReason.RELAY_TRANSIENT, 12);
        }
        boolean d02 = StringsKt.contains(message, "WebSocket closed", true);
        if (d02) {
            return new ConnectionFailure(language.pick("Connection to the relay server was interrupted. Reconnecting…", "与 relay 服务器的连接中断，正在重连…"), false, DisconnectReason.TRANSIENT_NETWORK, 12);
        }
        boolean failedToConnect = StringsKt.contains(message, "failed to connect", true);
        // Any of three connect-failure phrases, matched case-insensitively, gives the same address
        // and port hint.
        if (failedToConnect || StringsKt.contains(message, "connection refused", true) || StringsKt.contains(message, "connect failed", true)) {
            return new ConnectionFailure(language.pick("Can't reach the relay server. Check this phone's network and the relay address/port.", "无法连接到 relay 服务器。请检查手机网络和 relay 地址、端口。"), false, null, 28);
        }
        // A blank message is replaced by the exception's simple class name, or by "unknown error"
        // when that is blank too (as for anonymous classes), so the final text never shows an
        // empty reason.
        if (StringsKt.isBlank(message)) {
            String simpleName = th.getClass().getSimpleName();
            if (StringsKt.isBlank(simpleName)) {
                simpleName = "unknown error";
            }
            message = simpleName;
        }
        return new ConnectionFailure(language.pick("Can't reach the relay server: " + message + ". Check this phone's network and the relay URL.", "无法连接到 relay 服务器：" + message + "。请检查手机网络和 relay 地址。"), false, null, 28);
    }

    /**
     * A non-null code is mapped through the switch map to a case number; a null code becomes -1
     * and the free-text message str is parsed instead.
     */
    public static ConnectionFailure relayErrorStatus(String str, Language language, ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(language, "language");
        int i = errorCode == null ? -1 : TerminalEventSwitchMap.$SwitchMap$protocol$ErrorCode[errorCode.ordinal()];
        DisconnectReason disconnectReason = DisconnectReason.CLI_EXITED;
        DisconnectReason disconnectReason2 = DisconnectReason.RELAY_TRANSIENT;
        switch (i) {
            case -1: {
                // Trimming and lowercasing with Locale.ROOT make the text checks independent of
                // the device locale.
                String lowerCase = StringsKt.trim((CharSequence) str).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // The contains check alone already covers the exact-equality case.
                if (lowerCase.equals("cli not registered") || StringsKt.contains(lowerCase, "cli not registered", false)) {
                    return new ConnectionFailure(language.pick("Your computer's relaycat CLI is not online. Start `relaycat` on your computer, then retry from this phone.", "电脑端 relaycat CLI 未在线。请先在电脑上启动 relaycat，再回到手机重试。"), true, disconnectReason, 8);
                }
                if (StringsKt.contains(lowerCase, "rate limit exceeded", false)) {
                    // Extracts the leading digits after "retry in ". Example: "rate limit
                    // exceeded, retry in 30s" gives "30s", so sb2 is "30" and the message says to
                    // retry in 30s. With no such phrase or no leading digits, sb2 is null and the
                    // generic wait message is used.
                    String w0 = StringsKt.substringAfter(lowerCase, "retry in ", "");
                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 0; i2 < w0.length(); i2++) {
                        char charAt = w0.charAt(i2);
                        if (!Character.isDigit(charAt)) {
                            break;
                        }
                        sb.append(charAt);
                    }
                    String sb2 = sb.toString();
                    if (sb2.length() <= 0) {
                        sb2 = null;
                    }
                    return new ConnectionFailure(sb2 != null ? language.pick("Relay server rate-limited this device. Retry in " + sb2 + "s.", "Relay 服务器限流了此设备，请 " + sb2 + " 秒后再试。") : language.pick("Relay server rate-limited this device. Wait a moment and try again.", "Relay 服务器限流了此设备，请稍后再试。"), false, disconnectReason2, 12);
                }
                // Unrecognized text is shown verbatim, using the untrimmed original str.
                return new ConnectionFailure(language.pick("Relay server rejected the connection: " + str, "Relay 服务器拒绝连接：" + str), true, null, 28);
            }
            case 1:
                return new ConnectionFailure(language.pick("Your computer's relaycat CLI is not online. Start `relaycat` on your computer, then retry from this phone.", "电脑端 relaycat CLI 未在线。请先在电脑上启动 relaycat，再回到手机重试。"), true, disconnectReason, 8);
            case 2:
                return new ConnectionFailure(language.pick("Relay server rate-limited this device. Wait a moment and try again.", "Relay 服务器限流了此设备，请稍后再试。"), false, disconnectReason2, 12);
            case 3:
            case 4:
            case 5:
            case 6:
                // Cases 3 to 6 are transient relay problems reported with RELAY_TRANSIENT, so they
                // share one reconnecting message.
                return new ConnectionFailure(language.pick("The relay server is temporarily unavailable: " + str + ". Reconnecting…", "Relay 服务器暂时不可用：" + str + "。正在重连…"), false, disconnectReason2, 12);
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Cases 7 to 11 all point to rejected credentials and tell the user to scan a new
                // pairing code.
                return new ConnectionFailure(language.pick("Relay server rejected the connection: " + str + ". Scan a new pairing code.", "Relay 服务器拒绝连接：" + str + "。请重新扫码配对。"), true, DisconnectReason.AUTHENTICATION, 12);
            case 12:
                return new ConnectionFailure(language.pick("Another device has connected and taken this session.", "另一台设备已连接，当前已断开。"), true, DisconnectReason.EVICTED, 12);
            case 13:
                return new ConnectionFailure(language.pick("Relay server rejected an oversized frame: " + str + ". Update relaycat and try again.", "Relay 服务器拒绝了过大的数据帧：" + str + "。请更新 relaycat 后重试。"), true, DisconnectReason.PROTOCOL_INCOMPATIBLE, 12);
            default:
                // Any case number without a branch above throws.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the semantic state the display code reads from. An empty attribute list becomes one
     * default attribute, so id 0 used by padding and blank rows always resolves.
     */
    public static TerminalSemanticState stateFromSnapshot(TerminalSnapshot terminalSnapshot) {
        List attrList;
        Intrinsics.checkNotNullParameter(terminalSnapshot, "snapshot");
        String str = terminalSnapshot.terminalRunId;
        long j = terminalSnapshot.snapshotId;
        int i = terminalSnapshot.cols;
        int i2 = terminalSnapshot.rows;
        String str2 = terminalSnapshot.title;
        CursorState cursorState = terminalSnapshot.cursor;
        TerminalModes terminalModes = terminalSnapshot.modes;
        PaletteState paletteState = terminalSnapshot.palette;
        List<CellAttr> list = terminalSnapshot.attrs;
        if (list.isEmpty()) {
            attrList = CollectionsKt.listOf(new CellAttr(DefaultColor.DEFAULT, DefaultColor.DEFAULT, false, false, false, false, false, false));
        } else {
            attrList = list;
        }
        List trimToByteLimit = trimToByteLimit(terminalSnapshot.scrollbackWindow);
        List list2 = terminalSnapshot.screenRows;
        int i3 = terminalSnapshot.rows;
        int i4 = terminalSnapshot.cols;
        // Blank rows take line ids starting one past the largest existing id and increase by one
        // each. Example: ids 5 and 9 with rows 4 give the blank rows ids 10 and 11.
        long longValue = maxSequenceEnd(list2);
        ArrayList arrayList = new ArrayList(i3);
        for (int i5 = 0; i5 < i3; i5++) {
            // Screen rows beyond rows are ignored, and missing positions are filled with blank
            // rows.
            TerminalRow terminalRow = (TerminalRow) CollectionsKt.getOrNull(list2, i5);
            if (terminalRow != null) {
                // Existing rows keep their line id and flags but get their cells cut or padded to
                // cols and regrouped into runs.
                terminalRow = TerminalRow.withCells(terminalRow, groupCellsByIndex(takeCells(i4, terminalRow)));
            } else {
                long j3 = longValue + 1;
                terminalRow = blankRow(i4, longValue);
                longValue = j3;
            }
            arrayList.add(terminalRow);
        }
        return new TerminalSemanticState(str, j, terminalSnapshot.stateSeq, i, i2, str2, cursorState, terminalModes, paletteState, attrList, trimToByteLimit, arrayList, 0);
    }

    /**
     * True when the paths are equal or str ends with "/" plus str2. Example: "/home/a/proj" and
     * "a/proj" match; "/home/xproj" and "proj" do not, because of the required slash.
     */
    public static boolean isSameOrSuffixPath(String str, String str2) {
        return Intrinsics.areEqual(str, str2) || StringsKt.endsWith(str, "/" + str2, false);
    }

    /**
     * i is the zero-based attempt index; null means the delay table is exhausted and no further
     * attempt is planned.
     */
    public static ReconnectAttempt backoffDelay(double d, int i) {
        List delays = ReconnectDelays.BACKOFF_SECONDS;
        if (i >= delays.size()) {
            return null;
        }
        // d is clamped to [0,1] and mapped to a factor between 0.8 and 1.2. Example: a 4-second
        // entry with d 0.75 gives (1.5 - 1) * 0.2 + 1 = 1.1, so 4400000000 ns. A negative i reads
        // the first entry.
        long delayNanos = (long) (((Number) delays.get(RangesKt.coerceIn(i, 0, delays.size() - 1))).longValue() * 1000000000L * (((RangesKt.coerceIn(d, 0.0d, 1.0d) * 2.0d) - 1.0d) * 0.2d + 1.0d));
        // Clamps the delay so a negative table entry can never give a negative wait.
        if (delayNanos < 0) {
            delayNanos = 0;
        }
        // The returned attempt number is i + 1, which the caller passes back as the next index.
        return new ReconnectAttempt(i + 1, delayNanos);
    }

    /**
     * Maps the six RecoveryAction ordinals to localized button labels; any other ordinal throws.
     */
    public static String actionLabel(RecoveryAction action, Language language) {
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            return language.pick("Retry", "重试");
        }
        if (ordinal == 1) {
            return language.pick("Reconnect", "重连");
        }
        if (ordinal == 2) {
            return language.pick("Dismiss", "关闭");
        }
        if (ordinal == 3) {
            return language.pick("Close session", "关闭会话");
        }
        if (ordinal == 4) {
            return language.pick("Scan pairing code", "重新扫码配对");
        }
        if (ordinal == 5) {
            return language.pick("How to upgrade", "如何升级");
        }
        throw new NoWhenBranchMatchedException();
    }

    /** Returns the largest line id of the rows plus one, or 1 when there are no rows. */
    public static final long maxSequenceEnd(List list) {
        // An empty list yields 1, so the first blank row of an empty screen gets line id 1.
        Iterator it = list.iterator();
        Long max;
        if (!it.hasNext()) {
            max = null;
        } else {
            max = Long.valueOf(((TerminalRow) it.next()).lineId);
            while (it.hasNext()) {
                Long next = Long.valueOf(((TerminalRow) it.next()).lineId);
                // Line ids are unsigned 64-bit values.
                if (Long.compareUnsigned(max.longValue(), next.longValue()) < 0) {
                    max = next;
                }
            }
        }
        return max != null ? max.longValue() + 1L : 1L;
    }

    public static final byte[] PASTE_START = {27, 91, 50, 48, 48, 126};
    public static final byte[] PASTE_END = {27, 91, 50, 48, 49, 126};
}
