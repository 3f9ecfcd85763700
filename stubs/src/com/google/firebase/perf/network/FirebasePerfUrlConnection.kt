// Stand-in for firebase-perf's URLConnection instrumentation, which no registry here serves. Collection
// is off (see FirebasePerformance), so the connection and stream are the plain ones.
package com.google.firebase.perf.network

import java.io.InputStream
import java.net.URL

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection

    @JvmStatic
    fun openStream(url: URL): InputStream = url.openStream()
}
