package app.terminal;

import r0.o3_2;

/**
 * Kinds 0 and 1 draw $text as plain text with the same font weight. Any other kind draws it
 * through LabelText.
 */
public final class MessageText implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final String $text;

    /**
     * This constructor always sets kind 2 whatever i is, so its instances take the LabelText
     * branch.
     */
    public MessageText(int i, String str) {
        this.kind = 2;
        this.$text = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                v0.r_2 $composer = (v0.r_2) obj;
                int $changed = (Integer) obj2;
                if (!$composer.R($changed & 1, ($changed & 3) != 2)) {
                    $composer.U();
                    return kotlin.Unit.INSTANCE;
                }
                v2.t_2 fontWeight = v2.t_2.j;
                o3_2.b(this.$text, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262078);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                v0.r_2 $composer_2 = (v0.r_2) obj;
                int $changed_2 = (Integer) obj2;
                if (!$composer_2.R($changed_2 & 1, ($changed_2 & 3) != 2)) {
                    $composer_2.U();
                    return kotlin.Unit.INSTANCE;
                }
                v2.t_2 fontWeight_2 = v2.t_2.j;
                o3_2.b(this.$text, null, 0L, 0L, fontWeight_2, null, 0L, null, 0L, 0, false, 0, 0, null, $composer_2, 1572864, 0, 262078);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                FormComposablesKt.LabelText(this.$text, composer, v0.b_2.B(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter only tells this overload apart. Here i decides the branch.
     */
    public MessageText(String str, int i, byte b) {
        this.kind = i;
        this.$text = str;
    }
}
