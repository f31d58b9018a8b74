package app.workspace;

/** The file preview's mode (also written ChatListState): the rendered view or the source text. */
public enum PreviewSource {
    PREVIEW,
    SOURCE
}
