/*
 * Holds an error code and message and, when invoked with a CollectionManager.Delegate, passes both
 * to its onLoadError; an argument of any other type fails the cast.
 */
package ru.calvovel.android.managers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorNotifier implements Function1 {
    public final int errorCode;
    public final String message;

    public LoadErrorNotifier(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionManager.Delegate it = (CollectionManager.Delegate) obj;
        it.onLoadError(errorCode, message);
        return Unit.INSTANCE;
    }
}
