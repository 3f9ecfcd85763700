/*
 * Runnable that reports a failed search: when run, it forwards the stored query and extras to the
 * search callback's error method, with nothing else attached.
 */
package android.support.v4.media;

import android.os.Bundle;

public final class SearchErrorRunnable2 implements Runnable {
    public final MediaBrowserCompat.SearchCallback callback;
    public final String query;
    public final Bundle extras;

    public SearchErrorRunnable2(String query, Bundle extras, MediaBrowserCompat.SearchCallback callback) {
        this.callback = callback;
        this.query = query;
        this.extras = extras;
    }

    @Override
    public final void run() {
        String query = this.query;
        Bundle extras = this.extras;
        this.callback.onError(query, extras);
    }
}
