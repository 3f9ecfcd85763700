/*
 * Opens checkout by pushing a CheckoutFragment that carries the CheckoutArgs, unless navigation
 * reports one already exists, optionally closing the current Compose host first.
 */
package ru.calvovel.android

import android.content.Context
import androidx.core.os.bundleOf
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenCheckoutAction(
    private val popHostFirst: Boolean,
    private val forcePop: Boolean,
    private val checkoutArgs: CheckoutArgs,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        if (navigation.exist(CheckoutFragment::class.java)) return

        // Either flag triggers the pop, and only when the current fragment is a
        // ComposeFeatureHostFragment; any other fragment is left in place.
        if (popHostFirst || forcePop) {
            (navigation.getCurrentFragment() as? ComposeFeatureHostFragment)?.popBackStackOrClose()
        }

        CheckoutFragment().apply {
            arguments = bundleOf("CheckoutFragment.ARG_TYPE" to checkoutArgs)
        }.also {
            navigation.pushFragmentWithoutHidePrevious(it, false)
        }
    }
}
