/*
 * Records a parsed node's start and end Text nodes with their positions, a tail position, the
 * enclosing NodeState and list state; matched starts true and blankLine false, and both can change
 * later.
 */
package markdown.block;

import org.commonmark.parser.beta.Position;

public final class NodeState {
    public final Position endNode;
    public final org.commonmark.node.Text endType;
    public final ListBlock listState;
    /**
     * Links to the enclosing state, forming a chain outward.
     */
    public final NodeState parentState;
    public final Position startNode;
    public final org.commonmark.node.Text startType;
    public final Position tailNode;
    public boolean matched = true;
    public boolean blankLine = false;

    public NodeState(org.commonmark.node.Text startType, Position startNode, org.commonmark.node.Text endType, Position endNode, Position tailNode, NodeState parentState, ListBlock listState) {
        this.startType = startType;
        this.startNode = startNode;
        this.endType = endType;
        this.endNode = endNode;
        this.tailNode = tailNode;
        this.parentState = parentState;
        this.listState = listState;
    }
}
