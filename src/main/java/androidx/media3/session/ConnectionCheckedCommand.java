/*
 * Runs a controller's request only after checks on session.b. The controller must first pass l.
 * Then either the custom command must pass o, or, when no custom command is given, the numeric
 * command code must pass n. A failed command check answers under the same sequence number with
 * SessionResult(-4) instead of calling the handler; a controller that fails l gets no reply at
 * all.
 */
package androidx.media3.session;

public final class ConnectionCheckedCommand implements Runnable {
    public final s9_2 session;
    public final MediaSession.ControllerInfo controller;
    public final SessionCommand command;
    public final p6_2 mediaSession;
    public final int sequence;
    public final int commandCode;
    public final s9_2.f_2 handler;

    public ConnectionCheckedCommand(s9_2 session, MediaSession.ControllerInfo controller, SessionCommand command, p6_2 mediaSession, int sequence, int commandCode, s9_2.f_2 handler) {
        this.session = session;
        this.controller = controller;
        this.command = command;
        this.mediaSession = mediaSession;
        this.sequence = sequence;
        this.commandCode = commandCode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.session.b.l(this.controller)) {
            SessionCommand command = this.command;
            // A non-null custom command takes precedence, and commandCode is consulted only when
            // command is null.
            if (command != null) {
                if (!this.session.b.o(this.controller, command)) {
                    s9_2.i(this.mediaSession, this.controller, this.sequence, new SessionResult(-4));
                    return;
                }
            } else if (!this.session.b.n(this.controller, this.commandCode)) {
                s9_2.i(this.mediaSession, this.controller, this.sequence, new SessionResult(-4));
                return;
            }
            this.handler.b(this.mediaSession, this.controller, this.sequence);
        }
    }
}
