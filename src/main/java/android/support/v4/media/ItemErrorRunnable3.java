/*
 * Runnable that reports an error for one item id to an item callback; both are fixed at
 * construction and used once per run.
 */
package android.support.v4.media;

public final class ItemErrorRunnable3 implements Runnable {
    public final MediaBrowserCompat.ItemCallback callback;
    public final String itemId;

    public ItemErrorRunnable3(String itemId, MediaBrowserCompat.ItemCallback callback) {
        this.callback = callback;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        this.callback.onError(this.itemId);
    }
}
