// Stand-in for firebase-perf's OkHttp instrumentation, which no registry here serves. Collection is off
// (see FirebasePerformance), so the call runs as it is, with nothing measured or sent.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
