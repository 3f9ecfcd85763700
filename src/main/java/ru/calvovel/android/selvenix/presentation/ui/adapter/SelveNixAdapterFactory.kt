/*
 * Builds the list adapter for the main goal screen. It has two shimmer placeholder delegates and
 * two content delegates, daily and yearly, with the content delegates resolved from the fragment's
 * Koin scope.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixDailyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixYearlyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.shimmer.PlaceholderDailyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.shimmer.PlaceholderYearlyBlockDelegateAdapter

internal object SelveNixAdapterFactory {
    fun create(
        fragment: ScopeFragment,
        onShareClick: () -> Unit
    ) : CompositeAdapter {
       return CompositeAdapter.Builder()
            .add(PlaceholderDailyBlockDelegateAdapter())
            .add(PlaceholderYearlyBlockDelegateAdapter())
            .add(fragment.getKoinScope().get<SelveNixDailyBlockDelegateAdapter>())
            .add(fragment.getKoinScope()
                .get<SelveNixYearlyBlockDelegateAdapter> { parametersOf(onShareClick) })
            .build()
    }
}
