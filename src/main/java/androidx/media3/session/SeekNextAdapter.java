/*
 * Adapts one object to five callback interfaces, each casting source to a different type. They
 * cover a seek-to-next command, an analytics seek-started event, a task-success forwarder, a
 * tracing scope callback and a location function. Only the interface whose cast matches the stored
 * object can be used.
 */
package androidx.media3.session;

import android.location.LocationManager;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.tasks.OnSuccessListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;
import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.ScopeCallback;

import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerGoogleImpl;

import tracing.PropagationContextCallback;

public final class SeekNextAdapter implements j7_2.h_2, FunctionWithThrowable, ScopeCallback, ListenerSet.Event, OnSuccessListener {
    public final Object source;

    public SeekNextAdapter(Object obj) {
        this.source = obj;
    }

    /**
     * The controller info is ignored, and the seek is always issued on owner.g.u.
     */
    @Override
    public void c(MediaSession.ControllerInfo controllerInfo) {
        ((j7_2) this.source).g.u.seekToNext();
    }

    @Override
    public void invoke(Object obj) {
        // Reports a seek start for the stored event time to each analytics listener.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.source;
        ((AnalyticsListener) obj).onSeekStarted(eventTime);
    }

    @Override
    public void onSuccess(Object obj) {
        // Forwards the success result unchanged to the stored lambda.
        androidx.compose.material3.LiveDescriptionOrOpenSnapshotLambda listener = (androidx.compose.material3.LiveDescriptionOrOpenSnapshotLambda) this.source;
        InAppUpdateManagerGoogleImpl.Companion companion = InAppUpdateManagerGoogleImpl.Companion;
        listener.invoke(obj);
    }

    @Override
    public void run(IScope scope) {
        // Applies the stored propagation context to the scope through a
        // PropagationContextCallback.
        scope.withPropagationContext(new PropagationContextCallback(scope, (PropagationContext) this.source));
    }

    @Override
    public Object apply(Object obj) {
        // Delegates to r.b with the stored r and the given LocationManager.
        return r.b((r) this.source, (LocationManager) obj);
    }
}
