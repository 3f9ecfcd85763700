/*
 * Disposable handle that, on dispose, hands the Runnable kept from construction to removeCallbacks
 * on the handler context's a field, so it needs that same Runnable instance.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackDisposable implements DisposableHandle {

    public final Runnable callback;
    public final HandlerContext handlerContext;

    public HandlerCallbackDisposable(HandlerContext handlerContext, Runnable callback) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.handlerContext.a.removeCallbacks(this.callback);
    }
}
