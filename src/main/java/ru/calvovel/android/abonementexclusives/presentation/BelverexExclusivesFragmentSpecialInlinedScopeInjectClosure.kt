/*
 * Gets the BelverexExclusivesPresenter from a Koin scope keyed to the host activity; it needs an
 * attached fragment whose activity implements KoinRuntimeModulesLoader, and that activity checks
 * its modules first.
 */
package ru.calvovel.android.abonementexclusives.presentation

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

class BelverexExclusivesFragmentSpecialInlinedScopeInjectClosure(
    private val fragment: Fragment,
): () -> Any {

    override fun invoke(): Any {

        val activity = fragment.requireActivity()

        (activity as KoinRuntimeModulesLoader).checkLoadedModules()

        // The same string is both scope id and qualifier, so repeat calls for this activity reuse
        // one scope.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        val scope = activity.getKoin()
            .getOrCreateScope(scopeId, qualifier)
        return scope.get<BelverexExclusivesPresenter>(BelverexExclusivesPresenter::class, qualifier)
    }
}
