/*
 * Adapts KeyMutex.decrementOrRemove into a BiFunction over a key and its MutexEntry, casting the
 * second argument.
 */
package ru.calvovel.android.artfiles.syncer.utils;

import java.util.function.BiFunction;

public final /* synthetic */ class KeyMutexApplyAltFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return KeyMutex.decrementOrRemove(obj, (KeyMutex.MutexEntry) obj2);
    }
}
