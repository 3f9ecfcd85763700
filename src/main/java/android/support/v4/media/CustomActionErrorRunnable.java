/*
 * Runnable that reports a failed custom action: when run, it passes the stored action name and
 * extras to the callback's error method.
 */
package android.support.v4.media;

import android.os.Bundle;

public final class CustomActionErrorRunnable implements Runnable {
    public final MediaBrowserCompat.CustomActionCallback callback;
    public final String action;
    public final Bundle extras;

    public CustomActionErrorRunnable(String action, Bundle extras, MediaBrowserCompat.CustomActionCallback callback) {
        this.callback = callback;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Bundle extras = this.extras;
        // The third argument, the result data, is always null here.
        this.callback.onError(this.action, extras, null);
    }
}
