/*
 * Runnable whose behavior is chosen by kind. Kind 0 calls sessionImpl.u for the controller unless
 * sessionImpl.p() is true; any other value flushes the Sentry scopes using the options' flush
 * timeout.
 */
package androidx.media3.session;

import io.sentry.IScopes;
import io.sentry.SentryOptions;

public final class SwitchableRunnable implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public SwitchableRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                p6_2 sessionImpl = (p6_2) this.first;
                MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) this.second;
                if (!sessionImpl.p()) {
                    sessionImpl.u(controller);
                    return;
                }
                return;
            default:
                IScopes scopes = (IScopes) this.first;
                // The timeout passed to flush is the options' flush timeout in milliseconds.
                scopes.flush(((SentryOptions) this.second).getFlushTimeoutMillis());
                return;
        }
    }
}
