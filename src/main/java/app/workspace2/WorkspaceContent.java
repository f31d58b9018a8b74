package app.workspace2;

/**
 * Structured preview content of a file: JsonDocument, JsonLinesDocument, TableView, SvgImage or
 * DiffView.
 */
public interface WorkspaceContent {
}
