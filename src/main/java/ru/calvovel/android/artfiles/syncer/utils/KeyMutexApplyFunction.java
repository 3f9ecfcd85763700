/*
 * Wraps KeyMutex.decrementOrRemove as a BiFunction; the second argument is cast to MutexEntry
 * before the call.
 */
package ru.calvovel.android.artfiles.syncer.utils;

import java.util.function.BiFunction;

public final /* synthetic */ class KeyMutexApplyFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return KeyMutex.decrementOrRemove(obj, (KeyMutex.MutexEntry) obj2);
    }
}
