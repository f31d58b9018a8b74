/*
 * Builds int tables that turn enum ordinals into case numbers starting at 1, exposed through the
 * single public array.
 */
package app.relay;

import app.relay2.ConnectionState;
import app.relay2.ConnectionStatus;

public abstract class ReconnectPolicyMaps {
    /**
     * Indexed by ConnectionStatus ordinal: ordinal 2 gives 1, 1 gives 2, 0 gives 3 and 3 gives 4.
     * Any other ordinal keeps the default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$app$relay$ReconnectPolicy;

    static {
        int[] is = new int[ReconnectPolicy.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from ConnectionStatus.values(), so the table has one slot per constant.
        int[] is1 = new int[ConnectionStatus.values().length];
        try {
            is1[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Only the second table is published; the first and third are built and dropped.
        $SwitchMap$app$relay$ReconnectPolicy = is1;
        int[] is2 = new int[ConnectionState.values().length];
        try {
            is2[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
