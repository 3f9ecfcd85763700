/*
 * Supplies a SubscriptionPromoBottomSheetPresenter from a Koin scope tied to the fragment's
 * hosting activity, after the activity checks its runtime-loaded modules.
 */
package ru.calvovel.android.subscription.fragments.subscription

import androidx.fragment.app.Fragment

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

class BelverexPromoDialogFragmentSpecialInlinedScopeInjectClosure(private val fragment: Fragment) :
    () -> SubscriptionPromoBottomSheetPresenter {
    override operator fun invoke(): SubscriptionPromoBottomSheetPresenter {
        return fragment.requireActivity().run {
            (this as KoinRuntimeModulesLoader).checkLoadedModules()
            // The presenter lives in a scope bound to the hosting activity instance
            val named = named(toString())
            // Scope id and qualifier both come from the activity's toString, so repeated calls on
            // one activity reuse the same scope; the cast throws if the activity is not a
            // KoinRuntimeModulesLoader.
            return getKoin().getOrCreateScope(toString(), named)
                .get(named)
        }
    }
}
