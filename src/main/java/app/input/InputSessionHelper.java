/*
 * Pairs a View with a service object whose type depends on which constructor ran. The View-only
 * constructor stores a lazily built value that getInputMethodManager reads, and the two-argument
 * constructor stores a ContentCaptureSession that createAutofillId uses together with the view's
 * own autofill id.
 */
package app.input;

import app.ui.b0_2;

import kotlin.LazyKt;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import k2.a_2;

import kotlin.Lazy;

public final class InputSessionHelper {

    public final View view;
    public final Object service;

    public InputSessionHelper(View view) {
        this.view = view;
        this.service = LazyKt.lazy(new b0_2(14, this));
    }

    public InputSessionHelper(ContentCaptureSession session, View contentView) {
        this.service = session;
        this.view = contentView;
    }

    public InputMethodManager getInputMethodManager() {
        // Valid only on instances from the View-only constructor; on the other kind the cast to
        // Lazy fails.
        Lazy lazy = (Lazy) service;
        return (InputMethodManager) lazy.getValue();
    }

    public AutofillId createAutofillId(long resId) {
        // Below API 29 this returns null without touching service. From API 29 on it needs the
        // ContentCaptureSession constructor, or the cast fails.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = (ContentCaptureSession) service;
            View primaryView = view;
            AutofillId parentId = primaryView.getAutofillId();
            return a_2.b(captureSession, parentId, resId);
        }
        return null;
    }
}
