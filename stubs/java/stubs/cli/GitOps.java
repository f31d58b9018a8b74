// Stand-in for the RelayCat CLI's git operations (workspace_request ops git_*): each op runs the real `git` in the
// CLI's folder and answers with what git printed, in the shapes of PROTOCOL.md section 8 and the choices in the
// README (summary {branch, ahead, behind, fingerprint}, refs {refs: [{name, short_name, type, current}]}, history
// cursor = number of commits to skip). A folder outside a work tree answers not_git_repository; a missing git
// executable git_not_installed; other git failures git_failed with git's message.
package stubs.cli;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each call to run first makes git confirm that the folder is inside a work tree, then dispatches
 * on the op name. The stage, unstage, discard, commit, remote and checkout ops change the
 * repository and then answer with a fresh summary, so the caller sees the new branch and
 * fingerprint. Every git call goes through exec, which runs git in the folder with
 * GIT_TERMINAL_PROMPT=0 and LC_ALL=C and closes git's input. It drains stderr on a second thread
 * while reading stdout, and waits up to 60 seconds for git to exit. A failed call becomes a
 * Failure carrying a result code.
 */
final class GitOps {

    /** A workspace failure: the code and message of the failure result. */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Path folder;

    GitOps(Path folder) {
        this.folder = folder;
    }

    static boolean handles(String op) {
        return op.startsWith("git_");
    }

    /** The success value of one git_* op (its kind is the op name). */
    Object run(String op, Map<?, ?> args) throws Failure {
        requireRepository();
        switch (op) {
            case "git_summary":
                return summaryValue();
            case "git_status":
                return status();
            case "git_stage":
                for (String p : paths(args)) {
                    git("add", "-A", "--", p);
                }
                return summaryValue();
            case "git_unstage":
                for (String p : paths(args)) {
                    if (hasHead()) {
                        git("reset", "-q", "HEAD", "--", p);
                    } else {
                        git("rm", "-q", "--cached", "-r", "--", p);
                    }
                }
                return summaryValue();
            case "git_discard":
                for (String p : paths(args)) {
                    if (git("ls-files", "--", p).isEmpty()) {
                        git("clean", "-f", "-q", "--", p);
                    } else {
                        git("checkout", "-q", "--", p);
                    }
                }
                return summaryValue();
            case "git_commit": {
                List<String> cmd = new ArrayList<>(List.of("commit", "-q", "-m", str(args, "message")));
                if (Boolean.TRUE.equals(args.get("amend"))) {
                    cmd.add("--amend");
                }
                git(cmd.toArray(new String[0]));
                if (Boolean.TRUE.equals(args.get("push_after"))) {
                    git("push", "-q");
                }
                return summaryValue();
            }
            case "git_remote": {
                String kind = str(args, "kind");
                switch (kind) {
                    case "fetch":
                        git("fetch", "-q");
                        break;
                    case "pull":
                        git("pull", "-q", "--ff-only");
                        break;
                    case "push":
                        git("push", "-q");
                        break;
                    default:
                        throw new Failure("unsupported", "unknown remote action " + kind);
                }
                return summaryValue();
            }
            case "git_checkout":
                git("checkout", "-q", str(args, "reference"));
                return summaryValue();
            case "git_list_refs":
                return refs();
            case "git_history":
                return history(args);
            case "git_commit_detail":
                return commitDetail(str(args, "oid"), maxBytes(args));
            case "git_diff":
                return diff(args);
            default:
                throw new Failure("unsupported", "unknown git operation " + op);
        }
    }

    // ------------------------------------------------------------ ops

    private Map<String, Object> summaryValue() throws Failure {
        String branch = "";
        long ahead = 0;
        long behind = 0;
        for (String line : git("status", "--porcelain=v2", "--branch").split("\n")) {
            if (line.startsWith("# branch.head ")) {
                String head = line.substring(14);
                branch = head.equals("(detached)") ? "" : head;
            } else if (line.startsWith("# branch.ab ")) {
                String[] ab = line.substring(12).split(" ");
                ahead = Long.parseLong(ab[0].substring(1));
                behind = Long.parseLong(ab[1].substring(1));
            }
        }
        String fingerprint = sha1(exec(List.of("rev-parse", "-q", "--verify", "HEAD")).out().trim() + "\n"
                + git("status", "--porcelain=v1", "-z", "--untracked-files=all"));
        return Payloads.fields("summary", Payloads.fields("branch", branch, "ahead", ahead, "behind", behind,
                "fingerprint", fingerprint));
    }

    private Map<String, Object> status() throws Failure {
        String raw = git("status", "--porcelain=v1", "-z", "--untracked-files=all");
        List<Object> changes = new ArrayList<>();
        String[] parts = raw.split("\0");
        for (int i = 0; i < parts.length; i++) {
            String e = parts[i];
            if (e.length() < 4) {
                continue;
            }
            char x = e.charAt(0);
            char y = e.charAt(1);
            String path = e.substring(3);
            String oldPath = null;
            if (x == 'R' || x == 'C') {
                oldPath = parts[++i];
            }
            if (x == '?') {
                changes.add(change(path, "untracked", false, null));
                continue;
            }
            if (x == 'U' || y == 'U' || (x == 'A' && y == 'A') || (x == 'D' && y == 'D')) {
                changes.add(change(path, "conflicted", false, null));
                continue;
            }
            if (x != ' ') {
                changes.add(change(path, statusWord(x), true, oldPath));
            }
            if (y != ' ') {
                changes.add(change(path, statusWord(y), false, null));
            }
        }
        return Payloads.fields("fingerprint", sha1(raw), "changes", changes);
    }

    private Map<String, Object> refs() throws Failure {
        List<Object> refs = new ArrayList<>();
        String out = git("for-each-ref", "--format=%(refname)%09%(refname:short)%09%(HEAD)%09%(symref)",
                "refs/heads", "refs/remotes");
        for (String line : out.split("\n")) {
            String[] f = line.split("\t", -1);
            if (f.length < 4 || !f[3].isEmpty()) {
                continue; // origin/HEAD and other symbolic refs
            }
            refs.add(Payloads.fields("name", f[0], "short_name", f[1],
                    "type", f[0].startsWith("refs/heads/") ? "local" : "remote", "current", f[2].equals("*")));
        }
        return Payloads.fields("refs", refs);
    }

    private Map<String, Object> history(Map<?, ?> args) throws Failure {
        long limit = args.get("limit") instanceof Long ? (Long) args.get("limit") : 20;
        long skip = 0;
        if (args.get("cursor") instanceof String) {
            try {
                skip = Long.parseLong((String) args.get("cursor"));
            } catch (NumberFormatException e) {
                throw new Failure("invalid_request", "bad history cursor " + args.get("cursor"));
            }
        }
        List<Object> items = new ArrayList<>();
        String nextCursor = null;
        if (hasHead() || args.get("reference") instanceof String && !((String) args.get("reference")).isEmpty()) {
            List<String> cmd = new ArrayList<>(List.of("log", "--format=%H%x1f%h%x1f%s%x1f%an%x1e",
                    "--skip=" + skip, "-n", Long.toString(limit + 1)));
            String query = args.get("query") instanceof String ? (String) args.get("query") : "";
            String author = args.get("author") instanceof String ? (String) args.get("author") : "";
            String reference = args.get("reference") instanceof String ? (String) args.get("reference") : "";
            if (!query.isEmpty()) {
                cmd.add("--fixed-strings");
                cmd.add("--regexp-ignore-case");
                cmd.add("--grep=" + query);
            }
            if (!author.isEmpty()) {
                cmd.add("--author=" + author);
            }
            cmd.add(reference.isEmpty() ? "HEAD" : reference);
            cmd.add("--");
            for (String rec : git(cmd.toArray(new String[0])).split("\u001e")) {
                String[] f = rec.strip().split("\u001f", -1);
                if (f.length < 4) {
                    continue;
                }
                if (items.size() == limit) {
                    nextCursor = Long.toString(skip + limit);
                    break;
                }
                items.add(item(f));
            }
        }
        return Payloads.fields("items", items, "next_cursor", nextCursor);
    }

    private Map<String, Object> commitDetail(String oid, long maxBytes) throws Failure {
        String rec = git("show", "-s", "--format=%H%x1f%h%x1f%s%x1f%an%x1f%b", oid, "--");
        String[] f = rec.split("\u001f", -1);
        if (f.length < 5) {
            throw new Failure("git_failed", "no commit " + oid);
        }
        List<Object> changed = new ArrayList<>();
        String[] ns = git("show", "--format=", "--name-status", "-z", "-M", oid, "--").split("\0");
        for (int i = 0; i + 1 < ns.length; i++) {
            String code = ns[i].strip();
            if (code.isEmpty()) {
                continue;
            }
            char c = code.charAt(0);
            String oldPath = null;
            if (c == 'R' || c == 'C') {
                oldPath = ns[++i];
            }
            changed.add(change(ns[++i], statusWord(c), false, oldPath));
        }
        byte[] patch = gitBytes("show", "--format=", "--patch", "-M", oid, "--");
        return Payloads.fields("item", item(f), "body", f[4].strip(), "changed_paths", changed,
                "diff", limited(patch, maxBytes));
    }

    private Map<String, Object> diff(Map<?, ?> args) throws Failure {
        Map<?, ?> target = args.get("target") instanceof Map ? (Map<?, ?>) args.get("target") : Map.of();
        if (!"path".equals(target.get("kind"))) {
            throw new Failure("unsupported", "unknown diff target " + target.get("kind"));
        }
        String path = inside(str(target, "path"));
        boolean staged = Boolean.TRUE.equals(target.get("staged"));
        byte[] patch;
        if (!staged && git("ls-files", "--", path).isEmpty() && Files.exists(folder.resolve(path))) {
            patch = gitBytesAnyExit("diff", "--no-index", "--", "/dev/null", path); // untracked: all lines added
        } else {
            patch = staged ? gitBytes("diff", "--cached", "-M", "--", path) : gitBytes("diff", "--", path);
        }
        return limited(patch, maxBytes(args));
    }

    // ------------------------------------------------------------ helpers

    private static Map<String, Object> item(String[] f) {
        return Payloads.fields("oid", f[0], "short_oid", f[1], "subject", f[2], "author", f[3]);
    }

    private static Map<String, Object> change(String path, String status, boolean staged, String oldPath) {
        return Payloads.fields("path", path, "status", status, "staged", staged, "old_path", oldPath);
    }

    private static Map<String, Object> limited(byte[] bytes, long maxBytes) {
        boolean truncated = bytes.length > maxBytes;
        return Payloads.fields("bytes", truncated ? Arrays.copyOf(bytes, (int) maxBytes) : bytes,
                "truncated", truncated);
    }

    private static long maxBytes(Map<?, ?> args) {
        return args.get("max_bytes") instanceof Long ? (Long) args.get("max_bytes") : 786432;
    }

    private static String statusWord(char c) {
        switch (c) {
            case 'A':
                return "added";
            case 'D':
                return "deleted";
            case 'R':
                return "renamed";
            case 'C':
                return "copied";
            case 'T':
                return "type_changed";
            default:
                return "modified";
        }
    }

    private List<String> paths(Map<?, ?> args) throws Failure {
        List<String> out = new ArrayList<>();
        if (args.get("paths") instanceof List) {
            for (Object p : (List<?>) args.get("paths")) {
                out.add(inside(String.valueOf(p)));
            }
        }
        if (out.isEmpty()) {
            throw new Failure("invalid_request", "no paths given");
        }
        return out;
    }

    /** A path relative to the folder that stays inside it. */
    private String inside(String path) throws Failure {
        Path p = folder.resolve(path).normalize();
        if (!p.startsWith(folder) || p.equals(folder) && !path.equals(".")) {
            throw new Failure("path_outside_project", path + " is outside the project");
        }
        return folder.relativize(p).toString().isEmpty() ? "." : folder.relativize(p).toString();
    }

    private static String str(Map<?, ?> args, String key) throws Failure {
        Object v = args.get(key);
        if (!(v instanceof String)) {
            throw new Failure("invalid_request", key + " missing");
        }
        return (String) v;
    }

    private void requireRepository() throws Failure {
        Result r = exec(List.of("rev-parse", "--is-inside-work-tree"));
        if (r.code != 0 || !r.out().trim().equals("true")) {
            throw new Failure("not_git_repository", folder + " is not a git repository");
        }
    }

    private boolean hasHead() throws Failure {
        return exec(List.of("rev-parse", "-q", "--verify", "HEAD")).code == 0;
    }

    private String git(String... args) throws Failure {
        return new String(gitBytes(args), StandardCharsets.UTF_8);
    }

    private byte[] gitBytes(String... args) throws Failure {
        Result r = exec(Arrays.asList(args));
        if (r.code != 0) {
            String msg = r.err().strip();
            throw new Failure("git_failed", msg.isEmpty() ? "git " + args[0] + " failed (" + r.code + ")" : msg);
        }
        return r.out;
    }

    private byte[] gitBytesAnyExit(String... args) throws Failure {
        return exec(Arrays.asList(args)).out;
    }

    private static final class Result {
        final int code;
        final byte[] out;
        final byte[] err;

        Result(int code, byte[] out, byte[] err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        String out() {
            return new String(out, StandardCharsets.UTF_8);
        }

        String err() {
            return new String(err, StandardCharsets.UTF_8);
        }
    }

    /** Runs git (the executable named by -Dstubcli.git, default "git") in the folder. */
    private Result exec(List<String> args) throws Failure {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("stubcli.git", "git"));
        cmd.addAll(args);
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(folder.toFile());
        pb.environment().put("GIT_TERMINAL_PROMPT", "0");
        pb.environment().put("LC_ALL", "C");
        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            throw new Failure("git_not_installed", "git could not be started: " + e.getMessage());
        }
        try {
            p.getOutputStream().close();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            Thread t = new Thread(() -> copy(p.getErrorStream(), err));
            t.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(p.getInputStream(), out);
            t.join();
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new Failure("timeout", "git " + args.get(0) + " timed out");
            }
            return new Result(p.exitValue(), out.toByteArray(), err.toByteArray());
        } catch (IOException | InterruptedException e) {
            p.destroyForcibly();
            throw new Failure("git_failed", "git " + args.get(0) + ": " + e);
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try (in) {
            in.transferTo(out);
        } catch (IOException ignored) {
            // process gone
        }
    }

    private static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
