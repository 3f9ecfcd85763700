/*
 * Keeps one session's authorization data in memory: the chosen auth type, a timestamp, a state and
 * nonce pair, and a session id fixed when the holder is built. Events go out through a shared
 * flow. emitEvent launches each emit in the main scope from CoroutineScopes, so it returns before
 * any collector gets the event.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.global.models.TypeAuthModel

/**
 * Хранилище состояния авторизации (в памяти)
 */
class AuthStateHolder(
    private val coroutineScopes: CoroutineScopes
) : AuthStorage {
    private var authType: TypeAuthModel? = null
    private var timestamp: Long = 0L
    // SharedFlow для событий
    private val mutableEvents = MutableSharedFlow<AuthEvents>()
    val events: SharedFlow<AuthEvents> = mutableEvents.asSharedFlow()

    /**
     * Generated once per holder, so every read of sessionId gives the same value for this
     * instance's lifetime.
     */
    private val _sessionId = RandomStrings.generate()
    val sessionId: String get() = _sessionId

    private var state: String = ""
    private var nonce: String = ""

    // Эмиссия события
    fun emitEvent(event: AuthEvents) {

        // The flow has no replay, so an event sent while nothing collects events is lost.
        // Launching keeps the caller from suspending on emit.
        coroutineScopes.mainScope.launch {
            mutableEvents.emit(event)
        }
    }

    fun currentNonce(): String = nonce

    fun currentAuthType(): TypeAuthModel? = authType

    fun saveState(state: String, nonce: String) {
        this.state = state
        this.nonce = nonce
    }

    /**
     * Resets state and nonce to their initial empty values but leaves authType and timestamp as
     * they are.
     */
    fun clearState() {
        this.state = ""
        this.nonce = ""
    }

    fun saveAuthType(authType: TypeAuthModel) {
        this.authType = authType
    }

    fun saveTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }
}
