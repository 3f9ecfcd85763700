/*
 * Binds the generic state handler to AuthState and AuthMsg, giving authorization its own handler
 * type.
 */
package ru.calvovel.android.auth.core

import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.tea.StateHandler

interface AuthStateHandler : StateHandler<AuthState, AuthMsg>
