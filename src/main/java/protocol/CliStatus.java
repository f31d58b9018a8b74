/*
 * Payload snapshot of one process's resource figures: the cpuPercentX10 value, memory bytes,
 * receive and transmit byte rates, a process name and a Unix-millisecond collection time, tagged
 * with the kind "cli_status". Equality compares all six fields, hashCode folds them in declaration
 * order, and toString renders every numeric field as unsigned.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;
import support.ObjectSupport;

public final class CliStatus implements Payload {
    /**
     * Held as a signed short, but toString reads it as unsigned, so the stored bit pattern spans
     * 0..65535.
     */
    public final short cpuPercentX10;
    public final long memoryBytes;
    public final long rxBytesPerSecond;
    public final long txBytesPerSecond;
    public final String processName;
    public final long collectedAtUnixMilliseconds;

    public CliStatus(short cpuPercentX10, long memoryBytes, long rxBytesPerSecond, long txBytesPerSecond, String processName, long collectedAtUnixMilliseconds) {
        this.cpuPercentX10 = cpuPercentX10;
        this.memoryBytes = memoryBytes;
        this.rxBytesPerSecond = rxBytesPerSecond;
        this.txBytesPerSecond = txBytesPerSecond;
        this.processName = processName;
        this.collectedAtUnixMilliseconds = collectedAtUnixMilliseconds;
    }

    @Override
    public final String kind() {
        return "cli_status";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CliStatus)) {
            return false;
        }
        CliStatus cliStatus = (CliStatus) obj;
        if (this.cpuPercentX10 != cliStatus.cpuPercentX10) {
            return false;
        }
        if (this.memoryBytes != cliStatus.memoryBytes) {
            return false;
        }
        if (this.rxBytesPerSecond != cliStatus.rxBytesPerSecond) {
            return false;
        }
        if (this.txBytesPerSecond != cliStatus.txBytesPerSecond) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processName, cliStatus.processName)) {
            return false;
        }
        if (this.collectedAtUnixMilliseconds != cliStatus.collectedAtUnixMilliseconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from cpuPercentX10 times 31 and passes each following field, in declaration order
        // and with 31, through the ObjectSupport helpers; collectedAtUnixMilliseconds is added
        // last without a multiplier.
        return Long.hashCode(this.collectedAtUnixMilliseconds) + ObjectSupport.hashString(ObjectSupport.hashLong(ObjectSupport.hashLong(ObjectSupport.hashLong(Short.hashCode(this.cpuPercentX10) * 31, 31, this.memoryBytes), 31, this.rxBytesPerSecond), 31, this.txBytesPerSecond), 31, this.processName);
    }

    @Override
    public final String toString() {
        // Masking with 0xFFFF reads the short as unsigned: a stored -1 prints 65535, while 1234
        // prints 1234.
        String cpuText = Integer.toString(this.cpuPercentX10 & 0xFFFF);
        // The longs are printed unsigned, so a stored -1 prints 18446744073709551615 rather than
        // -1.
        String memoryText = Long.toUnsignedString(this.memoryBytes);
        String rxText = Long.toUnsignedString(this.rxBytesPerSecond);
        String txText = Long.toUnsignedString(this.txBytesPerSecond);
        String name = this.processName;
        String collectedText = Long.toUnsignedString(this.collectedAtUnixMilliseconds);
        // Text is built in field order; processName is appended as is, so a null name prints
        // "null".
        StringBuilder builder = ObjectSupport.builderOf("CliStatus(cpuPercentX10=", cpuText, ", memoryBytes=", memoryText, ", rxBytesPerSecond=");
        ObjectSupport.appendAll(builder, rxText, ", txBytesPerSecond=", txText, ", processName=");
        builder.append(name);
        builder.append(", collectedAtUnixMilliseconds=");
        builder.append(collectedText);
        builder.append(")");
        return builder.toString();
    }
}
