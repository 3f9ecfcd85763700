/*
 * A read-only indexed sequence that exposes its size and the item at a position.
 */
package ru.calvovel.android.utils;

public interface LtList<T> {

    int size();

    T itemAtIndex(int pos);

}
