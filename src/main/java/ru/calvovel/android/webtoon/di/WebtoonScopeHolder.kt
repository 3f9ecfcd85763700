/*
 * Manages one named Koin scope: initScope creates it or returns the existing one, scope looks it
 * up, and closeScope closes it if it exists.
 */
package ru.calvovel.android.webtoon.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class WebtoonScopeHolder: KoinComponent {
    /**
     * Read this only after initScope, since Koin's getScope throws when the scope is absent.
     */
    val scope: Scope
        get() = getKoin().getScope(WEBTOON_SCOPE_NAME)

    fun initScope(): Scope {
        return getKoin().getOrCreateScope(WEBTOON_SCOPE_NAME, named(WEBTOON_SCOPE_NAME))
    }

    fun closeScope() = getKoin().getScopeOrNull(WEBTOON_SCOPE_NAME)?.close()

}
