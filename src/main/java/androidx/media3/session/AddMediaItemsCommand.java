/*
 * Adds a list of media items to the player at a position that session.e computes from the calling
 * controller, the player and the stored index.
 */
package androidx.media3.session;

import java.util.List;

public final class AddMediaItemsCommand implements s9_2.c_2 {
    public final s9_2 session;
    public final int index;

    public AddMediaItemsCommand(s9_2 session, int index) {
        this.session = session;
        this.index = index;
    }

     @Override
    public final void a(u9_2 player, MediaSession.ControllerInfo controllerInfo, List list) {
        // The index passed to addMediaItems comes from session.e rather than being used directly.
        player.addMediaItems(this.session.e(controllerInfo, player, this.index), list);
    }
}
