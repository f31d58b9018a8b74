/*
 * Holds a fixed array of block parsers with open and close indices that start at -1 and a closed
 * flag.
 */
package markdown.block;

public final class ParserGroup {
    public final org.commonmark.parser.block.AbstractBlockParser[] parsers;
    public int openIndex = -1;
    public int closeIndex = -1;
    public boolean closed = false;

    public ParserGroup(org.commonmark.parser.block.AbstractBlockParser... parsers) {
        this.parsers = parsers;
    }
}
