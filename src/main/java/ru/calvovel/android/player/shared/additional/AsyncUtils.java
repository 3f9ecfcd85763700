/*
 * Runs a value-producing function on RxJava's IO scheduler through `Async.start`, which begins the
 * work when called. The result is exposed as an `Observable`, and any exception is rethrown
 * wrapped in `IllegalStateException`.
 */
package ru.calvovel.android.player.shared.additional;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

public class AsyncUtils {

    public interface Function<T> {
        T call() throws IllegalStateException;
    }

    public static <T> Observable<T> runIo(final Function<T> function) {
        return Async.start(() -> {
            try {
                return function.call();
            } catch (Exception ex) {
                // Wraps even an `IllegalStateException` thrown by the function again, so the real
                // cause sits one level down.
                throw new IllegalStateException(ex);
            }
        }, Schedulers.io());
    }
}
