/*
 * Wraps an attach-phone state handler so that its states are watched for error logging. Messages
 * and both flows pass straight through to the wrapped handler. Construction launches a
 * StateCollector on the given scope, and that collector cancels this wrapper's job when a terminal
 * state arrives.
 */
package ru.calvovel.android.ralvano.wrappers

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerScope

internal class GrayLogWrapperStateHandler(
    private val handler: AttachUserPhoneStateHandler,
    scope: StateHandlerScope,
    logger: Logger
) : AttachUserPhoneStateHandler {

    /**
     * A child of the scope's Job when the scope has one, so it ends with the scope. StateCollector
     * can also cancel it alone.
     */
    val job: CompletableJob = Job(scope.coroutineContext[Job])

    init {
        // Collection starts as soon as the wrapper is built, before any message is handled.
        scope.launch(job) {
            handler.stateFlow.collect(
                StateCollector(
                    logger,
                    this@GrayLogWrapperStateHandler
                )
            )
        }
    }

    override suspend fun handle(msg: AttachUserPhoneMsg) {
        handler.handle(msg)
    }

    override val msgFlow: SharedFlow<AttachUserPhoneMsg> get() = handler.msgFlow

    override val stateFlow: StateFlow<AttachUserPhoneState> get() = handler.stateFlow
}
