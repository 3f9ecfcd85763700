/*
 * Keeps one bitmap and the book id it was stored for in a shared static instance, so a caller can
 * compare getCachedBookId with its book before reusing getCashedImage.
 */
package ru.calvovel.android.player.additional;

import android.graphics.Bitmap;

public class NotificationImageCache {

    public static final NotificationImageCache instance;

    public Bitmap cachedImage;
    /**
     * Stays 0, and cachedImage null, until the first setImageToCache.
     */
    public long cachedBookId;

    static {
        instance = new NotificationImageCache();
    }

    public NotificationImageCache() {
    }

    public static NotificationImageCache getInstance() {
        return instance;
    }

    public Bitmap getCashedImage() {
        return cachedImage;
    }

    public void setImageToCache(Bitmap imageToCache, long bookId) {
        // A null imageToCache throws at getWidth, leaving both fields unchanged.
        cachedImage = Bitmap.createScaledBitmap(imageToCache, imageToCache.getWidth(), imageToCache.getHeight(), false);
        cachedBookId = bookId;
    }

    public long getCachedBookId() {
        return cachedBookId;
    }
}
