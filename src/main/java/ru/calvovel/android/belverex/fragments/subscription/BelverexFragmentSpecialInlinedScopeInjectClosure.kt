package ru.calvovel.android.belverex.fragments.subscription

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

/**
 * Supplies the fragment's BelverexPresenter from a scope shared by everything hosted in the same
 * activity.
 */
class BelverexFragmentSpecialInlinedScopeInjectClosure(private val fragment: Fragment) : () -> BelverexPresenter {
    override fun invoke(): BelverexPresenter {
        // Throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()

        // The presenter lives in a scope keyed by the hosting activity
        val scopeName = activity.toString()
        // The same string serves as both scope id and qualifier, so lookups must use this exact
        // name.
        val qualifier = named(scopeName)
        // getOrCreate returns the existing scope for this activity, so repeated calls share one
        // presenter.
        val scope = activity.getKoin().getOrCreateScope(scopeName, qualifier)
        // The presenter is resolved only after checkLoadedModules, which must run first so its
        // definitions exist.
        return scope.get(clazz = BelverexPresenter::class, qualifier = qualifier)
    }
}
