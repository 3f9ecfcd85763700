/*
 * Builds, when invoked, a Koin ViewModelProvider.Factory for
 * PromoBlockArtSliderViewHolderViewModel in the given holder's scope, with an optional qualifier
 * and parameters supplier. PromoBlockArtSliderViewHolder passes it to ViewModelLazy with both set
 * to null.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.factory.KoinViewModelFactory
import ru.calvovel.android.commons.ui.list.BaseViewModelViewHolder

/**
 * Creates the Koin factory of [PromoBlockArtSliderViewHolderViewModel] in the holder's scope.
 */
class ProvideViewModelFactory(
    private val holder: BaseViewModelViewHolder<*, *>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The scope is read when the factory is requested, not when this object is constructed, so
        // it uses the scope the holder has at that moment.
        val scope = holder.scope
        return KoinViewModelFactory(
            PromoBlockArtSliderViewHolderViewModel::class,
            scope,
            qualifier,
            parameters
        )
    }
}
