/*
 * Executor whose execute posts the runnable through a zza created with the main Looper, instead of
 * running it on the calling thread.
 */
package app.tasks;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final zza handler = new zza(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public void execute(@NonNull Runnable runnable) {
        this.handler.post(runnable);
    }
}
