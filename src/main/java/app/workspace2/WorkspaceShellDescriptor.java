/*
 * Describes one shell session: its id, title, terminal size, the sequence number of its latest
 * output, an exited flag and an optional exit code. Sizes and the sequence are stored in signed
 * Java types but printed as unsigned, while equality and hashing use the raw stored values.
 */
package app.workspace2;

public final class WorkspaceShellDescriptor {
    public final String shellId;
    public final String title;
    /**
     * cols and rows are 16-bit values printed as unsigned, so a size of up to 65535 fits.
     */
    public final short cols;
    public final short rows;
    public final long lastOutputSeq;
    public final boolean exited;
    /**
     * exitCode may be null; equals treats two nulls as equal, and the hash adds 0 for a null.
     */
    public final Integer exitCode;

    public WorkspaceShellDescriptor(String shellId, String title, short cols, short rows, long lastOutputSeq, boolean exited, Integer exitCode) {
        this.shellId = shellId;
        this.title = title;
        this.cols = cols;
        this.rows = rows;
        this.lastOutputSeq = lastOutputSeq;
        this.exited = exited;
        this.exitCode = exitCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceShellDescriptor)) {
            return false;
        }
        WorkspaceShellDescriptor other = (WorkspaceShellDescriptor) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.shellId, other.shellId) &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title) &&
               this.cols == other.cols &&
               this.rows == other.rows &&
               this.lastOutputSeq == other.lastOutputSeq &&
               this.exited == other.exited &&
               kotlin.jvm.internal.Intrinsics.areEqual(this.exitCode, other.exitCode);
    }

    @Override
    public final int hashCode() {
        int withTitle = support.ObjectSupport.hashString(this.shellId.hashCode() * 31, 31, this.title);
        // cols is folded into the title hash before rows, then lastOutputSeq joins through
        // hashLong; Short.hashCode uses the signed value.
        int withSeq = support.ObjectSupport.hashLong((Short.hashCode(this.rows) + ((Short.hashCode(this.cols) + withTitle) * 31)) * 31, 31, this.lastOutputSeq);
        int withExited = support.ObjectSupport.hashBoolean(withSeq, 31, this.exited);
        Integer code = this.exitCode;
        return withExited + (code == null ? 0 : code.hashCode());
    }

    @Override
    public final String toString() {
        // Masking with 0xFFFF reads the short as unsigned, so a stored -1 prints as 65535 instead
        // of -1.
        String colsText = Integer.toString(this.cols & 0xFFFF);
        String rowsText = Integer.toString(this.rows & 0xFFFF);
        long seq = this.lastOutputSeq;
        // The sequence is likewise printed as unsigned, so -1 shows as 18446744073709551615.
        String seqText = Long.toUnsignedString(seq);
        StringBuilder sb = support.ObjectSupport.openToString("WorkspaceShellDescriptor(shellId=", this.shellId, ", title=", this.title, ", cols=");
        support.ObjectSupport.appendFields(sb, colsText, ", rows=", rowsText, ", lastOutputSeq=");
        return sb.append(seqText).append(", exited=").append(this.exited).append(", exitCode=").append(this.exitCode).append(")").toString();
    }
}
