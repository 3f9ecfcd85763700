/*
 * Returns false for every Uri, null included, unread.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class RejectAllUriPredicate implements Predicate<Uri> {
  @Override
  public boolean test(Uri u) {
    return false;
  }
}
