/*
 * Supplies ActivateSubscriptionPresener from a Koin scope keyed by the hosting activity's
 * toString(). Every fragment of the same activity instance therefore reuses one scope.
 */
package ru.calvovel.android.belverex.fragments.dialog.activate

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

class SubscriptionActivateDialogSpecialInlinedScopeInjectClosure(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any = with(fragment.requireActivity()) {
        (this as KoinRuntimeModulesLoader).checkLoadedModules()
        val koin = getKoin()
        val scopeIdentifier = toString()
        // The same string serves as scope id, scope qualifier and presenter qualifier.
        val qualifier = named(scopeIdentifier)
        koin
            .getOrCreateScope(scopeId = scopeIdentifier, qualifier = qualifier)
            .get<ActivateSubscriptionPresener>(qualifier)
    }
}
