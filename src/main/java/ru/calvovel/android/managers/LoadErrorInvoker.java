/*
 * Holds a load error code and message; when invoked as a Kotlin Function1 it casts its argument to
 * CollectionManager.Delegate, calls onLoadError with both values and returns Unit.
 */
package ru.calvovel.android.managers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorInvoker implements Function1 {
    public final /* synthetic */ int errorCode;
    public final /* synthetic */ String message;

    public /* synthetic */ LoadErrorInvoker(int i, String str) {
        this.errorCode = i;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((CollectionManager.Delegate) obj).onLoadError(this.errorCode, this.message);
        return Unit.INSTANCE;
    }
}
