/*
 * Handles one accepted socket of a MockWebServer as a no-argument task that returns Unit. It
 * builds the server's inner SocketHandler from the index, socket and response, then calls handle.
 * IOException and other exceptions are logged with the server and the client address instead of
 * being thrown.
 */
package app.mockweb;

import java.io.IOException;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

public final class SocketConnectionTask implements Function0 {
    public final MockWebServer server;
    public final int index;
    public final Socket socket;
    public final MockResponse response;

    public SocketConnectionTask(MockWebServer server, int index, Socket socket, MockResponse response) {
        this.server = server;
        this.index = index;
        this.socket = socket;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger logger = MockWebServer.r;
        try {
            this.server.new SocketHandler(this.index, this.socket, this.response).handle();
        } catch (IOException e) {
            // I/O failures are logged only at FINE level, as a message without a stack trace.
            logger.fine(this.server + " connection from " + this.socket.getInetAddress() + " failed: " + e);
        } catch (Exception e) {
            // Any other exception is logged at SEVERE with its stack trace attached.
            logger.log(Level.SEVERE, this.server + " connection from " + this.socket.getInetAddress() + " crashed", e);
        }
        // Unit is returned whether the handler finished or failed, so the result does not reveal
        // the outcome.
        return Unit.INSTANCE;
    }
}
