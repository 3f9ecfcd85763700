/*
 * Wraps a throwing call as an RxJava Observable that Async.start begins running at once on the io
 * scheduler, replaying its single result to subscribers.
 */
package ru.calvovel.android.player.additional;

import app.player.additional.common.callbacks.FunctionCall;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

public class AsyncUtils {

    public interface Function<T> {
        T call() throws Exception;
    }

    public static <T> Observable<T> runIo(Function<T> function) {
        return Async.start(new FunctionCall(function), Schedulers.io());
    }

}
