/*
 * Holds one prepared source preview: raw lines, render lines, the chosen PreviewRenderStrategy,
 * line-number width, longest rendered line and a highlighting flag, with equality and hashing over
 * all six. It also owns static lookup tables: a token regex, a keyword set, and sets of lowercase
 * file extensions and whole file names.
 */
package app.workspace2;

import java.util.ArrayList;
import java.util.Set;
import support.ObjectSupport;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public final class SourcePreview {
    public final ArrayList lines;
    public final int lineNumberWidth;
    public final String longestRenderedLine;
    public final ArrayList renderLines;
    public final PreviewRenderStrategy renderStrategy;
    public final boolean usesSyntaxHighlighting;
    // Matches line comments, string literals, numbers and identifiers.
    public static final Regex TOKEN_PATTERN = new Regex("//.*|#.*|\\\"(?:\\\\.|[^\\\"\\\\])*\\\"|'(?:\\\\.|[^'\\\\])*'|\\b\\d+(?:\\.\\d+)?\\b|\\b[A-Za-z_][A-Za-z0-9_]*\\b");
    /**
     * A single case-sensitive set mixing keywords from several languages; contains("True") is
     * false while contains("true") is true.
     */
    public static final Set KEYWORDS = SetsKt.setOf(new String[]{"as", "async", "await", "break", "case", "catch", "class", "const", "continue", "def", "do", "else", "enum", "export", "false", "for", "from", "func", "fun", "function", "guard", "if", "import", "in", "interface", "let", "match", "nil", "null", "package", "private", "protocol", "public", "return", "static", "struct", "switch", "throw", "throws", "true", "try", "type", "val", "var", "when", "where", "while"});
    /**
     * Extensions are stored lowercase and without the leading dot, e.g. kt rather than .kt.
     */
    public static final Set SOURCE_EXTENSIONS = SetsKt.setOf(new String[]{"c", "cc", "cpp", "cs", "css", "go", "h", "hpp", "html", "java", "js", "json", "jsx", "kt", "kts", "md", "m", "mm", "php", "py", "rb", "rs", "sh", "sql", "swift", "toml", "ts", "tsx", "xml", "yaml", "yml", "jsonc", "json5", "jsonl", "ndjson", "map", "diff", "patch", "csv", "tsv", "svg", "scss", "less", "graphql", "gql", "proto", "dart", "lua", "scala", "vue", "svelte", "tf", "tfvars", "hcl", "nix", "gradle", "groovy", "ini", "conf", "properties", "env", "plist", "zsh", "bash"});
    /**
     * Whole lowercase file names rather than extensions, including dot-prefixed names such as
     * .gitignore.
     */
    public static final Set FILENAMES = SetsKt.setOf(new String[]{"dockerfile", "containerfile", "makefile", "gnumakefile", "cmakelists.txt", "jenkinsfile", "procfile", "podfile", "gemfile", "rakefile", ".env", ".editorconfig", ".gitignore", ".dockerignore"});

    public SourcePreview(ArrayList lines, ArrayList renderLines, PreviewRenderStrategy renderStrategy, int lineNumberWidth, String longestRenderedLine, boolean usesSyntaxHighlighting) {
        this.lines = lines;
        this.renderLines = renderLines;
        this.renderStrategy = renderStrategy;
        this.lineNumberWidth = lineNumberWidth;
        this.longestRenderedLine = longestRenderedLine;
        this.usesSyntaxHighlighting = usesSyntaxHighlighting;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourcePreview) {
                SourcePreview sourcePreview = (SourcePreview) obj;
                // renderStrategy is compared with == because enum constants are singletons; the
                // other reference fields are dereferenced and must be non-null.
                if (this.lines.equals(sourcePreview.lines) && this.renderLines.equals(sourcePreview.renderLines) && this.renderStrategy == sourcePreview.renderStrategy && this.lineNumberWidth == sourcePreview.lineNumberWidth && this.longestRenderedLine.equals(sourcePreview.longestRenderedLine) && this.usesSyntaxHighlighting == sourcePreview.usesSyntaxHighlighting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.lines.hashCode() * 31;
        int hashCode2 = this.renderStrategy.hashCode() + ((this.renderLines.hashCode() + hashCode) * 31);
        // Chains lines, renderLines and renderStrategy by hand with multiplier 31, then folds in
        // lineNumberWidth and longestRenderedLine through the helpers and adds the highlighting
        // flag's hash.
        return Boolean.hashCode(this.usesSyntaxHighlighting) + ObjectSupport.hashString(ObjectSupport.hashInt(this.lineNumberWidth, hashCode2 * 31, 31), 31, this.longestRenderedLine);
    }

    public final String toString() {
        return "WorkspaceSourcePreview(lines=" + this.lines + ", renderLines=" + this.renderLines + ", renderStrategy=" + this.renderStrategy + ", lineNumberWidth=" + this.lineNumberWidth + ", longestRenderedLine=" + this.longestRenderedLine + ", usesSyntaxHighlighting=" + this.usesSyntaxHighlighting + ")";
    }
}
