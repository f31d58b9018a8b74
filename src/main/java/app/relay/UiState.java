/*
 * Holds one snapshot of session, connection, terminal, input, voice and workspace state in 34
 * final fields, all set by the constructor. No field is reassigned; updates go through
 * copy$default, which builds a new instance. Readers get derived values through
 * connectionStateFor, activeSession and resolvedLanguage. equals, hashCode and toString cover
 * every field. The constructor stores the lists, the map and the byte array it receives as they
 * are, so later changes to those objects show through every snapshot that shares them and alter
 * its equals and hashCode results.
 */
package app.relay;

import java.time.Instant;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.relay2.ConnectionState;
import app.relay2.LinkQuality;
import app.relay2.DangerousCommandConfirmation;
import app.relay2.DisconnectReason;
import app.relay2.FontFamily;
import app.relay2.Language;
import app.relay2.Readable;
import app.relay2.RelayCatSession;
import app.relay2.TerminalSemanticState;
import app.relay2.TerminalTranscriptState;

import support.ObjectSupport;

import speech.transcription.VoiceState;

import app.workspace2.ListingSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiState {
    /**
     * May be null; activeSession looks this id up in sessions and returns null when no entry
     * matches.
     */
    public final UUID activeSessionId;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so two states holding different
     * arrays with the same bytes are equal.
     */
    public final byte[] lastSentBytes;
    public final Instant snapshotLastSeenAt;
    public final ConnectionState connectionState;
    /**
     * Required non-null and compared with List.equals, so both element order and element equality
     * matter.
     */
    public final List customShortcuts;
    public final String workspaceContent;
    /**
     * Nullable. CliStatusSnapshot equality also compares the receipt time, so the same status
     * received at a later instant makes two states unequal.
     */
    public final CliStatusSnapshot cliStatus;
    public final TerminalSemanticState workspaceTerminalState;
    public final DangerousCommandConfirmation dangerousCommandConfirmation;
    public final boolean workspaceTerminalExited;
    public final VoiceState voiceState;
    public final String inputText;
    public final String connectionFailureMessage;
    /**
     * May be SYSTEM, which resolvedLanguage replaces with a concrete language taken from the
     * default locale.
     */
    public final Language language;
    public final boolean negotiationComplete;
    public final double terminalFontSize;
    public final long terminalFrameGeneration;
    public final boolean keepScreenAwake;
    public final boolean hasCliPeer;
    public final ListingSource selectedWorkspaceTool;
    public final FontFamily terminalFont;
    public final DisconnectReason connectionFailureCategory;
    public final double connectionTimeoutSeconds;
    public final LinkQuality linkQuality;
    /**
     * Required non-null. activeSession scans it in order, so when two entries share an id the
     * earlier one wins.
     */
    public final List sessions;
    public final TerminalTranscriptState terminalTranscriptState;
    /**
     * Per-session states keyed by UUID; connectionStateFor reads a missing or null entry as IDLE.
     */
    public final Map sessionConnectionStates;
    public final Readable terminalSyncState;
    public final TerminalSemanticState terminalSemanticState;
    public final boolean workspaceTerminalAvailable;
    public final boolean workspaceAvailable;
    public final long terminalResetGeneration;
    public final int pendingInputBytes;
    public final String inputValidationError;

    /**
     * Nine references throw on null: language, terminalFont, sessions, connectionState,
     * linkQuality, sessionConnectionStates, customShortcuts, terminalSyncState and voiceState. The
     * other references are not checked here. Parameters follow the order used by equals, hashCode,
     * toString and copy$default, not the order the fields are declared in. There are two
     * TerminalSemanticState parameters and six booleans, which can be swapped without a compile
     * error, so positional callers must match this order exactly.
     */
    public UiState(Language language2, double d, FontFamily terminalFont2, boolean z, double d2, List list, UUID uuid, ConnectionState connectionState2, LinkQuality linkQuality2, Map map, String str, String str2, List list2, TerminalSemanticState terminalSemanticState2, Readable readable, TerminalTranscriptState terminalTranscriptState2, long j, long j2, Instant instant, byte[] bArr, String str3, VoiceState voiceState2, CliStatusSnapshot cliStatusSnapshot, DangerousCommandConfirmation dangerousCommandConfirmation2, int i, boolean z2, DisconnectReason disconnectReason, boolean z3, boolean z4, boolean z5, ListingSource tool, String str4, TerminalSemanticState terminalSemanticState3, boolean z6) {
        Intrinsics.checkNotNullParameter(language2, "language");
        Intrinsics.checkNotNullParameter(terminalFont2, "terminalFont");
        Intrinsics.checkNotNullParameter(list, "sessions");
        Intrinsics.checkNotNullParameter(connectionState2, "connectionState");
        Intrinsics.checkNotNullParameter(linkQuality2, "linkQuality");
        Intrinsics.checkNotNullParameter(map, "sessionConnectionStates");
        Intrinsics.checkNotNullParameter(list2, "customShortcuts");
        Intrinsics.checkNotNullParameter(readable, "terminalSyncState");
        Intrinsics.checkNotNullParameter(voiceState2, "voiceState");
        this.language = language2;
        this.terminalFontSize = d;
        this.terminalFont = terminalFont2;
        this.keepScreenAwake = z;
        this.connectionTimeoutSeconds = d2;
        this.sessions = list;
        this.activeSessionId = uuid;
        this.connectionState = connectionState2;
        this.linkQuality = linkQuality2;
        this.sessionConnectionStates = map;
        this.inputText = str;
        this.inputValidationError = str2;
        this.customShortcuts = list2;
        this.terminalSemanticState = terminalSemanticState2;
        this.terminalSyncState = readable;
        this.terminalTranscriptState = terminalTranscriptState2;
        this.terminalResetGeneration = j;
        this.terminalFrameGeneration = j2;
        this.snapshotLastSeenAt = instant;
        this.lastSentBytes = bArr;
        this.connectionFailureMessage = str3;
        this.voiceState = voiceState2;
        this.cliStatus = cliStatusSnapshot;
        this.dangerousCommandConfirmation = dangerousCommandConfirmation2;
        this.pendingInputBytes = i;
        this.hasCliPeer = z2;
        this.connectionFailureCategory = disconnectReason;
        this.negotiationComplete = z3;
        this.workspaceAvailable = z4;
        this.workspaceTerminalAvailable = z5;
        this.selectedWorkspaceTool = tool;
        this.workspaceContent = str4;
        this.workspaceTerminalState = terminalSemanticState3;
        this.workspaceTerminalExited = z6;
    }

    /**
     * Looks the id up in sessionConnectionStates and returns IDLE in place of null. An unknown
     * session id gives IDLE, so callers always get a non-null state.
     */
    public final ConnectionState connectionStateFor(UUID uuid) {
        ConnectionState state = (ConnectionState) this.sessionConnectionStates.get(uuid);
        if (state == null) {
            return ConnectionState.IDLE;
        }
        return state;
    }

    /**
     * Linear scan that returns the first session whose id equals activeSessionId under
     * Intrinsics.areEqual, which treats two nulls as equal. It returns null when nothing matches,
     * including for an empty list.
     */
    public final RelayCatSession activeSession() {
        Object obj;
        Iterator it = this.sessions.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((RelayCatSession) obj).id, this.activeSessionId)) {
                break;
            }
        }
        return (RelayCatSession) obj;
    }

    /**
     * Only SYSTEM is resolved. The locale's language code gets a case-sensitive "zh" prefix test,
     * which gives ZH_HANS for every Chinese locale, zh-TW included, and EN for anything else, such
     * as ja. Any other stored language is returned unchanged.
     */
    public final Language resolvedLanguage() {
        if (this.language == Language.SYSTEM) {
            Language.Companion.getClass();
            // The default locale is read on every call, so a locale change between calls can
            // change the result for the same state.
            String language2 = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
            if (StringsKt.startsWith(language2, "zh", false)) {
                return Language.ZH_HANS;
            }
            return Language.EN;
        }
        return this.language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) obj;
        // The && chain stops at the first mismatch. Doubles are compared with ==, so
        // terminalFontSize and connectionTimeoutSeconds must match exactly: 14.0 and 14.000000001
        // differ.
        if (!(this.language == other.language && this.terminalFontSize == other.terminalFontSize && this.terminalFont == other.terminalFont && this.keepScreenAwake == other.keepScreenAwake && this.connectionTimeoutSeconds == other.connectionTimeoutSeconds && Intrinsics.areEqual(this.sessions, other.sessions) && Intrinsics.areEqual(this.activeSessionId, other.activeSessionId) && this.connectionState == other.connectionState && this.linkQuality == other.linkQuality && Intrinsics.areEqual(this.sessionConnectionStates, other.sessionConnectionStates) && Intrinsics.areEqual(this.inputText, other.inputText) && Intrinsics.areEqual(this.inputValidationError, other.inputValidationError) && Intrinsics.areEqual(this.customShortcuts, other.customShortcuts) && Intrinsics.areEqual(this.terminalSemanticState, other.terminalSemanticState) && Intrinsics.areEqual(this.terminalSyncState, other.terminalSyncState) && Intrinsics.areEqual(this.terminalTranscriptState, other.terminalTranscriptState) && this.terminalResetGeneration == other.terminalResetGeneration && this.terminalFrameGeneration == other.terminalFrameGeneration && Intrinsics.areEqual(this.snapshotLastSeenAt, other.snapshotLastSeenAt) && Arrays.equals(this.lastSentBytes, other.lastSentBytes) && Intrinsics.areEqual(this.connectionFailureMessage, other.connectionFailureMessage) && Intrinsics.areEqual(this.voiceState, other.voiceState) && Intrinsics.areEqual(this.cliStatus, other.cliStatus) && Intrinsics.areEqual(this.dangerousCommandConfirmation, other.dangerousCommandConfirmation) && this.pendingInputBytes == other.pendingInputBytes && this.hasCliPeer == other.hasCliPeer && this.connectionFailureCategory == other.connectionFailureCategory && this.negotiationComplete == other.negotiationComplete && this.workspaceAvailable == other.workspaceAvailable && this.workspaceTerminalAvailable == other.workspaceTerminalAvailable && this.selectedWorkspaceTool == other.selectedWorkspaceTool && Intrinsics.areEqual(this.workspaceContent, other.workspaceContent) && Intrinsics.areEqual(this.workspaceTerminalState, other.workspaceTerminalState) && this.workspaceTerminalExited == other.workspaceTerminalExited)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running value in constructor order, multiplying by 31 between steps;
     * a null nullable reference adds 0. Booleans, strings, longs and the int go through
     * ObjectSupport helpers together with 31. It reads the same 34 fields equals reads, and hashes
     * the byte array by content to match Arrays.equals.
     */
    @Override
    public final int hashCode() {
        int i = this.language.hashCode() * 31;
        int i1 = (Double.hashCode(this.terminalFontSize) + i) * 31;
        int f = ObjectSupport.hashBoolean((this.terminalFont.hashCode() + i1) * 31, 31, this.keepScreenAwake);
        int i2 = (Double.hashCode(this.connectionTimeoutSeconds) + f) * 31;
        int i3 = (this.sessions.hashCode() + i2) * 31;
        int i4 = 0;
        UUID sessionId = this.activeSessionId;
        // A null activeSessionId adds 0, consistent with equals treating two null ids as equal.
        int i5 = (i3 + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        int i6 = (this.connectionState.hashCode() + i5) * 31;
        int i7 = (this.linkQuality.hashCode() + i6) * 31;
        int d = ObjectSupport.hashString((this.sessionConnectionStates.hashCode() + i7) * 31, 31, this.inputText);
        String str = this.inputValidationError;
        int i8 = (d + (str != null ? str.hashCode() : 0)) * 31;
        int i9 = (this.customShortcuts.hashCode() + i8) * 31;
        TerminalSemanticState terminalSemanticState2 = this.terminalSemanticState;
        int i10 = (i9 + (terminalSemanticState2 != null ? terminalSemanticState2.hashCode() : 0)) * 31;
        int i11 = (this.terminalSyncState.hashCode() + i10) * 31;
        TerminalTranscriptState terminalTranscriptState2 = this.terminalTranscriptState;
        int c = ObjectSupport.hashLong(ObjectSupport.hashLong((i11 + (terminalTranscriptState2 != null ? terminalTranscriptState2.hashCode() : 0)) * 31, 31, this.terminalResetGeneration), 31, this.terminalFrameGeneration);
        Instant instant = this.snapshotLastSeenAt;
        int i12 = (c + (instant != null ? instant.hashCode() : 0)) * 31;
        int i13 = (Arrays.hashCode(this.lastSentBytes) + i12) * 31;
        String str2 = this.connectionFailureMessage;
        int i14 = (i13 + (str2 != null ? str2.hashCode() : 0)) * 31;
        int i15 = (this.voiceState.hashCode() + i14) * 31;
        CliStatusSnapshot cliStatusSnapshot = this.cliStatus;
        int i16 = (i15 + (cliStatusSnapshot != null ? cliStatusSnapshot.hashCode() : 0)) * 31;
        DangerousCommandConfirmation dangerousCommandConfirmation2 = this.dangerousCommandConfirmation;
        int i17 = (i16 + (dangerousCommandConfirmation2 != null ? dangerousCommandConfirmation2.hashCode() : 0)) * 31;
        int f1 = ObjectSupport.hashBoolean(ObjectSupport.hashInt(this.pendingInputBytes, i17, 31), 31, this.hasCliPeer);
        DisconnectReason disconnectReason = this.connectionFailureCategory;
        int f2 = ObjectSupport.hashBoolean(ObjectSupport.hashBoolean(ObjectSupport.hashBoolean((f1 + (disconnectReason != null ? disconnectReason.hashCode() : 0)) * 31, 31, this.negotiationComplete), 31, this.workspaceAvailable), 31, this.workspaceTerminalAvailable);
        ListingSource tool = this.selectedWorkspaceTool;
        int d2 = ObjectSupport.hashString((f2 + (tool != null ? tool.hashCode() : 0)) * 31, 31, this.workspaceContent);
        TerminalSemanticState terminalSemanticState3 = this.workspaceTerminalState;
        // i4 is still 0 here, so a null workspaceTerminalState adds 0 like the other nullable
        // fields.
        int i18 = (d2 + (terminalSemanticState3 != null ? terminalSemanticState3.hashCode() : i4)) * 31;
        return Boolean.hashCode(this.workspaceTerminalExited) + i18;
    }

    @Override
    public final String toString() {
        // Both generation counters print as unsigned, so -1 shows as 18446744073709551615.
        // lastSentBytes prints its contents through Arrays.toString, and a null array prints as
        // null.
        String a2 = Long.toUnsignedString(this.terminalResetGeneration);
        String a3 = Long.toUnsignedString(this.terminalFrameGeneration);
        String arrays = Arrays.toString(this.lastSentBytes);
        StringBuilder sb = new StringBuilder("RelayCatUiState(language=");
        sb.append(this.language);
        sb.append(", terminalFontSize=");
        sb.append(this.terminalFontSize);
        sb.append(", terminalFont=");
        sb.append(this.terminalFont);
        sb.append(", keepScreenAwake=");
        sb.append(this.keepScreenAwake);
        sb.append(", connectionTimeoutSeconds=");
        sb.append(this.connectionTimeoutSeconds);
        sb.append(", sessions=");
        sb.append(this.sessions);
        sb.append(", activeSessionId=");
        sb.append(this.activeSessionId);
        sb.append(", connectionState=");
        sb.append(this.connectionState);
        sb.append(", linkQuality=");
        sb.append(this.linkQuality);
        sb.append(", sessionConnectionStates=");
        sb.append(this.sessionConnectionStates);
        sb.append(", inputText=");
        sb.append(this.inputText);
        sb.append(", inputValidationError=");
        sb.append(this.inputValidationError);
        sb.append(", customShortcuts=");
        sb.append(this.customShortcuts);
        sb.append(", terminalSemanticState=");
        sb.append(this.terminalSemanticState);
        sb.append(", terminalSyncState=");
        sb.append(this.terminalSyncState);
        sb.append(", terminalTranscriptState=");
        sb.append(this.terminalTranscriptState);
        sb.append(", terminalResetGeneration=");
        sb.append(a2);
        sb.append(", terminalFrameGeneration=");
        sb.append(a3);
        sb.append(", snapshotLastSeenAt=");
        sb.append(this.snapshotLastSeenAt);
        sb.append(", lastSentBytes=");
        ObjectSupport.appendAll(sb, arrays, ", connectionFailureMessage=", this.connectionFailureMessage, ", voiceState=");
        return sb.append(this.voiceState).append(", cliStatus=").append(this.cliStatus).append(", dangerousCommandConfirmation=").append(this.dangerousCommandConfirmation)
                .append(", pendingInputBytes=").append(this.pendingInputBytes).append(", hasCliPeer=").append(this.hasCliPeer)
                .append(", connectionFailureCategory=").append(this.connectionFailureCategory).append(", negotiationComplete=").append(this.negotiationComplete)
                .append(", workspaceAvailable=").append(this.workspaceAvailable).append(", workspaceTerminalAvailable=").append(this.workspaceTerminalAvailable)
                .append(", selectedWorkspaceTool=").append(this.selectedWorkspaceTool).append(", workspaceContent=").append(this.workspaceContent)
                .append(", workspaceTerminalState=").append(this.workspaceTerminalState).append(", workspaceTerminalExited=").append(this.workspaceTerminalExited)
                .append(")").toString();
    }

    /**
     * Builds a new state from state. Each field comes from state when its mask bit is set and from
     * the matching argument when the bit is clear. Bits 0 to 31 of i2 cover the first 32 fields in
     * constructor order, and bits 0 and 1 of i3 cover workspaceTerminalState and
     * workspaceTerminalExited. To change only inputText, pass i2 = ~1024 (-1025) and i3 = 3; all
     * other arguments are then ignored.
     */
    public static UiState copy$default(UiState state, Language language2, double d, FontFamily font, boolean z, double d2, List list, UUID uuid, ConnectionState connectionState2, LinkQuality linkQuality2, Map map, String str, String str2, List list2, TerminalSemanticState terminalSemanticState2, Readable readable, TerminalTranscriptState terminalTranscriptState2, long j, long j2, Instant instant, byte[] bArr, String str3, VoiceState voiceState2, CliStatusSnapshot cliStatusSnapshot, DangerousCommandConfirmation dangerousCommandConfirmation2, int i, boolean z2, DisconnectReason disconnectReason, boolean z3, boolean z4, boolean z5, ListingSource tool, String str4, TerminalSemanticState terminalSemanticState3, boolean z6, int i2, int i3) {
        Language language3 = (i2 & 1) != 0 ? state.language : language2;
        double d4 = (i2 & 2) != 0 ? state.terminalFontSize : d;
        FontFamily font2 = (i2 & 4) != 0 ? state.terminalFont : font;
        boolean z7 = (i2 & 8) != 0 ? state.keepScreenAwake : z;
        double d5 = (i2 & 16) != 0 ? state.connectionTimeoutSeconds : d2;
        List list3 = (i2 & 32) != 0 ? state.sessions : list;
        UUID uuid2 = (i2 & 64) != 0 ? state.activeSessionId : uuid;
        ConnectionState connectionState3 = (i2 & 128) != 0 ? state.connectionState : connectionState2;
        LinkQuality linkQuality3 = (i2 & 256) != 0 ? state.linkQuality : linkQuality2;
        Map map2 = (i2 & 512) != 0 ? state.sessionConnectionStates : map;
        String str5 = (i2 & 1024) != 0 ? state.inputText : str;
        String str6 = (i2 & 2048) != 0 ? state.inputValidationError : str2;
        List list4 = (i2 & 4096) != 0 ? state.customShortcuts : list2;
        TerminalSemanticState terminalSemanticState4 = (i2 & 8192) != 0 ? state.terminalSemanticState : terminalSemanticState2;
        Readable readable2 = (i2 & 16384) != 0 ? state.terminalSyncState : readable;
        TerminalTranscriptState terminalTranscriptState3 = (i2 & 32768) != 0 ? state.terminalTranscriptState : terminalTranscriptState2;
        // 65536 is bit 16, which selects terminalResetGeneration; writing the constant before i2
        // changes nothing.
        long j3 = (65536 & i2) != 0 ? state.terminalResetGeneration : j;
        long j4 = (131072 & i2) != 0 ? state.terminalFrameGeneration : j2;
        Instant instant2 = (i2 & 262144) != 0 ? state.snapshotLastSeenAt : instant;
        byte[] bArr2 = (i2 & 524288) != 0 ? state.lastSentBytes : bArr;
        String str7 = (i2 & 1048576) != 0 ? state.connectionFailureMessage : str3;
        VoiceState voiceState3 = (i2 & 2097152) != 0 ? state.voiceState : voiceState2;
        CliStatusSnapshot cliStatusSnapshot2 = (i2 & 4194304) != 0 ? state.cliStatus : cliStatusSnapshot;
        DangerousCommandConfirmation dangerousCommandConfirmation3 = (i2 & 8388608) != 0 ? state.dangerousCommandConfirmation : dangerousCommandConfirmation2;
        int i4 = (16777216 & i2) != 0 ? state.pendingInputBytes : i;
        boolean z8 = (33554432 & i2) != 0 ? state.hasCliPeer : z2;
        DisconnectReason disconnectReason2 = (67108864 & i2) != 0 ? state.connectionFailureCategory : disconnectReason;
        boolean z9 = (134217728 & i2) != 0 ? state.negotiationComplete : z3;
        boolean z10 = (268435456 & i2) != 0 ? state.workspaceAvailable : z4;
        boolean z11 = (536870912 & i2) != 0 ? state.workspaceTerminalAvailable : z5;
        ListingSource tool2 = (i2 & 1073741824) != 0 ? state.selectedWorkspaceTool : tool;
        // Integer.MIN_VALUE is the sign bit, bit 31, so any negative i2 keeps workspaceContent
        // from state.
        String str8 = (i2 & Integer.MIN_VALUE) != 0 ? state.workspaceContent : str4;
        TerminalSemanticState terminalSemanticState5 = (i3 & 1) != 0 ? state.workspaceTerminalState : terminalSemanticState3;
        boolean z12 = (i3 & 2) != 0 ? state.workspaceTerminalExited : z6;
        // Dereferences state so that a null state fails even when every mask bit is clear. The
        // checks that follow repeat the constructor's nine and add inputText and workspaceContent,
        // which only this path requires to be non-null.
        state.getClass();
        Intrinsics.checkNotNullParameter(language3, "language");
        Intrinsics.checkNotNullParameter(font2, "terminalFont");
        Intrinsics.checkNotNullParameter(list3, "sessions");
        Intrinsics.checkNotNullParameter(connectionState3, "connectionState");
        Intrinsics.checkNotNullParameter(linkQuality3, "linkQuality");
        Intrinsics.checkNotNullParameter(map2, "sessionConnectionStates");
        Intrinsics.checkNotNullParameter(str5, "inputText");
        Intrinsics.checkNotNullParameter(list4, "customShortcuts");
        Intrinsics.checkNotNullParameter(readable2, "terminalSyncState");
        Intrinsics.checkNotNullParameter(voiceState3, "voiceState");
        Intrinsics.checkNotNullParameter(str8, "workspaceContent");
        // Passes the chosen values in constructor order, so the constructor's own null checks run
        // again on the nine shared fields.
        return new UiState(language3, d4, font2, z7, d5, list3, uuid2, connectionState3, linkQuality3, map2, str5, str6, list4, terminalSemanticState4, readable2, terminalTranscriptState3, j3, j4, instant2, bArr2, str7, voiceState3, cliStatusSnapshot2, dangerousCommandConfirmation3, i4, z8, disconnectReason2, z9, z10, z11, tool2, str8, terminalSemanticState5, z12);
    }
}
