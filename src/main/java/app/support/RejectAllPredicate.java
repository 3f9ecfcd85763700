/*
 * Returns false for any object, null included, unread.
 */
package app.support;

import androidx.core.util.Predicate;

public final class RejectAllPredicate implements Predicate<Object> {
  @Override
  public boolean test(Object t) {
    return false;
  }
}
