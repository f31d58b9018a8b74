/*
 * Enumerates six document formats: JSON, JSON Lines, two delimited table forms, SVG and diffs.
 */
package app.workspace2;

public enum DocumentFormat {
    JSON,
    JSON_LINES,
    CSV,
    TSV,
    SVG,
    DIFF
}
