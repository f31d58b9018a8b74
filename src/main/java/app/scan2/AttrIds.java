/*
 * Exposes three styleable attribute-id arrays from the zxing Android library's R.styleable as
 * static fields for other code to read.
 */
package app.scan2;

public abstract class AttrIds {
  public static final int[] primaryAttrs = com.google.zxing.client.android.R.styleable.zxing_camera_preview;
  public static final int[] secondaryAttrs = com.google.zxing.client.android.R.styleable.zxing_finder;
  public static final int[] tertiaryAttrs = com.google.zxing.client.android.R.styleable.zxing_view;
}
