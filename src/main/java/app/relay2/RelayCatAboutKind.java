/*
 * Three kinds that tag a RelayCatAboutSection and take part in its equality.
 */
package app.relay2;

public enum RelayCatAboutKind {
    PROMOTION,
    DESKTOP_INSTALL,
    HOW_IT_WORKS
}
