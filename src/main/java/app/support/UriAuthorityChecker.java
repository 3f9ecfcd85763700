/*
 * Matches a Uri whose authority equals the stored string exactly; a Uri without an authority
 * yields false.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAuthorityChecker implements Predicate<Uri> {
  public final String authority;

  public UriAuthorityChecker (String s) {
    authority = s;
  }

  @Override
  public boolean test (Uri u) {
    return authority.equals(u.getAuthority());
  }
}
