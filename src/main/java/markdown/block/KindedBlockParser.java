/*
 * One block parser that acts as the document root for kind 0 and as a thematic break for kind 1,
 * switching each override on the kind. Kind 0 accepts any child, is a container and continues on
 * every line at the current index; other kinds fall back to AbstractBlockParser defaults and never
 * continue past their first line.
 */
package markdown.block;

import org.commonmark.parser.block.ParserState;

public final class KindedBlockParser extends org.commonmark.parser.block.AbstractBlockParser {
    public final org.commonmark.node.Block delegate;
    public final int kind;

    public KindedBlockParser(int kind) {
        this.kind = kind;
        // Kind 1 gets a ThematicBreak delegate, and every other kind gets a Document.
        switch (kind) {
            case 1:
                this.delegate = new org.commonmark.node.ThematicBreak();
                break;
            default:
                this.delegate = new org.commonmark.node.Document();
                break;
        }
    }

    private final void ignore(org.commonmark.parser.InlineParser context) {
    }

    @Override // AbstractBlockParser
    public boolean canContain(org.commonmark.node.Block child) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.canContain(child);
        }
    }

    @Override // AbstractBlockParser
    public void parseInlines(org.commonmark.parser.InlineParser context) {
        // Nothing to do for either kind.
    }

    @Override // AbstractBlockParser
    public final org.commonmark.node.Block getBlock() {
        // Kind must be 0 or 1: any other kind holds a Document but is cast to ThematicBreak here,
        // which throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (org.commonmark.node.Document) this.delegate;
            default:
                return (org.commonmark.node.ThematicBreak) this.delegate;
        }
    }

    @Override // AbstractBlockParser
    public boolean isContainer() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override // AbstractBlockParser
    public final BlockStart tryContinue(ParserState state) {
        switch (this.kind) {
            case 0:
                // The state's index becomes the level and nextPosition is -1, and since this is
                // never null every line continues the root.
                return BlockStart.ofLevel(state.getIndex());
            default:
                return null;
        }
    }
}
