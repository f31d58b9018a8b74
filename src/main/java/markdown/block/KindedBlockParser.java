package markdown.block;

import markdown.block.h_2;

public final class KindedBlockParser extends s8.a_2 {
    public final p8.a_2 delegate;
    public final int kind;

    public KindedBlockParser(int kind) {
        this.kind = kind;
        // Kind 1 gets a p8.b0_2 delegate, and every other kind gets a p8.g_2.
        switch (kind) {
            case 1:
                this.delegate = new p8.b0_2();
                break;
            default:
                this.delegate = new p8.g_2();
                break;
        }
    }

    private final void ignore(q8.a_2 context) {
    }

    @Override // s8.a_2
    public boolean c(p8.a_2 child) {
        switch (this.kind) {
            // Kind 0 accepts any child.
            case 0:
                return true;
            default:
                return super.c(child);
        }
    }

    @Override // s8.a_2
    public void a(q8.a_2 context) {
        // Nothing to do for either kind.
    }

    @Override // s8.a_2
    public final p8.a_2 f() {
        // Each cast matches the delegate that the constructor chose for kinds 0 and 1.
        switch (this.kind) {
            case 0:
                return (p8.g_2) this.delegate;
            default:
                return (p8.b0_2) this.delegate;
        }
    }

    @Override // s8.a_2
    public boolean h() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.h();
        }
    }

    @Override // s8.a_2
    public final BlockStart j(h_2 state) {
        // Kind 0 starts at level state.c with no position. Any other kind never starts a block.
        switch (this.kind) {
            case 0:
                return BlockStart.ofLevel(state.c);
            default:
                return null;
        }
    }
}
