/*
 * Manages one Koin scope named by that constant. initScope creates the scope or reuses it, and it
 * must run before getScope. closeScope does nothing when no scope exists.
 */
package ru.calvovel.android.ui.attachlibrary.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AttachLibraryScopeHolder : KoinComponent {
    fun initScope(): Scope = getKoin().getOrCreateScope(ATTACH_LIBRARY_SCOPE_NAME, qualifier = named(ATTACH_LIBRARY_SCOPE_NAME))
    /**
     * Koin's getScope throws when no scope with this id has been created.
     */
    fun getScope(): Scope = getKoin().getScope(ATTACH_LIBRARY_SCOPE_NAME)
    fun closeScope() = getKoin().getScopeOrNull(ATTACH_LIBRARY_SCOPE_NAME)?.close()
}
