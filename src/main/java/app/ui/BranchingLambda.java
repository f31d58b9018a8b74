/*
 * Implements a one-argument callback whose invoke method switches on kind and casts the four
 * captured objects and its argument to the types that case needs. Kind 0 starts text input for a
 * focused field, and kind 1 handles one animation frame, clamping it through clampToBounds. Kind 4
 * builds a BarcodeView that decodes QR codes only, and kind 5 fills a LazyColumn with sessions.
 * Kinds 6 to 10 handle a pairing scan, an update install, a search, a search-text edit and
 * terminal input, and the default installs a prefetch handle provider for as long as a disposable
 * effect lives.
 */
package app.ui;

import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

/**
 * Callback whose behaviour is selected by {@code kind}. Kinds 2 and 3, library lambdas the shrinker
 * had merged in (InfiniteTransition's frame callback and a scroll animation's frame callback, on
 * their classes' private state; built by nothing in the app), are left out.
 */
public final class BranchingLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Set once by the constructor and read on every invoke call to choose the case.
     */
    public final int kind;

    /**
     * Captured values whose type and meaning depend on kind; each case casts them on every call,
     * so a value of the wrong type fails with ClassCastException only when that case runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the values unchanged without checking them against kind.
     */
    public BranchingLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Returns Unit for most kinds, a DisposableEffectResult for kind 0 and the default, and the
     * BarcodeView for kind 4.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.text.LegacyTextFieldState screenState = (androidx.compose.foundation.text.LegacyTextFieldState) this.first;
                androidx.compose.ui.text.input.TextInputService inputService = (androidx.compose.ui.text.input.TextInputService) this.second;
                androidx.compose.ui.text.input.TextFieldValue fieldValue = (androidx.compose.ui.text.input.TextFieldValue) this.third;
                androidx.compose.ui.text.input.ImeOptions imeOptions = (androidx.compose.ui.text.input.ImeOptions) this.fourth;
                androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) obj;
                // Without focus, no input is started and nothing is stored on screenState, but the
                // no-op dispose result is still returned.
                if (screenState.getHasFocus()) {
                    androidx.compose.ui.text.input.EditProcessor editState = screenState.getProcessor();
                    kotlin.jvm.functions.Function1 changeCallback = screenState.getOnValueChange();
                    kotlin.jvm.functions.Function1 actionCallback = screenState.getOnImeActionPerformed();
                    // sessionRef is handed to the handler before the session exists; it is filled
                    // in below, once startInput has run.
                    kotlin.jvm.internal.Ref.ObjectRef sessionRef = new kotlin.jvm.internal.Ref.ObjectRef();
                    // The handler reads sessionRef.element each time it runs, not when it is
                    // created, so commands arriving after the assignment below see the new
                    // session.
                    kotlin.jvm.functions.Function1 handler = commands -> {
                        androidx.compose.foundation.text.TextFieldDelegate.Companion.onEditCommand$foundation_release((List) commands, editState, changeCallback, (androidx.compose.ui.text.input.TextInputSession) sessionRef.element);
                        return kotlin.Unit.INSTANCE;
                    };
                    // startInput starts the platform input and publishes the new session to the
                    // service (TextInputService.startInput, which the first commit had inlined).
                    androidx.compose.ui.text.input.TextInputSession session = inputService.startInput(fieldValue, imeOptions, handler, actionCallback);
                    sessionRef.element = session;
                    // The same session is kept both in sessionRef for the handler and on
                    // screenState.
                    screenState.setInputSession(session);
                }
                // onDispose does nothing.
                return (androidx.compose.runtime.DisposableEffectResult) () -> { };
            case 1:
                androidx.compose.animation.core.Animatable animation = (androidx.compose.animation.core.Animatable) this.first;
                androidx.compose.animation.core.AnimationState animationState = (androidx.compose.animation.core.AnimationState) this.second;
                kotlin.jvm.functions.Function1 onUpdate = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.internal.Ref.BooleanRef finished = (kotlin.jvm.internal.Ref.BooleanRef) this.fourth;
                androidx.compose.animation.core.AnimationScope frameScope = (androidx.compose.animation.core.AnimationScope) obj;
                // updateState brings the animation's internal state up to this frame before the
                // value is read and clamped.
                androidx.compose.animation.core.SuspendAnimationKt.updateState(frameScope, animation.getInternalState$animation_core_release());
                Object frameValue = frameScope.getValue();
                // clampToBounds returns the very same object when nothing is out of bounds, so the
                // equality check below treats in-bounds frames as unchanged.
                Object clamped = clampToBounds(animation, frameValue);
                // When clamping leaves the frame value unchanged, only onUpdate runs. Otherwise
                // both holders take the clamped value, onUpdate sees it, the animation is cancelled
                // and finished becomes true.
                if (kotlin.jvm.internal.Intrinsics.areEqual(clamped, frameValue)) {
                    // A null onUpdate is skipped in both branches.
                    if (onUpdate != null) {
                        onUpdate.invoke(animation);
                    }
                } else {
                    animation.getInternalState$animation_core_release().setValue$animation_core_release(clamped);
                    animationState.setValue$animation_core_release(clamped);
                    if (onUpdate != null) {
                        onUpdate.invoke(animation);
                    }
                    frameScope.cancelAnimation();
                    finished.element = true;
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.functions.Function1 onScanned = (kotlin.jvm.functions.Function1) this.first;
                androidx.compose.runtime.MutableState scanHandled = (androidx.compose.runtime.MutableState) this.second;
                kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1) this.third;
                androidx.compose.runtime.MutableState barcodeViewState = (androidx.compose.runtime.MutableState) this.fourth;
                Context context = (Context) obj;
                // A null context throws before any view is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                BarcodeView barcodeView = new BarcodeView(context);
                // DefaultDecoderFactory gets a one-element list, so QR_CODE is the only format
                // decoded.
                List formats = kotlin.collections.CollectionsKt.listOf(com.google.zxing.BarcodeFormat.QR_CODE);
                com.journeyapps.barcodescanner.DefaultDecoderFactory decoderFactory = new com.journeyapps.barcodescanner.DefaultDecoderFactory(formats);
                barcodeView.setDecoderFactory(decoderFactory);
                // The decoder factory is set before the callback and before resume, so decoding
                // starts with the QR-only list.
                QrScanCallback callback = new QrScanCallback(barcodeView, onScanned, scanHandled);
                // Continuous decoding: every decoded frame reaches the callback, which passes on
                // only the first.
                barcodeView.decodeContinuous(callback);
                Object startResult;
                // A throw from resume is caught and wrapped, so a camera failure reaches onError
                // instead of escaping invoke.
                try {
                    barcodeView.resume();
                    startResult = kotlin.Unit.INSTANCE;
                } catch (Throwable failure) {
                    startResult = kotlin.ResultKt.createFailure(failure);
                }
                Throwable startError = startResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) startResult).exception : null;
                if (startError != null) {
                    String message = startError.getMessage();
                    // An exception without a message is reported with the fixed text Camera failed
                    // to start.
                    onError.invoke(message == null ? "Camera failed to start." : message);
                }
                // The view is published to barcodeViewState and returned even when starting the
                // camera failed.
                barcodeViewState.setValue(barcodeView);
                return barcodeView;
            case 5:
                app.relay.UiState uiState = (app.relay.UiState) this.first;
                app.relay.RelaySessionViewModel itemOptions = (app.relay.RelaySessionViewModel) this.second;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.third;
                androidx.compose.runtime.MutableState selectedState = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                // A null scope or a null sessions list throws before the list is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List sessions = uiState.sessions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessions, "<this>");
                // The list shows the sessions newest first (a reversed view, not a copy).
                List sessionList = kotlin.collections.CollectionsKt.asReversed(sessions);
                // SwitchMapper kind 3: a session's key is its id.
                kotlin.jvm.functions.Function1 keyFactory = session -> ((app.relay2.RelayCatSession) session).id;
                // itemCount, ItemKeyLambda and ItemTypeLambda all use the reversed view, so
                // indexes follow display order: for sessions a, b, c, index 0 is c and index 2 is
                // a.
                int itemCount = sessionList.size();
                ItemKeyLambda itemKey = new ItemKeyLambda(3, keyFactory, sessionList);
                ItemTypeLambda itemType = new ItemTypeLambda(4, sessionList);
                // LazyDeviceItem gets the same reversed view plus the UI state, view model,
                // dismiss callback and selection state, and it becomes the composable item
                // content.
                app.terminal.LazyDeviceItem deviceItem = new app.terminal.LazyDeviceItem(sessionList, uiState, itemOptions, onDismiss, selectedState);
                listScope.items(itemCount, itemKey, itemType, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, deviceItem));
                return kotlin.Unit.INSTANCE;
            case 6:
                app.relay.RelaySessionViewModel pairingTarget = (app.relay.RelaySessionViewModel) this.first;
                app.relay2.Language language = (app.relay2.Language) this.second;
                androidx.compose.runtime.MutableState scannerVisible = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState errorMessage = (androidx.compose.runtime.MutableState) this.fourth;
                String scanned = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanned, "scanned");
                String pairingUrl = kotlin.text.StringsKt.trim((CharSequence) scanned).toString();
                if (!kotlin.text.StringsKt.startsWith(pairingUrl, "relaycat://pair", true)) {
                    pairingUrl = null;
                }
                // A null URL skips acceptPairingUrl. Both outcomes hide the scanner, only a
                // rejection sets the localized error, and nothing else is called on success.
                if (pairingUrl == null || !pairingTarget.acceptPairingUrl(pairingUrl)) {
                    scannerVisible.setValue(Boolean.FALSE);
                    errorMessage.setValue(language.pick("No valid RelayCat pairing QR code was found.", "未识别到有效的 RelayCat 配对二维码。"));
                } else {
                    scannerVisible.setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlinx.coroutines.CoroutineScope updateScope = (kotlinx.coroutines.CoroutineScope) this.first;
                androidx.compose.runtime.MutableState downloading = (androidx.compose.runtime.MutableState) this.second;
                Context appContext = (Context) this.third;
                androidx.compose.runtime.MutableState updateError = (androidx.compose.runtime.MutableState) this.fourth;
                update.UpdateManifest release = (update.UpdateManifest) obj;
                // A null update throws before any state changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(release, "update");
                // downloading is set to true before the install job launches; the job receives
                // downloading and updateError along with the context and the manifest.
                downloading.setValue(Boolean.TRUE);
                kotlinx.coroutines.BuildersKt.launch(updateScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateInstallJob(appContext, release, updateError, downloading, null));
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlinx.coroutines.CoroutineScope searchScope = (kotlinx.coroutines.CoroutineScope) this.first;
                androidx.compose.runtime.MutableState queryState = (androidx.compose.runtime.MutableState) this.second;
                String searchPath = (String) this.third;
                androidx.compose.runtime.MutableState resultsState = (androidx.compose.runtime.MutableState) this.fourth;
                String query = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
                // queryState is updated before the search launches, and each call launches its own
                // coroutine with the query, the path and both states.
                queryState.setValue(query);
                kotlinx.coroutines.BuildersKt.launch(searchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.update.RelayUpdateSuspendLambda(query, searchPath, queryState, resultsState, null, 8));
                return kotlin.Unit.INSTANCE;
            case 9:
                app.workspace2.SessionState sessionState = (app.workspace2.SessionState) this.first;
                androidx.compose.runtime.MutableState searchText = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState searchResults = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState searching = (androidx.compose.runtime.MutableState) this.fourth;
                String text = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                searchText.setValue(text);
                // When the text is blank, results are cleared, searching is set to false and the
                // files.search request is cancelled. Any other text only updates searchText.
                if (kotlin.text.StringsKt.isBlank(text)) {
                    searchResults.setValue(kotlin.collections.EmptyList.INSTANCE);
                    searching.setValue(Boolean.FALSE);
                    sessionState.cancelRequest("files.search");
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                app.workspace2.SessionState terminalSession = (app.workspace2.SessionState) this.first;
                app.workspace2.WorkspaceAvailabilityPolicy availability = (app.workspace2.WorkspaceAvailabilityPolicy) this.second;
                app.relay.RelaySessionViewModel terminalTarget = (app.relay.RelaySessionViewModel) this.third;
                androidx.compose.runtime.MutableState inputText = (androidx.compose.runtime.MutableState) this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.foundation.text.KeyboardActionScope) obj, "$this$KeyboardActions");
                // Input is sent only when the text is non-empty, a shell is selected and
                // availability allows it; otherwise the text stays in the field.
                if (((String) inputText.getValue()).length() != 0 && terminalSession.selectedShellId.getValue() != null && availability.isAvailable()) {
                    // A carriage return is appended and the string is encoded as UTF-8, so ls goes
                    // out as three bytes, the last being 13.
                    byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(((String) inputText.getValue()) + "\r");
                    terminalTarget.handleTerminalBytes(bytes);
                    // The field is cleared only after handleTerminalBytes returns.
                    inputText.setValue("");
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 and 4 to 10 lands here.
                androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState lazyState = (androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState) this.first;
                androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory itemProvider = (androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory) this.second;
                androidx.compose.ui.layout.SubcomposeLayoutState subcompose = (androidx.compose.ui.layout.SubcomposeLayoutState) this.third;
                androidx.compose.foundation.lazy.layout.PrefetchScheduler prefetch = (androidx.compose.foundation.lazy.layout.PrefetchScheduler) this.fourth;
                androidx.compose.runtime.DisposableEffectScope disposableScope = (androidx.compose.runtime.DisposableEffectScope) obj;
                // The provider is built from the item factory, subcompose state and scheduler
                // captured at construction, and each run replaces any provider set earlier.
                lazyState.setPrefetchHandleProvider$foundation_release(new androidx.compose.foundation.lazy.layout.PrefetchHandleProvider(itemProvider, subcompose, prefetch));
                // onDispose removes the provider again.
                return (androidx.compose.runtime.DisposableEffectResult) () -> lazyState.setPrefetchHandleProvider$foundation_release(null);
        }
    }

    /**
     * Animatable.clampToBounds, which is private in animation-core: each vector component outside
     * the bounds is moved to the nearest bound; a value within them is returned unchanged.
     */
    private static Object clampToBounds(androidx.compose.animation.core.Animatable animation, Object value) {
        Object lowerBound = animation.getLowerBound();
        Object upperBound = animation.getUpperBound();
        // With no bounds at all, the value is returned without any conversion.
        if (lowerBound == null && upperBound == null) {
            return value;
        }
        androidx.compose.animation.core.TwoWayConverter converter = animation.getTypeConverter();
        androidx.compose.animation.core.AnimationVector valueVector = (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(value);
        // A missing bound becomes null here and an infinity in the loop, so only the other side
        // limits the value.
        androidx.compose.animation.core.AnimationVector lowerVector = lowerBound == null ? null : (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(lowerBound);
        androidx.compose.animation.core.AnimationVector upperVector = upperBound == null ? null : (androidx.compose.animation.core.AnimationVector) converter.getConvertToVector().invoke(upperBound);
        boolean clamped = false;
        for (int i = 0; i < valueVector.getSize$animation_core_release(); i++) {
            float component = valueVector.get$animation_core_release(i);
            float lower = lowerVector == null ? Float.NEGATIVE_INFINITY : lowerVector.get$animation_core_release(i);
            float upper = upperVector == null ? Float.POSITIVE_INFINITY : upperVector.get$animation_core_release(i);
            // With bounds 0 and 100, a component of 120 becomes 100, -5 becomes 0 and 50 stays; a
            // NaN component fails both comparisons and is kept.
            if (component < lower || component > upper) {
                clamped = true;
                valueVector.set$animation_core_release(i, Math.min(Math.max(component, lower), upper));
            }
        }
        // Only a clamped vector is converted back; otherwise the original object is returned,
        // which lets the caller's equality check see no change.
        return clamped ? converter.getConvertFromVector().invoke(valueVector) : value;
    }
}
