/*
 * Runnable that hands the captured item id to the item callback's error method when run; it keeps
 * no other state.
 */
package android.support.v4.media;

public final class ItemErrorRunnable2 implements Runnable {
    public final MediaBrowserCompat.ItemCallback callback;
    public final String itemId;

    public ItemErrorRunnable2(String itemId1, MediaBrowserCompat.ItemCallback callback) {
        this.callback = callback;
        this.itemId = itemId1;
    }

    @Override
    public final void run() {
        this.callback.onError(this.itemId);
    }
}
