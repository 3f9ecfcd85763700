/*
 * Holds one shared Koin scope for auth, keyed by AUTH_SCOPE_NAME. initOrGetScope must run before
 * getScope, which throws when the scope doesn't exist.
 */
package ru.calvovel.android.auth.root

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AuthScopeHolder : KoinComponent {

    fun initOrGetScope() = getKoin().getOrCreateScope(
        scopeId = AUTH_SCOPE_NAME,
        qualifier = named(AUTH_SCOPE_NAME)
    )

    /**
     * Does nothing when no scope is open, so repeated calls are harmless.
     */
    fun closeScope() = getKoin().getScopeOrNull(AUTH_SCOPE_NAME)?.close()

    fun getScope(): Scope = getKoin().getScope(AUTH_SCOPE_NAME)
}
