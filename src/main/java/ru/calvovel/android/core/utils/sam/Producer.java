package ru.calvovel.android.core.utils.sam;

/**
 * Generic introduced for java SAM support
 */
public interface Producer<T> {
    /**
     * Single method so Java callers can pass a lambda.
     */
    T produce();
}
