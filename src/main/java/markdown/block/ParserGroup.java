package markdown.block;

public final class ParserGroup {
    public final s8.a_2[] parsers;
    /**
     * -1 marks an index not yet set.
     */
    public int openIndex = -1;
    public int closeIndex = -1;
    public boolean closed = false;

    public ParserGroup(s8.a_2... parsers) {
        this.parsers = parsers;
    }
}
