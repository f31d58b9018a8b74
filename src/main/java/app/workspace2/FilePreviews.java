package app.workspace2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Sizes and times as the Files panel shows them (also called formatFileSize). */
public final class FilePreviews {
    private FilePreviews() {
    }

    /** 512 B, 1.5 KB, 2.0 MB ... (powers of 1024). */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    /** A Unix time in seconds as a local date and time. */
    public static String formatTimestamp(long unixSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(unixSeconds * 1000));
    }
}
