/*
 * Runs one of seven actions on target, chosen by the kind fixed at construction; target must match
 * its kind or run throws ClassCastException. Case 0 unbinds a bound service connection, case 5
 * asks a Lottie drawable's callback to redraw it, and the default case tears down a spherical
 * view's video surface. The remaining cases forward target to a single call.
 */
package app.support;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.Surface;

import androidx.appcompat.widget.i0_2;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.RoomTrackingLiveData;

import com.airbnb.lottie.LottieDrawable;

import io.sentry.IScopesStorage;
import io.sentry.Sentry;
import io.sentry.SentryOptions;

import java.util.Iterator;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which captured target and action this runnable handles
        switch (this.kind) {
            case 0:
                PermissionRevocationState state = (PermissionRevocationState) this.target;
                // bound is cleared before unbindService, so a second run on the same state throws
                // IllegalStateException instead of unbinding again.
                if (state.bound) {
                    state.bound = false;
                    state.context.unbindService(state);
                } else {
                    throw new IllegalStateException("bindService must be called before unbind");
                }
                return;
            case 1:
                ((i0_2) this.target).c(false);
                return;
            case 2:
                PreloadMediaSource.b((PreloadMediaSource) this.target);
                return;
            case 3:
                RoomTrackingLiveData._access$invalidated((RoomTrackingLiveData) this.target);
                return;
            case 4:
                IScopesStorage iScopesStorage = Sentry.a;
                ((SentryOptions) this.target).loadLazyFields();
                return;
            case 5:
                LottieDrawable drawable = (LottieDrawable) this.target;
                boolean flag = LottieDrawable.b0;
                Drawable.Callback callback = drawable.getCallback();
                // With no callback attached, the drawable is left as is.
                if (callback != null) {
                    callback.invalidateDrawable(drawable);
                    return;
                }
                return;
            default:
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                Surface surface = view.h;
                // Listeners are told about the surface only when one exists, and before it is
                // released below.
                if (surface != null) {
                    Iterator it = view.a.iterator();
                    while (it.hasNext()) {
                        ((SphericalGLSurfaceView.VideoSurfaceListener) it.next()).onVideoSurfaceDestroyed(surface);
                    }
                }
                SurfaceTexture surfaceTexture = view.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run skip the listener loop and both
                // releases.
                view.g = null;
                view.h = null;
                return;
        }
    }
}
