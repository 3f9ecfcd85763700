/*
 * Returns true for any object, null included, without reading it.
 */
package app.support;

import androidx.core.util.Predicate;

public final class AcceptAllPredicate implements Predicate<Object> {
  @Override
  public boolean test(Object t) {
    return true;
  }
}
