package app.ui;

import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

/** Callback whose behaviour is selected by {@code kind}. */
public final class BranchingLambda implements kotlin.jvm.functions.Function1 {
    /**
     * kind picks the branch in k, and each branch casts first through fourth to its own types, so
     * the constructor arguments must be given in the order that branch reads them.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BranchingLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The type of obj and of the return value depend on kind; a capture that does not match its
     * branch fails with ClassCastException.
     */
    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                ScreenState screenState = (ScreenState) this.first;
                w2.x_2 inputService = (w2.x_2) this.second;
                w2.w_2 fieldValue = (w2.w_2) this.third;
                w2.k_2 imeOptions = (w2.k_2) this.fourth;
                v0.g0_2 effectScope = (v0.g0_2) obj;
                // An input session is only started while the screen has focus, but a
                // SessionDisposable is returned either way, so the effect always has something to
                // dispose.
                if (screenState.hasFocus()) {
                    v3.d_2 editState = screenState.editState;
                    ProfileActionCallback changeCallback = screenState.changeCallback;
                    ProfileActionCallback actionCallback = screenState.actionCallback;
                    // sessionRef is handed to the handler before the session exists; it is filled
                    // in below, once platformService.b has run.
                    kotlin.jvm.internal.Ref.ObjectRef sessionRef = new kotlin.jvm.internal.Ref.ObjectRef();
                    InputEventHandler handler = new InputEventHandler(editState, changeCallback, sessionRef);
                    w2.r_2 platformService = inputService.a;
                    platformService.b(fieldValue, imeOptions, handler, actionCallback);
                    w2.b0_2 session = new w2.b0_2(inputService, platformService);
                    // The same session is published to the service, to the handler's reference and
                    // to the screen state, so all three agree.
                    inputService.b.set(session);
                    sessionRef.d = session;
                    screenState.textValue = session;
                }
                return new SessionDisposable();
            case 1:
                m.c_2 animation = (m.c_2) this.first;
                m.k_2 animationState = (m.k_2) this.second;
                kotlin.jvm.functions.Function1 onUpdate = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.internal.Ref.BooleanRef finished = (kotlin.jvm.internal.Ref.BooleanRef) this.fourth;
                m.i_2 frameScope = (m.i_2) obj;
                m.d_2.q(frameScope, animation.c);
                v0.e1_2 frameValue = frameScope.e;
                Object clamped = m.c_2.a(animation, frameValue.getValue());
                // When clamping leaves the frame value unchanged, only onUpdate runs. Otherwise
                // both holders take the clamped value, onUpdate sees it, frameScope.a() is called
                // and finished becomes true.
                if (kotlin.jvm.internal.Intrinsics.areEqual(clamped, frameValue.getValue())) {
                    if (onUpdate != null) {
                        onUpdate.k(animation);
                    }
                } else {
                    animation.c.e.setValue(clamped);
                    animationState.e.setValue(clamped);
                    if (onUpdate != null) {
                        onUpdate.k(animation);
                    }
                    frameScope.a();
                    finished.d = true;
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                v0.w0_2 startTimeState = (v0.w0_2) this.first;
                m.f0_2 transition = (m.f0_2) this.second;
                kotlin.jvm.internal.Ref.FloatRef durationScale = (kotlin.jvm.internal.Ref.FloatRef) this.third;
                kotlinx.coroutines.CoroutineScope frameClock = (kotlinx.coroutines.CoroutineScope) this.fourth;
                long frameTime = (Long) obj;
                v0.o2_2 startTime = (v0.o2_2) startTimeState.getValue();
                // Without a start-time state the frame time is the play time, so elapsed time on
                // that frame is 0.
                long playTime = startTime != null ? ((Number) startTime.getValue()).longValue() : frameTime;
                long startNanos = transition.c;
                x0.b_2 animations = transition.a;
                int index = 0;
                // Long.MIN_VALUE in transition.c means there is no start yet. A changed duration
                // scale also restarts: the start moves to this frame, and every animation is
                // flagged to re-base its own start.
                if (startNanos == Long.MIN_VALUE || durationScale.d != m.d_2.l(frameClock.f())) {
                    transition.c = frameTime;
                    Object[] items = animations.d;
                    int count = animations.f;
                    for (int i = 0; i < count; i++) {
                        ((m.d0_2) items[i]).i = true;
                    }
                    durationScale.d = m.d_2.l(frameClock.f());
                }
                float scale = durationScale.d;
                // A scale of 0 jumps every animation to its target, which also avoids dividing by
                // zero.
                if (scale == 0.0f) {
                    Object[] snapItems = animations.d;
                    int snapCount = animations.f;
                    while (index < snapCount) {
                        m.d0_2 item = (m.d0_2) snapItems[index];
                        Object target = item.g.c;
                        item.f.setValue(target);
                        item.i = true;
                        index++;
                    }
                } else {
                    // Example: playTime 2_000_000_000, transition.c 1_000_000_000, scale 2.0 gives
                    // scaledTime 500_000_000.
                    long scaledTime = (long) ((playTime - transition.c) / scale);
                    Object[] runItems = animations.d;
                    int runCount = animations.f;
                    boolean allFinished = true;
                    for (int i = 0; i < runCount; i++) {
                        m.d0_2 running = (m.d0_2) runItems[i];
                        if (!running.h) {
                            running.k.b.setValue(Boolean.FALSE);
                            // A flagged animation takes the current scaled time as its own start,
                            // so its elapsed time restarts at 0.
                            if (running.i) {
                                running.i = false;
                                running.j = scaledTime;
                            }
                            long elapsed = scaledTime - running.j;
                            Object animatedValue = running.g.b(elapsed);
                            running.f.setValue(animatedValue);
                            running.h = running.g.g(elapsed);
                        }
                        // This is checked after the update, so an animation that completes in this
                        // frame already counts as finished.
                        if (!running.h) {
                            allFinished = false;
                        }
                    }
                    // transition.d stays true while at least one animation has not finished.
                    transition.d.setValue(!allFinished);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Ref.FloatRef consumed = (kotlin.jvm.internal.Ref.FloatRef) this.first;
                g4.a_2 scrollLogic = (g4.a_2) this.second;
                q.x1_2 scrollScope = (q.x1_2) this.third;
                ActionLambda shouldStop = (ActionLambda) this.fourth;
                m.i_2 animScope = (m.i_2) obj;
                // delta is the part of the animated value that earlier frames have not yet
                // consumed.
                float delta = ((Number) animScope.e.getValue()).floatValue() - consumed.d;
                if (!q.w0_2.a(delta)) {
                    // If q.w0_2.a fails for what scrollLogic.c left over, animScope.a() is called
                    // and consumed is not advanced.
                    if (!q.w0_2.a(delta - scrollLogic.c(scrollScope, delta))) {
                        animScope.a();
                        return kotlin.Unit.INSTANCE;
                    }
                    consumed.d += delta;
                }
                // shouldStop sees the running total and can end the animation before it completes.
                if (((Boolean) shouldStop.k(Float.valueOf(consumed.d))).booleanValue()) {
                    animScope.a();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.functions.Function1 onScanned = (kotlin.jvm.functions.Function1) this.first;
                v0.w0_2 scanHandled = (v0.w0_2) this.second;
                kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1) this.third;
                v0.w0_2 barcodeViewState = (v0.w0_2) this.fourth;
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                BarcodeView barcodeView = new BarcodeView(context);
                // The decoder is limited to QR codes.
                List formats = app.relay.WorkspaceUtils.listOf(n4.a_2.QR_CODE);
                g5.e_2 decoderFactory = new g5.e_2(1);
                decoderFactory.c = formats;
                barcodeView.setDecoderFactory(decoderFactory);
                d1.n_2 callback = new d1.n_2(barcodeView, onScanned, scanHandled, 12);
                barcodeView.E = 3;
                barcodeView.F = callback;
                barcodeView.i();
                Object startResult;
                // A start failure does not propagate. It goes to onError, with a fixed text when
                // the throwable has no message, and the view is still stored and returned.
                try {
                    barcodeView.d();
                    startResult = kotlin.Unit.INSTANCE;
                } catch (Throwable failure) {
                    startResult = o8.c_2.o(failure);
                }
                Throwable startError = kotlin.Result.a(startResult);
                if (startError != null) {
                    String message = startError.getMessage();
                    onError.k(message == null ? "Camera failed to start." : message);
                }
                barcodeViewState.setValue(barcodeView);
                return barcodeView;
            case 5:
                app.relay.UiState uiState = (app.relay.UiState) this.first;
                app.relay.ItemOptions itemOptions = (app.relay.ItemOptions) this.second;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.third;
                v0.w0_2 selectedState = (v0.w0_2) this.fourth;
                v.f listScope = (v.f) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List sessions = uiState.sessions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessions, "<this>");
                t6.e_2 sessionList = new t6.e_2(sessions);
                r2.d0_2 keyFactory = new r2.d0_2(3);
                int itemCount = sessionList.a();
                ItemKeyLambda itemKey = new ItemKeyLambda(3, keyFactory, sessionList);
                ItemTypeLambda itemType = new ItemTypeLambda(4, sessionList);
                app.terminal.LazyDeviceItem deviceItem = new app.terminal.LazyDeviceItem(sessionList, uiState, itemOptions, onDismiss, selectedState);
                // The item count, key, type and content all read the same sessionList, so their
                // indices line up.
                listScope.b(itemCount, itemKey, itemType, new d1.f(802480018, deviceItem, true));
                return kotlin.Unit.INSTANCE;
            case 6:
                app.relay.ItemOptions pairingTarget = (app.relay.ItemOptions) this.first;
                app.relay2.Language language = (app.relay2.Language) this.second;
                v0.w0_2 scannerVisible = (v0.w0_2) this.third;
                v0.w0_2 errorMessage = (v0.w0_2) this.fourth;
                String scanned = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanned, "scanned");
                String pairingUrl = t6.j_2.A0(scanned).toString();
                // Only text that passes the pairing-prefix check reaches acceptPairingUrl. Other
                // text, or a rejected URL, sets the localized error.
                if (!t6.q_2.b0(pairingUrl, "relaycat://pair", true)) {
                    pairingUrl = null;
                }
                if (pairingUrl == null || !((client.ClientController) pairingTarget).acceptPairingUrl(pairingUrl)) {
                    // The scanner is hidden in both outcomes.
                    scannerVisible.setValue(Boolean.FALSE);
                    errorMessage.setValue(language.localize("No valid RelayCat pairing QR code was found.", "未识别到有效的 RelayCat 配对二维码。"));
                } else {
                    scannerVisible.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlinx.coroutines.CoroutineScope updateScope = (kotlinx.coroutines.CoroutineScope) this.first;
                v0.w0_2 downloading = (v0.w0_2) this.second;
                Context appContext = (Context) this.third;
                v0.w0_2 updateError = (v0.w0_2) this.fourth;
                update.UpdateInfo release = (update.UpdateInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(release, "update");
                // downloading is set before the job launches. UpdateInstallJob receives the same
                // state, together with updateError.
                downloading.setValue(Boolean.TRUE);
                v6.x_2.q(updateScope, null, new UpdateInstallJob(appContext, release, updateError, downloading, null), 3);
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlinx.coroutines.CoroutineScope searchScope = (kotlinx.coroutines.CoroutineScope) this.first;
                v0.w0_2 queryState = (v0.w0_2) this.second;
                String searchPath = (String) this.third;
                v0.w0_2 resultsState = (v0.w0_2) this.fourth;
                String query = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
                // The query is stored synchronously, before the search job is launched.
                queryState.setValue(query);
                v6.x_2.q(searchScope, null, new app.update.RelayUpdateSuspendLambda(query, searchPath, queryState, resultsState, null, 8), 3);
                return kotlin.Unit.INSTANCE;
            case 9:
                workspace.SessionState sessionState = (workspace.SessionState) this.first;
                v0.w0_2 searchText = (v0.w0_2) this.second;
                v0.w0_2 searchResults = (v0.w0_2) this.third;
                v0.w0_2 searching = (v0.w0_2) this.fourth;
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                searchText.setValue(text);
                // When t6.j_2.n0 holds for the text, results are cleared, searching is set to
                // false and the files.search feature is disabled. Any other text only updates
                // searchText.
                if (t6.j_2.n0(text)) {
                    searchResults.setValue(x5.q_2.d);
                    searching.setValue(Boolean.FALSE);
                    sessionState.disableFeature("files.search");
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                workspace.SessionState terminalSession = (workspace.SessionState) this.first;
                app.workspace2.WorkspaceAvailabilityPolicy availability = (app.workspace2.WorkspaceAvailabilityPolicy) this.second;
                app.relay.ItemOptions terminalTarget = (app.relay.ItemOptions) this.third;
                v0.w0_2 inputText = (v0.w0_2) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                // Non-empty input is sent with a carriage return appended, for example "ls"
                // becomes "ls\r", and the field is cleared afterwards.
                if (((String) inputText.getValue()).length() != 0 && terminalSession.getErrorMessage() != null && availability.isAvailable()) {
                    byte[] bytes = t6.q_2.U(((String) inputText.getValue()) + "\r");
                    ((client.ClientController) terminalTarget).handleTerminalBytes(bytes);
                    inputText.setValue("");
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 to 10 lands here.
                w.a0_2 lazyState = (w.a0_2) this.first;
                w.r_2 itemProvider = (w.r_2) this.second;
                e2.n1_2 subcompose = (e2.n1_2) this.third;
                w.o0_2 prefetch = (w.o0_2) this.fourth;
                v0.g0_2 disposableScope = (v0.g0_2) obj;
                lazyState.c = new i7.h_2(itemProvider, subcompose, prefetch);
                return new DisposeAction(11, lazyState);
        }
    }
}
