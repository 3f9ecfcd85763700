/*
 * Creates, looks up and closes the Koin scope named ATTACH_MAIL_SCOPE_NAME; initScope must run
 * before scope is read.
 */
package ru.calvovel.android.attachmail.root

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AttachMailScopeHolder : KoinComponent {
    val scope
        get() = getKoin().getScope(ATTACH_MAIL_SCOPE_NAME)

    fun initScope(): Scope =
        getKoin().getOrCreateScope(ATTACH_MAIL_SCOPE_NAME, named(ATTACH_MAIL_SCOPE_NAME))

    /**
     * Does nothing if the scope is absent.
     */
    fun closeScope() = getKoin().getScopeOrNull(ATTACH_MAIL_SCOPE_NAME)?.close()
}
