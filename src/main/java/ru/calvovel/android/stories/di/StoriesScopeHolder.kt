/*
 * Keeps one Koin scope under a fixed id and qualifier: initScope creates it if absent, scope looks
 * it up, and closeScope closes it if present.
 */
package ru.calvovel.android.stories.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

const val STORIES_SCOPE_HOLDER = "Stories_scope_holder"

class StoriesScopeHolder : KoinComponent {
    /**
     * Koin's getScope throws when no scope with this id exists, so read this only between
     * initScope and closeScope.
     */
    val scope: Scope
        get() = getKoin().getScope(STORIES_SCOPE_HOLDER)

    fun initScope(): Scope = getKoin().getOrCreateScope(
        STORIES_SCOPE_HOLDER,
        named(STORIES_SCOPE_HOLDER)
    )

    fun closeScope() = getKoin().getScopeOrNull(STORIES_SCOPE_HOLDER)?.close()
}
