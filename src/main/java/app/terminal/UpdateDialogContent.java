/*
 * Composable text bodies for an update dialog. Mode 0 shows an already-up-to-date message, and any
 * other mode announces the version of an available release. In both cases uiState.pick chooses
 * between the English and Chinese strings.
 */
package app.terminal;

import app.relay2.Language;
import app.update.UpToDate;
import app.update.UpdateAvailable;
import app.update.UpdateState;
import androidx.compose.runtime.Composer;
import app.compose.ComposeInterop;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import update.UpdateManifest;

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
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Renders unless the low two bits equal 2 while the composer is skipping; changed
                // 0 or 3 always renders.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // update is cast to UpToDate, so mode 0 requires that subtype; any other
                    // UpdateState throws ClassCastException here.
                    UpToDate updateState = (UpToDate) this.update;
                    ComposeInterop.text(this.uiState.pick("The current version 0.1.8 is the latest.", "当前版本已是最新 0.1.8"), null, 0L, 0, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    // This branch requires an UpdateAvailable. The release version is spliced into
                    // both language strings before pick selects one.
                    UpdateManifest release = ((UpdateAvailable) this.update).release;
                    String english = support.ObjectSupport.concat("Version ", release.version, " is available. Would you like to update?");
                    String chinese = "发现新版本 " + release.version + "，是否更新？";
                    ComposeInterop.text(this.uiState.pick(english, chinese), null, 0L, 0, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
