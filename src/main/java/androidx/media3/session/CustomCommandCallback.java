/*
 * Delivers a custom command to the controller's onCustomCommand callback. When the returned future
 * completes, an o0_2 listener receives it together with the request id. If the controller is not
 * connected, the command is dropped without any reply.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.Looper;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class CustomCommandCallback implements g4_2.a_2 {

    public final int requestId;

    public final SessionCommand command;

    public final Bundle args;

    public CustomCommandCallback(int requestId, SessionCommand command, Bundle args) {
        this.requestId = requestId;
        this.command = command;
        this.args = args;
    }

    @Override
    public final void b(c3_2 mediaControllerImpl) {
        if (mediaControllerImpl.isConnected()) {
            MediaController mediaController = mediaControllerImpl.D();
            // Must run on the controller's application looper; checkState throws
            // IllegalStateException otherwise.
            Preconditions.checkState(Looper.myLooper() == mediaController.getApplicationLooper());
            // A null future from onCustomCommand fails at once with a NullPointerException
            // carrying the given message.
            ListenableFuture customCommandFuture =
                    Preconditions.checkNotNull(
                            mediaController.d.onCustomCommand(
                                    mediaControllerImpl.D(), command, args),
                            "ControllerCallback#onCustomCommand() must not return null");
            customCommandFuture.addListener(
                    new o0_2(
                            mediaControllerImpl, customCommandFuture, requestId),
                    MoreExecutors.directExecutor());
        }
    }
}
