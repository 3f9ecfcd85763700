/*
 * Guava predicate chosen by kind a. Kind 0 matches a PreloadStatus whose stage is
 * Integer.MIN_VALUE, and any other kind matches a Map.Entry with a non-null key.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

import java.util.Map;

public final class SwitchingPredicate implements Predicate {
    public final int a;

    public SwitchingPredicate(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                return ((DefaultPreloadManager.PreloadStatus) obj).stage == Integer.MIN_VALUE;
            default:
                return ((Map.Entry) obj).getKey() != null;
        }
    }
}
