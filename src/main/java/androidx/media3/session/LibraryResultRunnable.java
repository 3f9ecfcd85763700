/*
 * Runs after a library future finishes. h5_2.P extracts a LibraryResult from the future; when that
 * result is non-null, it is passed to session.K for the controller and then to h5_2.Q with the
 * sequence number.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class LibraryResultRunnable implements Runnable {

    public final ListenableFuture future;

    public final int sequence;

    public final MediaSession.ControllerInfo controller;

    public final h5_2 session;

    public LibraryResultRunnable(h5_2 session, ListenableFuture future, MediaSession.ControllerInfo controller, int sequence) {
        this.session = session;
        this.future = future;
        this.controller = controller;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        h5_2 libImpl = this.session;
        LibraryResult libResult = (LibraryResult) h5_2.P(this.future);
        // A null result skips both calls.
        if (libResult != null) {
            libImpl.K(this.controller, libResult);
            h5_2.Q(this.sequence, libResult);
        }
    }
}
