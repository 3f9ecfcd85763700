/*
 * Displays a SelveNixYearlyBlockAdapterItem as the yearly reading-goal block. The constructor
 * captures the sublist factory and binder, the navigator, analytics and the share callback once,
 * and every holder created here receives all of them. Binding forwards the whole item to the
 * holder.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixYearlyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixYearlyBlockViewHolder

/**
 * onShareClick comes from the fragment through parametersOf in SelveNixAdapterFactory, so every
 * holder from this delegate calls that same fragment callback.
 */
internal class SelveNixYearlyBlockDelegateAdapter(
    private val factory: GoalAchieveViewHolderFactory,
    private val binder: GoalAchieveViewHolderBinder,
    private val selveNixNavigator: SelveNixNavigator,
    private val selveNixAnalytics: SelveNixAnalytics,
    private val onShareClick: () -> Unit
) : DelegateAdapter<SelveNixYearlyBlockAdapterItem, SelveNixYearlyBlockViewHolder>(
    SelveNixYearlyBlockAdapterItem::class.java
) {

    /**
     * The holder gets the same factory and binder types that the goal-achieved container uses, so
     * its nested items are built by the same sublist code.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelveNixYearlyBlockViewHolder(
            view = parent.inflate(R.layout.item_read_goal_yearly_block),
            binder = binder,
            factory = factory,
            selveNixNavigator = selveNixNavigator,
            selveNixAnalytics = selveNixAnalytics,
            onShareClick = onShareClick
        )
    }

    override fun bindViewHolder(
        model: SelveNixYearlyBlockAdapterItem,
        viewHolder: SelveNixYearlyBlockViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the full yearly item.
        viewHolder.bind(model)
    }
}
