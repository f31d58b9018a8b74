/*
 * Tells whether a JSON tree node is an object, an array or a plain value.
 */
package app.workspace2;

public enum JsonNodeKind {
    OBJECT,
    ARRAY,
    VALUE
}
