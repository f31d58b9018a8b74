package protocol;

/**
 * A terminal colour: DefaultColor.DEFAULT, IndexedColor or Rgb.
 */
public sealed interface Color permits DefaultColor, IndexedColor, Rgb {
}
