/*
 * Connects itself to a TextInputOwner. C0 stores this node in the owner's textInputModifierNode
 * slot, D0 passes the node to the owner's detachNode, and J records the coordinates it receives in
 * positionState, which starts as null.
 */
package app.input;

import app.ui.z1_2;

import g2.h1_2;

import l0.u1_2;

import s.b_2;

import v0.e1_2;

public final class TextInputNode extends h1.p_2 implements g2.k_2, g2.p_2, g2.l_2 {

    public TextInputOwner owner;
    public z1_2 inputSession;
    public u1_2 textLayout;
    public final e1_2 positionState = v0.b_2.s(null);

    public TextInputNode(TextInputOwner owner, z1_2 inputSession, u1_2 textLayout) {
        this.owner = owner;
        this.inputSession = inputSession;
        this.textLayout = textLayout;
    }

    @Override
    public void C0() {
        TextInputOwner currentOwner = this.owner;
        Object ownerNode = currentOwner.textInputModifierNode;
        // The slot is expected to be empty here. If it is not, b_2.c is called with the message,
        // and if that call returns, this node then replaces the previous one.
        if (ownerNode != null) {
            b_2.c("Expected textInputModifierNode to be null");
        }
        currentOwner.textInputModifierNode = this;
    }

    @Override
    public void D0() {
        TextInputOwner currentOwner = this.owner;
        currentOwner.detachNode(this);
    }

    @Override
    public void J(h1_2 coordinates) {
        e1_2 layoutState = positionState;
        // Overwritten on every call, so readers of positionState always see the most recent
        // coordinates.
        layoutState.setValue(coordinates);
    }
}
