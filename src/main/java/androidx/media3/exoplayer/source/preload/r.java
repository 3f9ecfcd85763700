package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class r implements Predicate {
    public final DefaultPreloadManager.PreloadStatus a;

    public r(DefaultPreloadManager.PreloadStatus preloadStatus) {
        this.a = preloadStatus;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return ((DefaultPreloadManager.PreloadStatus) obj).equals(this.a);
    }
}
