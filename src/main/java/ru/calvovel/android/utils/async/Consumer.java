/*
 * Single-method callback that receives one value of type T.
 */
package ru.calvovel.android.utils.async;

public interface Consumer<T> {
    void consume(T t);
}
