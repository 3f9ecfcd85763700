/*
 * Resolves a SubscriptionCollectionPresenter from a Koin scope keyed to the fragment's host
 * activity, so callers within one activity reach the same scope.
 */
package ru.calvovel.android.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionCollectionPresenter

class SubscriptionCollectionFragmentSpecialInlinedScopeInjectClosure(
    private val fragment: Fragment,
) : () -> Any {
    override fun invoke(): Any {
        // requireActivity throws if the fragment has no activity, and the cast fails unless the
        // activity is a KoinRuntimeModulesLoader.
        return fragment.requireActivity().let {
            (it as KoinRuntimeModulesLoader).checkLoadedModules()
            // The same string serves as the scope id and as the qualifier name.
            val tag = it.toString()
            val qualifier = named(tag)
            it.getKoin().getOrCreateScope(tag, qualifier)
                .get<SubscriptionCollectionPresenter>(qualifier)
        }
    }
}
