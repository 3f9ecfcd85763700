/*
 * Resolves HomepageViewModel through Koin into the ViewModelStore of the supplied owner, so later
 * calls that use the same store get the instance already stored there.
 */
package ru.calvovel.android.homepage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class HomepageFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> HomepageViewModel {

    override fun invoke(): HomepageViewModel {
        // storeOwner is called on every invoke, so the owner and its store are chosen only when
        // the view model is requested.
        val viewModelStore = storeOwner().viewModelStore
        // Extras from an explicit provider take precedence, and without a provider the fragment's
        // default creation extras are used.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The Koin scope always comes from the fragment, while the store comes from storeOwner, so
        // the two may belong to different owners.
        return resolveViewModel(
            HomepageViewModel::class, viewModelStore, extras = extras, qualifier = qualifier,
            scope = scope, parameters = parameters
        )
    }
}
