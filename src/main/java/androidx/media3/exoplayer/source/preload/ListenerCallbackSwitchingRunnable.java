/*
 * Runnable whose kind a selects one of four unrelated actions on the stored objects b and c. Kind
 * 0 passes the PreCacheHelper.Listener held in d of the task's outer helper to a Consumer. Kinds 1
 * and 2 hand c to a call on b. Any other kind calls i on UserMetadata's a, with its c and the List
 * c.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Consumer;

import com.appsflyer.internal.AFj1sSDK;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.List;

public final class ListenerCallbackSwitchingRunnable implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PreCacheHelper.a_2 preCacheTask = (PreCacheHelper.a_2) this.b;
                Consumer consumer = (Consumer) this.c;
                // The task's a lock is held while j and d are read, so the consumer runs only when
                // j is false at that moment. A null listener skips the callback.
                synchronized (preCacheTask.a) {
                    if (!preCacheTask.j) {
                        PreCacheHelper.Listener listener = preCacheTask.this$0.d;
                        if (listener != null) {
                            consumer.accept(listener);
                        }
                    }
                }
                return;
            case 1:
                AFj1sSDK.a((AFj1sSDK) this.b, (Runnable) this.c);
                return;
            case 2:
                ((CrashlyticsCore) this.b).a((SettingsProvider) this.c);
                return;
            default:
                ((UserMetadata) this.b).a.i(((UserMetadata) this.b).c, (List) this.c);
                return;
        }
    }

    public ListenerCallbackSwitchingRunnable(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
