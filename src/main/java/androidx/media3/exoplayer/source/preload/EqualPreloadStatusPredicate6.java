/*
 * Guava predicate that accepts a DefaultPreloadManager.PreloadStatus only when it equals a. The
 * input's equals is used, so a null input throws NullPointerException.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class EqualPreloadStatusPredicate6 implements Predicate {
    public final DefaultPreloadManager.PreloadStatus a;

    public EqualPreloadStatusPredicate6(DefaultPreloadManager.PreloadStatus preloadStatus) {
        this.a = preloadStatus;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return ((DefaultPreloadManager.PreloadStatus) obj).equals(this.a);
    }
}
