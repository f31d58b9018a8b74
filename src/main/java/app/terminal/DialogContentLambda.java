package app.terminal;

import app.relay2.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two dialog buttons share this class. Mode 0 uses ValueUpdater code 3 and RepoContentLambda code
 * 2. Any other mode uses codes 4 and 3.
 */
public final class DialogContentLambda implements Function2 {
    public final int mode;
    public final v0.w0_2 stateHolder;
    public final Language uiState;

    public DialogContentLambda(int mode, Language uiState, v0.w0_2 stateHolder) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                v0.r_2 composer = (v0.r_2) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // A ValueUpdater is built only when O() yields v0.n_2.a, and it is then passed
                    // to j0. Any other object O() returns is used as the click handler, so it must
                    // be a Function0.
                    Object onClick = composer.O();
                    if (onClick == v0.n_2.a) {
                        onClick = new ValueUpdater(this.stateHolder, 3);
                        composer.j0(onClick);
                    }
                    r0.o2_2.h((Function0) onClick, null, false, null, null, null,
                            d1.l_2.d(1255033407, new RepoContentLambda(this.uiState, 2), composer),
                            composer, 805306374, 510);
                } else {
                    // When R returns false, nothing is emitted and only U is called.
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                v0.r_2 composer2 = (v0.r_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    Object onClick2 = composer2.O();
                    if (onClick2 == v0.n_2.a) {
                        onClick2 = new ValueUpdater(this.stateHolder, 4);
                        composer2.j0(onClick2);
                    }
                    r0.o2_2.h((Function0) onClick2, null, false, null, null, null,
                            d1.l_2.d(769381570, new RepoContentLambda(this.uiState, 3), composer2),
                            composer2, 805306374, 510);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
