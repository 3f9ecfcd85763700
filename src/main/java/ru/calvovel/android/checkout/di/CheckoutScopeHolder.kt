/*
 * Creates, finds and closes the single checkout scope by its fixed id. initScope returns an
 * already open scope instead of making a second one.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class CheckoutScopeHolder : KoinComponent {
	fun initScope(): Scope = getKoin().getOrCreateScope(CHECKOUT_SCOPE_NAME, named(CHECKOUT_SCOPE_NAME))

	/**
	 * Returns null before initScope is called or after the scope is closed.
	 */
	fun getScope(): Scope? = getKoin().getScopeOrNull(CHECKOUT_SCOPE_NAME)

	/**
	 * Closing also runs the scope's close callbacks, including the one that closes the payment
	 * scope.
	 */
	fun closeScope() = getKoin().getScopeOrNull(CHECKOUT_SCOPE_NAME)?.close()
}
