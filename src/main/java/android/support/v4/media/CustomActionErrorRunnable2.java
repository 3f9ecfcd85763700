/*
 * Runnable that reports a failed custom action to its callback, passing the action name and extras
 * it captured at construction.
 */
package android.support.v4.media;

import android.os.Bundle;

public final class CustomActionErrorRunnable2 implements Runnable {
    public final MediaBrowserCompat.CustomActionCallback callback;
    public final String action;
    public final Bundle extras;

    public CustomActionErrorRunnable2(String action, Bundle extras, MediaBrowserCompat.CustomActionCallback callback) {
        this.callback = callback;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Bundle extras = this.extras;
        // Result data is always passed as null, since only the failure is reported.
        this.callback.onError(this.action, extras, null);
    }
}
