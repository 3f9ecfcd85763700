/*
 * Manages one Koin scope under a fixed name: initScope creates or reuses it, getScope fetches it,
 * and closeScope releases it.
 */
package ru.calvovel.android.ui.infoforlogin.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

class InfoForLoginScopeHolder : KoinComponent {

    /**
     * Koin throws here if initScope has not run first.
     */
    fun getScope() = getKoin().getScope(INFO_FOR_LOGIN_SCOPE_NAME)

    fun initScope() = getKoin().getOrCreateScope(
        scopeId = INFO_FOR_LOGIN_SCOPE_NAME,
        qualifier = named(INFO_FOR_LOGIN_SCOPE_NAME)
    )

    /**
     * Does nothing when the scope was never created or is already closed.
     */
    fun closeScope() = getKoin().getScopeOrNull(INFO_FOR_LOGIN_SCOPE_NAME)?.close()
}
