/*
 * Turns a Koin scope into a no-argument function that returns the scope's unqualified Context
 * binding on each call.
 */
package ru.calvovel.android.auth.di

import org.koin.core.scope.Scope

// Bound reference to the scope's Context lookup.
internal class AuthDomainModuleAuthDomainModuleClosure1x20x1(private val receiver: Scope) : (() -> android.content.Context) {

    /**
     * Nothing is cached, so every invocation goes back to the scope for its Context.
     */
    override fun invoke(): android.content.Context {
        return receiver.get<android.content.Context>(android.content.Context::class, null, null)
    }
}
