package app.terminal;

import app.relay2.Language;
import app.update.ReleaseInfo;
import app.update.UpToDate;
import app.update.UpdateAvailable;
import app.update.UpdateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r0.o3_2;

/**
 * Mode 0 expects update to be UpToDate, and any other mode expects UpdateAvailable. A mismatch
 * throws ClassCastException at the cast.
 */
public final class UpdateDialogContent implements Function2 {
    public final int mode;
    public final Language uiState;
    public final UpdateState update;

    public UpdateDialogContent(Language uiState, UpdateState update, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.update = update;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                v0.r_2 composer = (v0.r_2) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    UpToDate updateState = (UpToDate) this.update;
                    // The version number is written literally into both strings, so they must be
                    // edited together.
                    o3_2.b(this.uiState.pick("The current version 0.1.8 is the latest.", "当前版本已是最新 0.1.8"), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                v0.r_2 composer2 = (v0.r_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    ReleaseInfo release = ((UpdateAvailable) this.update).release;
                    // Both texts embed release.version, and both are built on every pass before
                    // pick receives them.
                    String english = support.ObjectSupport.concat("Version ", release.version, " is available. Would you like to update?");
                    String chinese = "发现新版本 " + release.version + "，是否更新？";
                    o3_2.b(this.uiState.pick(english, chinese), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0,
                            262142);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
