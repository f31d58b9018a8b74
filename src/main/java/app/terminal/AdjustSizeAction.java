package app.terminal;

import app.relay.RelaySessionViewModel;
import app.relay.UiState;

/**
 * Selector 0 lowers the font size by 1 and 1 raises it. Selector 2 lowers the connection timeout
 * by 1, and any other value raises it. The new value comes from the UiState captured at
 * construction, so repeated calls with the same state ask for the same value. No range limit is
 * applied here (the view model keeps the values in range).
 */
public final class AdjustSizeAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final RelaySessionViewModel model;
    public final UiState state;

    public AdjustSizeAction(RelaySessionViewModel itemOptions, UiState uiState, int i) {
        this.selector = i;
        this.model = itemOptions;
        this.state = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                {
                    double size = this.state.terminalFontSize - 1;
                    ((RelaySessionViewModel) this.model).updateFontSize(size);
                    break;
                }
            case 1:
                {
                    double size = this.state.terminalFontSize + 1;
                    ((RelaySessionViewModel) this.model).updateFontSize(size);
                    break;
                }
            case 2:
                {
                    double seconds = this.state.connectionTimeoutSeconds - 1;
                    ((RelaySessionViewModel) this.model).updateBackoff(seconds);
                    break;
                }
            default:
                {
                    double seconds = this.state.connectionTimeoutSeconds + 1;
                    ((RelaySessionViewModel) this.model).updateBackoff(seconds);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
