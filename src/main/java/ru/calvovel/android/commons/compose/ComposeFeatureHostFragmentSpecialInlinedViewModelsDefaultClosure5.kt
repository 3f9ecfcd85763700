/*
 * Returns the owner's default ViewModel factory when the owner provides one, otherwise the default
 * factory of the fragment passed as thisViewModels.
 */
package ru.calvovel.android.commons.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ComposeFeatureHostFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), (() -> ViewModelProvider.Factory) {

    /**
     * An owner without HasDefaultViewModelProviderFactory always falls back to the fragment.
     */
    override fun invoke() =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory

}
