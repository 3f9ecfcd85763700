/*
 * Accepts a Uri exactly when the matcher maps it to any code other than NO_MATCH.
 */
package app.support;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriMatchPredicate implements Predicate<Uri> {
    public final UriMatcher uriMatcher;

    public UriMatchPredicate(UriMatcher uriMatcher) {
        this.uriMatcher = uriMatcher;
    }

    @Override
    public boolean test(Uri uri) {
        return uriMatcher.match(uri) != UriMatcher.NO_MATCH;
    }
}
