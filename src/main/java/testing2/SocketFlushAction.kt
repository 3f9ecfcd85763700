/*
 * Flushes the sink currently held in the shared reference, then calls MockWebServer.c with the
 * socket effect, socket and HTTP/2 stream.
 */
package testing2

import kotlin.jvm.internal.Ref
import mockwebserver3.MockWebServer
import mockwebserver3.SocketEffect
import mockwebserver3.internal.MockWebServerSocket
import okhttp3.internal.http2.Http2Stream
import okio.Sink

internal class SocketFlushAction(
    private val sink: Ref.ObjectRef<Sink>,
    mockWebServer: MockWebServer,
    private val socketEffect: SocketEffect,
    private val socket: MockWebServerSocket,
    private val connection: Http2Stream,
) : () -> Unit {
    override fun invoke() {
        // The reference is read at call time, so a sink stored after construction is the one
        // flushed.
        sink.element.flush()
        MockWebServer.c(socketEffect, socket, connection)
    }
}
