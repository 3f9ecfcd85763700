/*
 * Installs a controller-supplied video surface on the player and keeps registry.f in step with the
 * holder it installs.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.util.Consumer;

import com.google.common.base.Preconditions;

public final class VideoSurfaceConsumer implements Consumer {
    
    public final s9_2 session;
    public final Surface surface;
    public final int width;
    public final int height;

    public VideoSurfaceConsumer(s9_2 session, Surface surface, int width, int height) {
        this.session = session;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept( Object obj) {
        u9_2 player = (u9_2) obj;
        s9_2 registry = this.session;
        // checkNotNull throws if registry.a no longer refers to a session.
        p6_2 session = Preconditions.checkNotNull(registry.a.get());
        // When session.r is set, the raw surface goes to the player directly and registry.f is
        // left unchanged.
        if (session.r) {
            player.setVideoSurface(this.surface);
            return;
        }
        // A null surface clears the holder on both the player and the registry.
        if (this.surface == null) {
            player.setVideoSurfaceHolder(null);
            registry.f = null;
            return;
        }
        // Otherwise the surface is wrapped with its width and height in a g_2 holder, which is
        // stored in the registry before the player receives it.
        s9_2.g_2 holder = new s9_2.g_2(this.surface, this.width, this.height);
        registry.f = holder;
        player.setVideoSurfaceHolder(holder);
    }
}
