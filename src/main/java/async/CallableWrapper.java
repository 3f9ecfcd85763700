/*
 * Adapts an AsyncUtils.Function to rx's Func0, so it can run inside an rx pipeline and any
 * exception it throws is rethrown unchecked.
 */
package async;

import ru.calvovel.android.ralvifen.utils.AsyncUtils;

import rx.functions.Func0;

public final class CallableWrapper implements Func0 {
    public final AsyncUtils.Function function;

    public CallableWrapper(AsyncUtils.Function function) {
        this.function = function;
    }

    @Override // rx.functions.Func0, java.util.concurrent.Callable
    public final Object call() {
        try {
            return this.function.call();
        } catch (Exception e) {
            // Func0.call declares no checked exceptions, so any failure is wrapped with the
            // original kept as its cause.
            throw new RuntimeException(e);
        }
    }
}
