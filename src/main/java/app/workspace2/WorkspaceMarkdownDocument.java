package app.workspace2;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import org.commonmark.Extension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.parser.Parser;

/**
 * blocks is kept by reference. Equality and hash follow the list's current contents.
 */
public final class WorkspaceMarkdownDocument {
    public static final Parser blockPlugins;
    public static final Regex inlineRenderer;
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
        // Listed order matters: the tables extension is visited first, so its block parser
        // factory is registered before the strikethrough delimiter processor.
        Iterable<Extension> defaultPlugins = ArraysKt.asList(new Extension[]{TablesExtension.create(), StrikethroughExtension.create()});
        Parser.Builder builder = Parser.builder();
        // Each extension contributes to a different list of the builder depending on its kind
        for (Extension plugin : defaultPlugins) {
            if (plugin instanceof Parser.ParserExtension) {
                ((Parser.ParserExtension) plugin).extend(builder);
            }
        }
        // Everything must be added to builder before this line, because blockPlugins is
        // constructed from it here.
        blockPlugins = builder.build();
        // A task list item's text: group 1 is the checkbox mark (" ", "x" or "X"), group 2 the label.
        inlineRenderer = new Regex("(?s)\\[([ xX])\\]\\s+(.*)");
    }
}
