/*
 * Guava predicate that is true when the given DefaultPreloadManager.PreloadStatus equals a.
 * Matching calls the input's equals, so a null input throws NullPointerException.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class EqualPreloadStatusPredicate2 implements Predicate {
    public final DefaultPreloadManager.PreloadStatus a;

    public EqualPreloadStatusPredicate2(DefaultPreloadManager.PreloadStatus preloadStatus) {
        this.a = preloadStatus;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return ((DefaultPreloadManager.PreloadStatus) obj).equals(this.a);
    }
}
