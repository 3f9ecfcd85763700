/*
 * Returns false for every string, null included, unread.
 */
package app.support;

import androidx.core.util.Predicate;

public final class RejectAllStringPredicate implements Predicate<String> {
  @Override
  public boolean test(String u) {
    return false;
  }
}
