/*
 * Adapts a MyBooksFilterFunction to java.util.function.Predicate so it can filter raw objects;
 * test passes each object to the function and unboxes the Boolean it returns.
 */
package ru.calvovel.android.ralvifen.repository.mybooks;

import java.util.function.Predicate;

public final class MyBooksFunctionPredicate implements Predicate {
  public final MyBooksFilterFunction function;

  public MyBooksFunctionPredicate(MyBooksFilterFunction function) {
    this.function = function;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    MyBooksRepository.Companion companion = MyBooksRepository.Companion;
    return ((Boolean) this.function.invoke(obj)).booleanValue();
  }
}
