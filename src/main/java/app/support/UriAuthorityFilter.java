/*
 * Accepts a Uri only when its authority equals the stored string exactly; a missing authority
 * gives false.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAuthorityFilter implements Predicate<Uri> {
  public final String authority;

  public UriAuthorityFilter (String s) {
    authority = s;
  }

  @Override
  public boolean test (Uri u) {
    return authority.equals(u.getAuthority());
  }
}
