/*
 * Resolves a BookPresenter from a Koin scope keyed to the fragment's host activity. The activity
 * must implement KoinRuntimeModulesLoader, and its modules are checked before the lookup.
 */
package ru.calvovel.android.ui.bookcard.book

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.di.KoinRuntimeModulesLoader

internal class BookFragmentSpecialInlinedScopeInjectClosure(private val scopeInject: Fragment) : () -> BookPresenter {
    override fun invoke(): BookPresenter = scopeInject.requireActivity().let { activity ->
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // The activity's toString() serves as both scope id and qualifier name, so calls made from
        // the same activity instance reuse one scope.
        val scopeId = activity.toString()
        val qualifier = named(scopeId)
        activity.getKoin().let { koin ->
            koin.getOrCreateScope(
                scopeId,
                qualifier
            ).get(BookPresenter::class, qualifier, null)
        }
    }
}
