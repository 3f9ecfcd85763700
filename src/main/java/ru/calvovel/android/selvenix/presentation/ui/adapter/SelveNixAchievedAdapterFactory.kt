/*
 * Builds the list adapter for the goal-achieved screen from two delegates, a header and a
 * book-card container. Both are resolved from the fragment's Koin scope, so their dependencies
 * follow that fragment's scope.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.GoalAchievedBookCardContainerDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.GoalAchievedHeaderDelegateAdapter

internal object SelveNixAchievedAdapterFactory {
    fun create(fragment: ScopeFragment): CompositeAdapter {
        // Both delegates are fetched when create runs, so the fragment's scope must already be
        // usable at that point.
        return CompositeAdapter.Builder()
            .add(fragment.getKoinScope().get<GoalAchievedHeaderDelegateAdapter>())
            .add(fragment.getKoinScope().get<GoalAchievedBookCardContainerDelegateAdapter>())
            .build()
    }
}
