/*
 * Sends a volume request to the session, choosing the call by the interface version read from
 * owner.n.
 */
package androidx.media3.session;

import android.os.RemoteException;

import com.google.common.base.Preconditions;

public final class SetVolumeCommand implements c3_2.c_2 {

    public final c3_2 owner;


    public final float volume;

    public SetVolumeCommand(c3_2 mediaControllerImpl, float volume) {
        this.owner = mediaControllerImpl;
        this.volume = volume;
    }

    @Override
    public final void a(IMediaSession iSession, int i) throws RemoteException {
        c3_2 mediaControllerImpl = this.owner;
        g4_2 controllerStub = mediaControllerImpl.c;
        // Sessions with interface version 6 or newer support unmuting directly.
        if (Preconditions.checkNotNull(mediaControllerImpl.n).getInterfaceVersion() >= 6) {
            iSession.unmute(controllerStub, i);
        } else {
            iSession.setVolume(controllerStub, i, this.volume);
        }
    }
}
