/*
 * Supplies, on each call, a Koin view model factory for QuotesItemViewModel that resolves
 * dependencies from the holder's scope with the given qualifier and parameters.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.KoinViewModelFactory
import ru.calvovel.android.shared.homepage.ui.holders.BaseViewModelViewHolder

class QuotesItemViewModelFactoryProvider(
    private val holder: BaseViewModelViewHolder,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The scope is read from the holder on every call, not captured when this provider is
        // built.
        val scope: Scope = holder.scope

        return KoinViewModelFactory(QuotesItemViewModel::class, scope, qualifier, parameters)
    }
}
