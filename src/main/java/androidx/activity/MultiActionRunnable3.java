/*
 * Runnable that dispatches on a type code to one of five tasks, casting first and second to the
 * types each task needs. Code 0 passes an activity and back dispatcher to ComponentActivity.d, 1
 * runs a Runnable and settles a FutureHolder's future, 2 performs a blocking image download into a
 * TaskCompletionSource, 3 hands a transaction string to a scope observer, and any other code opens
 * shared preferences for a cache manager. Cases 1 and 2 turn exceptions into failed results rather
 * than throwing.
 */
package androidx.activity;

import android.content.Context;

import androidx.concurrent.futures.AbstractResolvableFuture;

import app.concurrent.FutureHolder;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.perf.config.DeviceCacheManager;

import io.sentry.cache.PersistingScopeObserver;

import java.nio.charset.Charset;

public final class MultiActionRunnable3 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiActionRunnable3(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                ComponentActivity.d((ComponentActivity) first, (OnBackPressedDispatcher) second);
                return;
            case 1:
                Runnable runnable = (Runnable) first;
                AbstractResolvableFuture future = ((FutureHolder) second).future;
                // On success the future completes with null; any Exception from the runnable is
                // stored in the future instead of reaching the executing thread.
                try {
                    runnable.run();
                    future.set(null);
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 2:
                ImageDownload download = (ImageDownload) first;
                TaskCompletionSource completion = (TaskCompletionSource) second;
                // getClass() throws NullPointerException on a null download before any work
                // starts.
                download.getClass();
                try {
                    // The download blocks this thread; its result or exception settles the task
                    // exactly once.
                    completion.setResult(download.blockingDownload());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            case 3:
                PersistingScopeObserver observer = (PersistingScopeObserver) first;
                String value = (String) second;
                Charset charset = PersistingScopeObserver.c;
                // A null value takes the a path with only the file name; a non-null value goes to
                // c together with the same file name.
                if (value == null) {
                    observer.a("transaction.json");
                    return;
                } else {
                    observer.c(value, "transaction.json");
                    return;
                }
            default:
                DeviceCacheManager manager = (DeviceCacheManager) first;
                Context context = (Context) second;
                // The field a is set only while still null and only from a non-null context, so
                // later runs keep the first preferences; mode 0 is Context.MODE_PRIVATE.
                if (manager.a == null && context != null) {
                    manager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
        }
    }
}
