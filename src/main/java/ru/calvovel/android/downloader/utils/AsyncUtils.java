/*
 * Starts a callback that may throw on RxJava's io scheduler at once and returns an Observable that
 * carries its outcome.
 */
package ru.calvovel.android.downloader.utils;

import io.FunctionCallable;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

public class AsyncUtils {
	public interface Function<T> {
		T call() throws Exception;
	}

	public static <T> Observable<T> runIo(Function<T> function) {
		return Async.start(new FunctionCallable(function), Schedulers.io());
	}
}
