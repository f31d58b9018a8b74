// Stand-in for the CLI's workspace file operations: list_directory (paged), search_files and read_file
// (the file preview), answered from the CLI's real project folder. Shapes: README "Workspace file operations".
package stubs.cli;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Answers three file operations against a project folder: answer picks one by op name and turns
 * any IOException into an OpError with code "failed", while handles and kindOf let the caller
 * route the op and label its success value. Every requested path goes through resolve, which
 * normalizes it and refuses one outside the folder with path_outside_project. Listing puts folders
 * before files, then sorts by lowercased name, caps at 65535 entries and pages by offset and limit
 * (at least one entry per page), adding next_offset when more remain. Search walks the whole tree,
 * skips paths whose relative form starts with ".git", and matches names case-insensitively up to
 * the limit. The preview answers too_large above 1 MiB, then checks leading bytes for images,
 * SQLite and zip before trying strict UTF-8.
 */
final class WorkspaceOps {
    /** Files above this size are answered as too_large. */
    static final long PREVIEW_LIMIT = 1024 * 1024;
    /** Directory offsets are u16 on the wire: a longer listing is capped there. */
    static final int MAX_LISTING = 65535;
    static final int MAX_OBJECTS = 200;
    static final int MAX_ARCHIVE_ENTRIES = 500;

    private WorkspaceOps() {
    }

    static final class OpError extends Exception {
        final String code;

        OpError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static boolean handles(String op) {
        return op.equals("list_directory") || op.equals("search_files") || op.equals("read_file");
    }

    /** The success value's kind: the op name, "file" for the preview. */
    static String kindOf(String op) {
        return op.equals("read_file") ? "file" : op;
    }

    static Object answer(Path folder, String op, Map<?, ?> args) throws OpError {
        try {
            switch (op) {
                case "list_directory":
                    return listDirectory(folder, str(args, "path"), num(args, "offset", 0), num(args, "limit", 100));
                case "search_files":
                    return searchFiles(folder, str(args, "query"), num(args, "limit", 100));
                default:
                    return readFile(folder, str(args, "path"));
            }
        } catch (IOException e) {
            throw new OpError("failed", op + ": " + e.getMessage());
        }
    }

    // ------------------------------------------------------------ list_directory

    static Map<String, Object> listDirectory(Path folder, String path, long offset, long limit) throws IOException, OpError {
        Path dir = resolve(folder, path);
        if (!Files.isDirectory(dir)) {
            throw new OpError("not_found", "not a directory: " + path);
        }
        List<Path> children;
        try (Stream<Path> s = Files.list(dir)) {
            children = new ArrayList<>(s.sorted(Comparator.comparing((Path p) -> !Files.isDirectory(p))
                    .thenComparing(p -> p.getFileName().toString().toLowerCase(Locale.ROOT))).toList());
        }
        boolean capped = children.size() > MAX_LISTING;
        if (capped) {
            children = children.subList(0, MAX_LISTING);
        }
        int from = (int) Math.min(offset, children.size());
        int to = (int) Math.min(children.size(), from + Math.max(1, limit));
        List<Object> entries = new ArrayList<>();
        for (Path p : children.subList(from, to)) {
            entries.add(entry(folder, p));
        }
        Map<String, Object> out = Payloads.fields("path", path, "entries", entries);
        if (to < children.size()) {
            out.put("next_offset", (long) to);
        }
        out.put("capped", capped);
        return out;
    }

    static Map<String, Object> entry(Path folder, Path p) throws IOException {
        BasicFileAttributes a = Files.readAttributes(p, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        return Payloads.fields("name", p.getFileName().toString(), "path", relative(folder, p),
                "is_directory", a.isDirectory(), "size", a.isDirectory() ? 0L : a.size(),
                "modified_unix_seconds", a.lastModifiedTime().toMillis() / 1000);
    }

    // ------------------------------------------------------------ search_files

    /** Files and folders whose name contains the query (case-insensitive), walking the project (not .git). */
    static Map<String, Object> searchFiles(Path folder, String query, long limit) throws IOException {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Object> entries = new ArrayList<>();
        boolean truncated = false;
        try (Stream<Path> s = Files.walk(folder)) {
            for (Path p : (Iterable<Path>) s.filter(p -> !p.equals(folder) && !relative(folder, p).startsWith(".git"))
                    .sorted()::iterator) {
                if (!p.getFileName().toString().toLowerCase(Locale.ROOT).contains(q)) {
                    continue;
                }
                if (entries.size() >= limit) {
                    truncated = true;
                    break;
                }
                entries.add(entry(folder, p));
            }
        }
        return Payloads.fields("query", query, "entries", entries, "truncated", truncated);
    }

    // ------------------------------------------------------------ read_file (the preview)

    static Map<String, Object> readFile(Path folder, String path) throws IOException, OpError {
        Path file = resolve(folder, path);
        if (!Files.isRegularFile(file)) {
            throw new OpError("not_found", "not a file: " + path);
        }
        long size = Files.size(file);
        if (size > PREVIEW_LIMIT) {
            return Payloads.fields("kind", "too_large", "size", size, "limit", PREVIEW_LIMIT);
        }
        byte[] bytes = Files.readAllBytes(file);
        String mime = imageMime(bytes);
        if (mime != null) {
            return Payloads.fields("kind", "image", "bytes", bytes, "mime", mime);
        }
        if (startsWith(bytes, "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII))) {
            return database(file, path, size);
        }
        if (startsWith(bytes, new byte[] {'P', 'K', 3, 4})) {
            return archive(file, path);
        }
        String text = utf8(bytes);
        if (text == null || text.indexOf('\0') >= 0) {
            return Payloads.fields("kind", "binary", "path", path, "size", size);
        }
        return Payloads.fields("kind", "text", "content", text);
    }

    static String imageMime(byte[] b) {
        if (startsWith(b, new byte[] {(byte) 0x89, 'P', 'N', 'G'})) {
            return "image/png";
        }
        if (startsWith(b, new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff})) {
            return "image/jpeg";
        }
        if (startsWith(b, "GIF8".getBytes(StandardCharsets.US_ASCII))) {
            return "image/gif";
        }
        if (b.length > 12 && startsWith(b, "RIFF".getBytes(StandardCharsets.US_ASCII))
                && new String(b, 8, 4, StandardCharsets.US_ASCII).equals("WEBP")) {
            return "image/webp";
        }
        return null;
    }

    /** The SQLite schema: tables, views, indexes and triggers from sqlite_master, columns from table_info. */
    static Map<String, Object> database(Path file, String path, long size) throws OpError {
        List<Object> objects = new ArrayList<>();
        boolean hasMore = false;
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:file:" + file + "?mode=ro");
                Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT type, name, tbl_name FROM sqlite_master ORDER BY type, name")) {
            while (rs.next()) {
                if (objects.size() >= MAX_OBJECTS) {
                    hasMore = true;
                    break;
                }
                String kind = rs.getString(1);
                String name = rs.getString(2);
                List<Object> columns = new ArrayList<>();
                if (kind.equals("table") || kind.equals("view")) {
                    try (java.sql.PreparedStatement ps = c.prepareStatement("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)")) {
                        ps.setString(1, name);
                        try (ResultSet cols = ps.executeQuery()) {
                            while (cols.next()) {
                                columns.add(Payloads.fields("name", cols.getString(1), "declared_type", cols.getString(2),
                                        "nullable", cols.getInt(3) == 0, "primary_key", cols.getInt(4) > 0));
                            }
                        }
                    }
                }
                objects.add(Payloads.fields("name", name, "kind", kind, "table_name", rs.getString(3), "columns", columns));
            }
        } catch (SQLException e) {
            throw new OpError("failed", "cannot read the database: " + e.getMessage());
        }
        return Payloads.fields("kind", "database", "path", path, "format", "sqlite", "size", size,
                "objects", objects, "has_more", hasMore);
    }

    static Map<String, Object> archive(Path file, String path) throws IOException {
        List<Object> entries = new ArrayList<>();
        boolean hasMore = false;
        try (ZipFile zip = new ZipFile(file.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry z = e.nextElement();
                if (entries.size() >= MAX_ARCHIVE_ENTRIES) {
                    hasMore = true;
                    break;
                }
                entries.add(Payloads.fields("path", z.getName(), "is_directory", z.isDirectory(),
                        "size", Math.max(0L, z.getSize()), "modified_unix_seconds", z.getTime() / 1000));
            }
        }
        return Payloads.fields("kind", "archive", "path", path, "format", "zip", "entries", entries, "has_more", hasMore);
    }

    // ------------------------------------------------------------ helpers

    /** A project-relative path ("" = the project folder); paths leaving the folder are refused. */
    static Path resolve(Path folder, String path) throws OpError {
        Path p = folder.resolve(path).normalize();
        if (!p.startsWith(folder)) {
            throw new OpError("path_outside_project", "outside the project: " + path);
        }
        return p;
    }

    static String relative(Path folder, Path p) {
        return folder.relativize(p).toString().replace('\\', '/');
    }

    static String utf8(byte[] b) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    static boolean startsWith(byte[] b, byte[] prefix) {
        if (b.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (b[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    static String str(Map<?, ?> args, String key) {
        Object v = args.get(key);
        return v instanceof String ? (String) v : "";
    }

    static long num(Map<?, ?> args, String key, long fallback) {
        Object v = args.get(key);
        return v instanceof Number ? ((Number) v).longValue() : fallback;
    }
}
