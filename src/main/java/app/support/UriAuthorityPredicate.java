/*
 * Tests a Uri's authority for exact equality with the stored string; a Uri lacking one fails.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAuthorityPredicate implements Predicate<Uri> {
  public final String authority;

  public UriAuthorityPredicate (String s) {
    authority = s;
  }

  @Override
  public boolean test (Uri u) {
    return authority.equals(u.getAuthority());
  }
}
