/*
 * Lets a typed predicate accept any Object: values that are not instances of type, null included,
 * fail without calling delegate.
 */
package app.support;

import androidx.core.util.Predicate;

public final class TypedPredicate<T> implements Predicate<Object> {
  public final Predicate<T> delegate;
  public final Class<T> type;

  public TypedPredicate (Class<T> c, Predicate<T> pred) {
    type = c;
    delegate = pred;
  }

  @Override
  public boolean test(Object obj) {
    if (!type.isInstance(obj)) return false;
    return delegate.test(type.cast(obj));
  }
}
