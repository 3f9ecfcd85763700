/*
 * Asks the session to seek to the default position of the stored media item index, sending owner.c
 * and the sequence number supplied by the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class SeekToDefaultPositionCommand implements c3_2.c_2 {

    public final c3_2 owner;

    public final int mediaItemIndex;

    public SeekToDefaultPositionCommand(c3_2 owner, int mediaItemIndex) {
        this.owner = owner;
        this.mediaItemIndex = mediaItemIndex;
    }

    @Override
    public final void a(IMediaSession iSession, int i) throws RemoteException {
        // A RemoteException from this call propagates to the caller.
        iSession.seekToDefaultPositionWithMediaItemIndex(this.owner.c, i, mediaItemIndex);
    }
}
