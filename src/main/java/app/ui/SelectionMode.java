/*
 * Enum of three constants, None, Selection and Cursor, in that order.
 */
package app.ui;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
