/*
 * Runnable whose switching_field selects one of five unrelated tasks, with first and second
 * holding that task's target and argument. Each case casts them to the types it expects, so a
 * mismatched pair throws ClassCastException when run.
 */
package firebase.components.support;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.e_2$a_2$a;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import kotlin.jvm.functions.Function2;

public final class KindedRunnable implements Runnable {
  public final Object first;
  public final Object second;
  public final int switching_field;

  public KindedRunnable(int i, Object obj, Object obj2) {
    this.switching_field = i;
    this.first = obj;
    this.second = obj2;
  }

  public final void run() {
    Deferred.DeferredHandler deferredHandler;
    switch (this.switching_field) {
      case 0:
        ConfirmAutoBookmarkViewUpdateScope confirmAutoBookmarkViewUpdateScope = (ConfirmAutoBookmarkViewUpdateScope) this.first;
        Provider provider = (Provider) this.second;
        // The provider may be set once: any later run fails the UNINITIALIZED check and throws,
        // while the first run swaps the handler out under the lock and calls it outside the lock.
        if (confirmAutoBookmarkViewUpdateScope.provider == ConfirmAutoBookmarkViewUpdateScope.UNINITIALIZED) {
          synchronized (confirmAutoBookmarkViewUpdateScope) {
            deferredHandler = confirmAutoBookmarkViewUpdateScope.handler;
            confirmAutoBookmarkViewUpdateScope.handler = null;
            confirmAutoBookmarkViewUpdateScope.provider = provider;
          }
          deferredHandler.handle(provider);
          return;
        }
        throw new IllegalStateException("provide() can be called only once.");
      case 1:
        androidx.media3.exoplayer.e_2.a_2 audioMonitor = (androidx.media3.exoplayer.e_2.a_2) this.first;
        Context context = (Context) this.second;
        // Field c must already be non-null; the work below happens only on wear devices with an
        // audio service, and otherwise the case returns without change.
        Preconditions.checkNotNull(audioMonitor.c);
        if (Util.isWear(context)) {
          AudioManager audioManager = (AudioManager) context.getSystemService("audio");
          if (audioManager != null) {
            audioMonitor.a = audioManager;
            e_2$a_2$a callback = new e_2$a_2$a(audioMonitor);
            audioMonitor.b = callback;
            // The Handler is bound to the current thread's looper, so this case must run on a
            // looper thread or checkNotNull throws.
            audioMonitor.a.registerAudioDeviceCallback(callback, new Handler(Preconditions.checkNotNull(Looper.myLooper())));
            audioMonitor.c.setStateInBackground(audioMonitor.a());
            return;
          }
          return;
        }
        return;
      case 2:
        Supplier supplier = (Supplier) this.first;
        Runnable runnable = (Runnable) this.second;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // The boolean from Callables.b decides whether finally calls b again with the saved
        // original name, which happens even if the runnable throws.
        boolean nameChanged = Callables.b((String) supplier.get(), currentThread);
        try {
          runnable.run();
          return;
        } finally {
          if (nameChanged) {
            Callables.b(name, currentThread);
          }
        }
      case 3:
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.first;
        Function2 function2 = (Function2) this.second;
        // The function gets the activity as both arguments and is skipped once the activity is
        // destroyed.
        if (!appCompatActivity.isDestroyed()) {
          function2.invoke(appCompatActivity, appCompatActivity);
          return;
        }
        return;
      default:
        AppStartTrace appStartTrace = (AppStartTrace) this.first;
        TraceMetric.Builder builder = (TraceMetric.Builder) this.second;
        // Builds the metric and passes it with FOREGROUND_BACKGROUND state to log on field b.
        appStartTrace.b.log((TraceMetric) builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
        return;
    }
  }
}
