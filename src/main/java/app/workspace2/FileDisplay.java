package app.workspace2;

import java.util.Locale;

import app.relay2.Language;

import kotlin.text.StringsKt;

/** Names and texts of the Files panel: the toolbar title, the previewed file's name, the markdown render limit. */
public final class FileDisplay {
    /** Markdown above this many bytes (UTF-8) is shown as source only. */
    public static final int PREVIEW_LIMIT_BYTES = 256 * 1024;

    private FileDisplay() {
    }

    /** The folder's title in the toolbar: its last segment, "/" for the project folder. */
    public static String displayName(String path) {
        return path == null || path.isEmpty() ? "/" : fileName(path);
    }

    /** The last segment of a project-relative path. */
    public static String fileName(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = StringsKt.trimEnd(path, new char[] {'/'});
        return StringsKt.substringAfterLast(trimmed, '/', trimmed);
    }

    public static boolean isMarkdown(String path) {
        if (path == null) {
            return false;
        }
        String extension = StringsKt.substringAfterLast(path, '.', "").toLowerCase(Locale.ROOT);
        return extension.equals("md") || extension.equals("markdown");
    }

    public static boolean isWithinPreviewLimit(int bytes) {
        return bytes <= PREVIEW_LIMIT_BYTES;
    }

    public static String loadingText(Language language) {
        return language.pick("Loading preview\u2026", "\u6b63\u5728\u52a0\u8f7d\u9884\u89c8\u2026");
    }

    public static String tooLargeText(Language language) {
        return language.pick("Too large to render; showing the source.", "\u6587\u4ef6\u8fc7\u5927\uff0c\u4ec5\u663e\u793a\u6e90\u7801\u3002");
    }
}
