/*
 * Pairs a commonmark block parser with a position that can be updated after construction.
 */
package markdown.block;

public final class ParserEntry {
    public final org.commonmark.parser.block.AbstractBlockParser parser;
    public int position;

    public ParserEntry(org.commonmark.parser.block.AbstractBlockParser parser, int position) {
        this.parser = parser;
        this.position = position;
    }
}
