/*
 * Runnable that, when run, reports an error for the stored item id to the item callback; it holds
 * no other state.
 */
package android.support.v4.media;

public final class ItemErrorRunnable implements Runnable {
    public final MediaBrowserCompat.ItemCallback callback;
    public final String itemId;

    public ItemErrorRunnable(String itemId, MediaBrowserCompat.ItemCallback callback) {
        this.callback = callback;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        this.callback.onError(this.itemId);
    }
}
