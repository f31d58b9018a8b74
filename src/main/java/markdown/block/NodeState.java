package markdown.block;

import app.ui.CursorMapping;

public final class NodeState {
    public final CursorMapping endNode;
    public final p8.a0_2 endType;
    public final ListBlock listState;
    public final NodeState parentState;
    public final CursorMapping startNode;
    public final p8.a0_2 startType;
    public final CursorMapping tailNode;
    /**
     * matched starts true and blankLine false. These two are the only fields that change after
     * construction.
     */
    public boolean matched = true;
    public boolean blankLine = false;

    public NodeState(p8.a0_2 startType, CursorMapping startNode, p8.a0_2 endType, CursorMapping endNode, CursorMapping tailNode, NodeState parentState, ListBlock listState) {
        this.startType = startType;
        this.startNode = startNode;
        this.endType = endType;
        this.endNode = endNode;
        this.tailNode = tailNode;
        this.parentState = parentState;
        this.listState = listState;
    }
}
