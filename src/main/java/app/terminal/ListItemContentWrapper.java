/*
 * Replays one FormComposablesKt.ListItemContent call with eleven stored arguments when Compose
 * invokes it with a Composer and a changed int. The received int is unboxed but not passed on. The
 * call always gets updateChangedFlags(1) as its changed bits and 0 as its last argument.
 */
package app.terminal;

import app.relay.CliStatusSnapshot;
import app.relay2.ConnectionState;
import app.relay2.LinkQuality;
import app.relay2.DisconnectReason;
import app.relay2.Language;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ListItemContentWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final ConnectionState icon;
    public final LinkQuality trailing;
    public final CliStatusSnapshot colors;
    public final ContentInput shapeSpec;
    public final Language padding;
    public final DisconnectReason textStyle;
    public final Function0 onPress;
    public final Function0 onLongPress;

    /**
     * Each parameter fills one field: connectionState goes to icon, connectionState2 to trailing,
     * relayColors to colors, contentInput to shapeSpec, language to padding and terminalTextStyle
     * to textStyle.
     */
    public ListItemContentWrapper(String title, String subtitle, String caption, ConnectionState connectionState, LinkQuality connectionState2, CliStatusSnapshot relayColors, ContentInput contentInput, Language language, DisconnectReason terminalTextStyle, Function0 onPress, Function0 onLongPress, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.icon = connectionState;
        this.trailing = connectionState2;
        this.colors = relayColors;
        this.shapeSpec = contentInput;
        this.padding = language;
        this.textStyle = terminalTextStyle;
        this.onPress = onPress;
        this.onLongPress = onLongPress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The constant 1 sets the lowest changed bit on every replay, whatever changedArg holds.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FormComposablesKt.ListItemContent(this.title, this.subtitle, this.caption, this.icon, this.trailing, this.colors, shapeSpec, padding, this.textStyle, this.onPress, this.onLongPress, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
