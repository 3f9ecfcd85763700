/*
 * Gives Android components a payment scope that is created lazily on first request and reused
 * afterward. Because it is linked to the checkout scope, definitions it cannot satisfy are looked
 * up there.
 */
package ru.calvovel.android.checkout.di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

internal const val PAYMENT_SCOPE_NAME = "Payment_scope"

/**
 * Uses the Koin instance reachable from this component.
 */
internal fun ComponentCallbacks.getPaymentScope(): Scope {
	return getKoin().paymentScope()
}

// The payment scope is linked to the checkout scope and is closed together with it.
@Synchronized
internal fun Koin.paymentScope(): Scope {
	// On a top-level function, @Synchronized locks one shared monitor, so two callers cannot both
	// see null here and try to create the same scope id twice.
	var paymentScope = getScopeOrNull(PAYMENT_SCOPE_NAME)
	if (paymentScope == null) {
		paymentScope = createScope(PAYMENT_SCOPE_NAME, named(PAYMENT_SCOPE_NAME))
		// Requesting the payment scope first also opens the checkout scope if it is not open yet.
		val checkoutScope = getOrCreateScope(CHECKOUT_SCOPE_NAME, named(CHECKOUT_SCOPE_NAME))
		paymentScope.linkTo(checkoutScope)
		checkoutScope.registerCallback(object : ScopeCallback {
			override fun onScopeClose(scope: Scope) {
				// If the payment scope was already closed on its own, the null lookup makes this a
				// no-op.
				scope.getKoin().getScopeOrNull(PAYMENT_SCOPE_NAME)?.close()
			}
		})
	}
	// Later calls skip the block above and return the existing scope.
	return paymentScope
}
