/*
 * Result of a continue attempt carrying a level, a next position and a blank flag; ofLevel sets
 * nextPosition to -1 and blank to false.
 */
package markdown.block;

public final class BlockStart extends org.commonmark.parser.block.BlockContinue {
    public final int level;
    public final boolean blank;
    public final int nextPosition;

    public BlockStart(int level, int nextPosition, boolean blank) {
        this.level = level;
        this.nextPosition = nextPosition;
        this.blank = blank;
    }

    public static BlockStart ofLevel(int level) {
        return new BlockStart(level, -1, false);
    }
}
