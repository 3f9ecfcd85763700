/*
 * Bridges callers to flows. sendEvent and openLink emit into one shared event flow, and setWebLink
 * writes into errorState. Each runs in a new coroutine launched in the I/O scope, so these
 * functions return before the value is delivered. The public aliases point at the same flow
 * objects.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class FlowStateHolder(
    private val coroutineScopes: CoroutineScopes
) : MarkerI {
    /**
     * With no replay or buffer, emit waits for current collectors, and the value is dropped when
     * none are subscribed.
     */
    public val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow<Any>()

    public val sharedEvents: MutableSharedFlow<Any> = this.eventFlow

    public val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    public val stateView: MutableStateFlow<Any?> = this.state

    public val errorState: MutableStateFlow<Any?> = MutableStateFlow(null)

    public val errorView: MutableStateFlow<Any?> = this.errorState

    public fun sendEvent(event: SidEventsBridge) {
        this.coroutineScopes.getIoScope().launch { ->
            this.eventFlow.emit(event)
        }
    }

    public fun setWebLink(link: LinkModel) {
        Logger.log("ATRamStorage", "setWebLink - ${link.getWebLink()}")
        this.coroutineScopes.getIoScope().launch { ->
            val linkModel: LinkModel = link as LinkModel
            this.errorState.emit(linkModel)
        }
    }

    public fun openLink(link: String, customBg: Int?) {
        this.coroutineScopes.getIoScope().launch { ->
            val pair: Pair<String, Int?> = link to customBg
            // This shares eventFlow with sendEvent, so collectors must check whether each item is
            // a SidEventsBridge or a Pair.
            this.eventFlow.emit(pair)
        }
    }

}
