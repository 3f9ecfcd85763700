/*
 * Runs a throwing callable on the RxJava io scheduler through Async.start and hands back an
 * Observable that emits its result.
 */
package ru.calvovel.android.ralvifen.utils;

import async.CallableWrapper;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

@SuppressWarnings("WeakerAccess")
public class AsyncUtils {

    public static <T> Observable<T> runIo(final Function<T> function) {
        return Async.start(new CallableWrapper(function), Schedulers.io());
    }

    public interface Function<T> {
        T call() throws Exception;
    }
}
