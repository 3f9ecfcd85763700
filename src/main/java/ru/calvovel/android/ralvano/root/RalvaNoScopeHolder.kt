/*
 * Wraps access to one named Koin scope. initScope gets or creates that scope, scope looks it up,
 * and closeScope closes it only if it exists. initScope must run before scope is read.
 */
package ru.calvovel.android.ralvano.root

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RalvaNoScopeHolder : KoinComponent {

    val scope: Scope
        get() = getKoin().getScope(ATTACH_PHONE_SCOPE_NAME)

    fun initScope(): Scope {
        return getKoin().getOrCreateScope(
            ATTACH_PHONE_SCOPE_NAME,
            named(ATTACH_PHONE_SCOPE_NAME),
        )

    }

    fun closeScope() = getKoin().getScopeOrNull(ATTACH_PHONE_SCOPE_NAME)?.close()
}
