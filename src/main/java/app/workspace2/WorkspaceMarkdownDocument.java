package app.workspace2;

import java.util.ArrayList;

/**
 * blocks is kept by reference. Equality and hash follow the list's current contents.
 */
public final class WorkspaceMarkdownDocument {
    public static final e7.n_2 blockPlugins;
    public static final t6.h_2 inlineRenderer;
    public final ArrayList blocks;

    public WorkspaceMarkdownDocument(ArrayList blocks) {
        this.blocks = blocks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WorkspaceMarkdownDocument) && this.blocks.equals(((WorkspaceMarkdownDocument) obj).blocks);
    }

    @Override
    public final int hashCode() {
        return this.blocks.hashCode();
    }

    @Override
    public final String toString() {
        return "WorkspaceMarkdownDocument(blocks=" + this.blocks + ")";
    }

    static {
        // Listed order matters: the b_2(1) entry is visited first, so builder.b gets its element
        // before builder.e.
        Iterable<h8.a_2> defaultPlugins = x5.k_2.w0(new h8.a_2[]{new i8.b_2(1), new i8.b_2(0)});
        e7.n_2 builder = new e7.n_2(1);
        // Each extension contributes to a different list of the builder depending on its kind
        for (h8.a_2 plugin : defaultPlugins) {
            if (plugin instanceof i8.b_2) {
                switch (((i8.b_2) plugin).a) {
                    case 0:
                        ((ArrayList) builder.e).add(new j8.a_2());
                        break;
                    default:
                        builder.b.add(new l8.a_2(0));
                        break;
                }
            }
        }
        // Everything must be added to builder before this line, because blockPlugins is
        // constructed from it here.
        blockPlugins = new e7.n_2(builder);
        inlineRenderer = new t6.h_2();
    }
}
