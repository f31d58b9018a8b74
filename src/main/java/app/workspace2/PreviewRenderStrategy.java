/*
 * The two render strategies a SourcePreview records; SourcePreview compares them by identity.
 */
package app.workspace2;

public enum PreviewRenderStrategy {

    SINGLE_DOCUMENT,
    VIRTUALIZED_CHUNKS
}
