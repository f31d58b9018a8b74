package app.scan2;

/**
 * Abstract holder of static id arrays, not instantiated directly.
 */
public abstract class AttrIds {
  public static final int[] primaryAttrs = {
    2130771986,
    2130771987,
    2130771989,
    2130771992,
  };
  public static final int[] secondaryAttrs = {
    2130771988,
    2130771990,
    2130771993,
    2130771994,
    2130771995,
  };
  public static final int[] tertiaryAttrs = {
    2130771991,
  };
}
