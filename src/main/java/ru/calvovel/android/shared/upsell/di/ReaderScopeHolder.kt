/*
 * Holds one Koin scope under the READER_SCOPE id: getOrCreateScope reuses or builds it with a
 * same-named qualifier, and closeScope closes it.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

const val READER_SCOPE = "READER_SCOPE"

class ReaderScopeHolder: KoinComponent {
    /**
     * Does nothing when no scope with this id exists, because getScopeOrNull then returns null.
     */
    fun closeScope() = getKoin().getScopeOrNull(READER_SCOPE)?.close()

    fun getOrCreateScope(): Scope {
        return getKoin().getOrCreateScope(READER_SCOPE, named(READER_SCOPE))
    }
}
