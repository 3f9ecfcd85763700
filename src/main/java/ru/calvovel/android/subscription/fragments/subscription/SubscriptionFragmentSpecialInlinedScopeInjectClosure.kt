/*
 * Looks up the SubscriptionPresenter in a Koin scope tied to the fragment's host activity.
 * Fragments in the same activity therefore resolve from one shared scope, and each activity
 * instance gets its own. The activity's modules are checked as loaded before the scope is opened.
 */
package ru.calvovel.android.subscription.fragments.subscription

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

// Resolves the SubscriptionPresenter from the scope bound to the fragment's activity
class SubscriptionFragmentSpecialInlinedScopeInjectClosure(private val fragment: Fragment) :
    Function0<SubscriptionPresenter> {

    override fun invoke(): SubscriptionPresenter {
        // This throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()

        (activity as KoinRuntimeModulesLoader).checkLoadedModules()

        // The activity's string form serves as both scope id and qualifier, and getOrCreateScope
        // reuses an existing scope with that id.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        val scope = activity.getKoin().getOrCreateScope(
            scopeId = scopeId,
            qualifier = qualifier
        )

        return scope.get(
            clazz = SubscriptionPresenter::class,
            qualifier = qualifier,
            parameters = null
        )
    }
}
