/*
 * Stateless static helpers for the terminal screen. One turns a session into the title, path,
 * relative age and delete label of a list row. The other derives terminal column and row counts
 * from a pixel area and cell size.
 */
package app.relay2;

import java.time.Instant;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TerminalUtilsKt {

    /**
     * The title is the session kind's raw value plus the last non-blank path segment. The path
     * falls back to a localized placeholder, and the age is shown relative to a single reading of
     * the clock.
     */
    public static SessionRowContent buildSessionItem(RelayCatSession session, Language language) {
        Instant now = Instant.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        Intrinsics.checkNotNullParameter(language, "language");

        String trimToNull;
        String path = session.projectPath;
        // A path that is null or only whitespace counts as absent; otherwise the trimmed path is
        // used for both the title and the shown path.
        if (path == null || (trimToNull = StringsKt.trim((CharSequence) path).toString()) == null || trimToNull.length() <= 0) {
            trimToNull = null;
        }
        String baseTitle = session.sessionKind.rawValue;
        String variableValue = null;
        if (trimToNull != null) {
            // 取路径中最后一个非空白的片段
            List<String> parts = StringsKt.split(trimToNull, new char[]{'/', '\\'}, false, 0);
            // Walks backwards from the end; for example, "/work/app/" splits into "", "work",
            // "app", "" and yields "app", so the title becomes the kind followed by "-app".
            ListIterator<String> it = parts.listIterator(parts.size());
            while (it.hasPrevious()) {
                Object obj = it.previous();
                String it2 = (String) obj;
                if (!StringsKt.isBlank(it2)) {
                    variableValue = it2;
                    break;
                }
                variableValue = null;
            }
        }
        if (variableValue != null) {
            baseTitle = baseTitle + "-" + variableValue;
        }
        // The placeholder replaces only the shown path; with no path the title stays the bare
        // session kind.
        if (trimToNull == null) {
            trimToNull = language.pick("Waiting for project path", "等待项目路径");
        }

        Instant updatedAt = session.updatedAt;
        // Clamped at zero, so an updatedAt in the future reads as just now.
        long elapsedSeconds = Math.max(0L, now.getEpochSecond() - updatedAt.getEpochSecond());
        String relativeTime;
        if (elapsedSeconds < 60L) {
            relativeTime = language.pick("Just now", "刚刚");
        } else if (elapsedSeconds < 3600L) {
            // Whole minutes, rounded down; for example, 150 seconds shows as 2 followed by the
            // minute suffix.
            relativeTime = Math.max(1L, elapsedSeconds / 60) + language.pick("m ago", "分钟前");
        } else if (elapsedSeconds < 86400L) {
            // Whole hours, rounded down; every value from 7200 to 10799 seconds shows as 2 hours.
            relativeTime = Math.max(1L, elapsedSeconds / 3600) + language.pick("h ago", "小时前");
        } else {
            // 超过一天时只显示日期部分
            String iso = updatedAt.toString();
            // Instant.toString is ISO-8601 in UTC, so this keeps the date part before the T; with
            // no T the whole string is returned.
            relativeTime = StringsKt.substringBefore(iso, "T", iso);
        }

        return new SessionRowContent(
                /*title*/      baseTitle,
                /*path*/       trimToNull,
                /*relativeTime*/ relativeTime,
                /*deleteLabel*/ language.pick("Delete", "删除")
        );
    }

    /**
     * Returns (columns, rows) as a Pair. It returns null when any size is non-positive, when
     * padding uses up the area, or when the grid would have fewer than 20 columns, fewer than 5
     * rows, or more than 65535 of either.
     */
    public static Pair computeGridSize(int widthPx, int heightPx, float cellWidthPx, float cellHeightPx, int horizontalPaddingPx, int verticalPaddingPx) {
        double height;
        double width;
        int columns;
        int rows;
        // Assignments inside the condition run left to right, after the earlier checks pass. For
        // example, 1080x1920 px with 16 px horizontal and 16 px vertical padding and 27x54 px
        // cells gives width 1064 and height 1904. That yields floor(1064/27) = 39 columns and
        // floor(1904/54) = 35 rows.
        if (widthPx <= 0 || heightPx <= 0 || cellWidthPx <= 0.0f || cellHeightPx <= 0.0f || (height = (double) heightPx - verticalPaddingPx) <= 0.0d || (width = (double) widthPx - horizontalPaddingPx) <= 0.0d || (rows = (int) Math.floor(height / cellHeightPx)) < 5 || (columns = (int) Math.floor(width / cellWidthPx)) < 20 || rows > 65535 || columns > 65535) {
            return null;
        }
        return new Pair(columns, rows);
    }

}
