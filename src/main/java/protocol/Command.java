/*
 * Marker interface with no methods; SetCursor, SetMode, SetPalette, SetTitle and SwitchAltScreen
 * implement it.
 */
package protocol;

public interface Command {
}
