/*
 * Renders a GoalAchievedBookCardContainerAdapterItem as a row that holds a nested grid of book
 * cards. The composite adapter sends items of that class here. createViewHolder inflates the
 * container layout and passes the shared factory and binder to the holder, and bindViewHolder
 * hands the whole item to the holder.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedBookCardContainerAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.GoalAchievedBookCardContainerViewHolder

/**
 * The factory and binder are injected once and shared by every holder this delegate creates.
 */
internal class GoalAchievedBookCardContainerDelegateAdapter(
    private val factory: GoalAchieveViewHolderFactory,
    private val binder: GoalAchieveViewHolderBinder
) : DelegateAdapter<GoalAchievedBookCardContainerAdapterItem, GoalAchievedBookCardContainerViewHolder>(
    GoalAchievedBookCardContainerAdapterItem::class.java
) {
    /**
     * Each holder gets its own GridLayoutManager, since a layout manager can be attached to only
     * one RecyclerView at a time.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GoalAchievedBookCardContainerViewHolder(
            view = parent.inflate(R.layout.item_goal_container_book_card),
            binder = binder,
            factory = factory,
            // three book cards per row
            layoutManager = GridLayoutManager(parent.context, 3)
        )

    override fun bindViewHolder(
        model: GoalAchievedBookCardContainerAdapterItem,
        viewHolder: GoalAchievedBookCardContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the full item, including the nested card
        // grid.
        viewHolder.bind(model)
    }

    companion object
}
