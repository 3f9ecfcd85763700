/*
 * Wraps this handler in AuthStatusWrappedHandler, so building the wrapper at once starts mirroring
 * its state flow into the given holder within the given scope.
 */
package ru.calvovel.android.auth.core.wrappers

import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.tea.StateHandlerScope

internal fun AuthStateHandler.authStatusWrapper(
    authStatusHolder: AuthStatusHolder,
    stateHandlerScope: StateHandlerScope
): AuthStateHandler = AuthStatusWrappedHandler(this, authStatusHolder, stateHandlerScope)
