/*
 * True only for a Uri whose authority equals the stored string, case-sensitively; no authority
 * means false.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAuthorityMatcher implements Predicate<Uri> {
  public final String authority;

  public UriAuthorityMatcher (String s) {
    authority = s;
  }

  @Override
  public boolean test (Uri u) {
    return authority.equals(u.getAuthority());
  }
}
