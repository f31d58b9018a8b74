/*
 * Scroll directions carrying code 64 for up and 65 for down.
 */
package app.relay2;

public enum ScrollDirection {
    SCROLL_UP(64), SCROLL_DOWN(65);

    public final int code;

    ScrollDirection(int code) {
        this.code = code;
    }
}
