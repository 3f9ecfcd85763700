/*
 * Turns the network client's callback-based upload of listen-progress events into a suspend call
 * that returns one of three result codes. The caller branches on these codes to decide whether the
 * stored events are kept or dropped.
 */
package ru.calvovel.android.playerx.timetracking

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.ListenProgressEvent
import ru.calvovel.android.network.catalit.LTCatalitClient

class ListenProgressLoader(private val networkClient: LTCatalitClient, private val logHelper: LogHelper) {
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_NETWORK_ERROR = 1
        const val CODE_EVENT_ERROR = 2
    }

    /**
     * Suspends until one of the two callbacks fires and resumes with its code. The success
     * callback gives CODE_SUCCESS. The error handler logs the server code and maps it to
     * CODE_NETWORK_ERROR or CODE_EVENT_ERROR.
     */
    suspend fun sendEvents(events: List<ListenProgressEvent>):Int = suspendCancellableCoroutine { cont ->
        networkClient.postListenEvents(events, {
            cont.safeResume(CODE_SUCCESS)
        }, errorCode@ LTCatalitClient.ErrorHandler { code, errorMessage ->
            logHelper.logState("events sent error, code: $code errorMessage: $errorMessage")
            when (code) {
                // these codes mean the events were not delivered and should be retried later
                200002, 200004 -> {
                    cont.safeResume(CODE_NETWORK_ERROR)
                }
                else -> {
                    // Any other server code counts as a rejection of the events, which the worker
                    // handles by deleting them rather than retrying.
                    cont.safeResume(CODE_EVENT_ERROR)
                }
            }

        })

    }
}
