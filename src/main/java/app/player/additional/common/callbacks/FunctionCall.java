package app.player.additional.common.callbacks;

import ru.calvovel.android.player.additional.AsyncUtils;

import rx.functions.Func0;

/**
 * Runs an AsyncUtils.Function for Async.start; a checked exception of the function is rethrown
 * wrapped in IllegalStateException, so the Observable ends with an error (as the built
 * player.shared AsyncUtils does).
 */
public final class FunctionCall<T> implements Func0<T> {

    private final AsyncUtils.Function<T> function;

    public FunctionCall(AsyncUtils.Function<T> function) {
        this.function = function;
    }

    @Override
    public T call() {
        try {
            return function.call();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
