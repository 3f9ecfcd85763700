/*
 * Shows a GoalAchievedHeaderAdapterItem as the header row of the goal-achieved list by inflating
 * its layout and passing the item to GoalAchievedHeaderViewHolder. It takes no constructor
 * dependencies.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedHeaderAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.GoalAchievedHeaderViewHolder

internal class GoalAchievedHeaderDelegateAdapter :
    DelegateAdapter<GoalAchievedHeaderAdapterItem, GoalAchievedHeaderViewHolder>(
        GoalAchievedHeaderAdapterItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GoalAchievedHeaderViewHolder(
            view = parent.inflate(R.layout.item_goal_achieved_read),
        )

    /**
     * Payloads are not used; every bind, including partial-change notifications, redraws the
     * header from the full model.
     */
    override fun bindViewHolder(
        model: GoalAchievedHeaderAdapterItem,
        viewHolder: GoalAchievedHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
