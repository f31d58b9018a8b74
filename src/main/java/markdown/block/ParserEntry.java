package markdown.block;

public final class ParserEntry {
    public final s8.a_2 parser;
    /**
     * position is the only field that can change after construction.
     */
    public int position;

    public ParserEntry(s8.a_2 parser, int position) {
        this.parser = parser;
        this.position = position;
    }
}
