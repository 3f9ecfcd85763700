/*
 * Binds the yearly goal block: a nested list of book cards, links to change the yearly goal and to
 * open the achieved-goal screen, a share button, and a line with the books remaining or the goal
 * total. Each bind reassigns the single GoalBookCardAdapter created with the holder and submits
 * the item's list to it. A share tap first reports an analytics event built from the goal state,
 * then calls onShareClick. Not started and in progress show the remaining books with an until-goal
 * suffix; finished shows the goal total and the completed label.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.analytics.mapToGoalStatus
import ru.calvovel.android.selvenix.databinding.ItemSelveNixYearlyBlockBinding
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixYearlyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.GoalBookCardAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.strings.R

internal class SelveNixYearlyBlockViewHolder(
    view: View,
    binder: GoalAchieveViewHolderBinder,
    factory: GoalAchieveViewHolderFactory,
    internal val selveNixNavigator: SelveNixNavigator,
    private val selveNixAnalytics: SelveNixAnalytics,
    private val onShareClick: () -> Unit
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemSelveNixYearlyBlockBinding.bind(view)
    /**
     * One adapter per holder, reused across binds; only its list changes.
     */
    private val bookCardAdapter = GoalBookCardAdapter(factory, binder)

    fun bind(item: SelveNixYearlyBlockAdapterItem) {
        binding.rvSelveNixYearlyBlock.adapter = bookCardAdapter
        bookCardAdapter.submitList(item.list)

        binding.tvSelveNixYearlyBlockChange.setOnClickListener {
            selveNixNavigator.navigateToSetSelveNixScreen(isYearSelveNix = true, isFirstTimeSetSelveNix = false)
        }

        // The lambda captures the current item, so the analytics status sent matches the state
        // bound last.
        binding.btnSelveNixYearlyBlockShare.setOnClickListener {
            // Analytics runs before onShareClick, with the status mapped from goalAchieveProgress
            // and the source fixed to SelveNixMain.
            selveNixAnalytics.onGoalShareClick(item.goalAchieveProgress.mapToGoalStatus(), SourceInternal.SelveNixMain)
            onShareClick.invoke()
        }

        // Tapping the subtitle opens the achieved-goal screen with the year's books.
        binding.tvSelveNixYearlyBlockSubTitle.setOnClickListener {
            selveNixNavigator.navigateToGoalAchievedScreen()
        }

        binding.tvSelveNixYearlyBlockSubTitle.text = holderContext().resources.getString(
            R.string.read_goal_read_in_year,
            item.year
        )
        when (item.goalAchieveProgress) {
            is GoalPerYearNotStarted,
            is GoalPerYearInProgress -> {
                binding.tvSelveNixYearlyBlockCompleted.isVisible = false
                // Remaining books are goalToRead minus read: a goal of 24 with 10 read gives the
                // plural for 14, then a space and the until-goal string.
                binding.tvDailyGoalCount.text =
                    holderContext().resources.getQuantityString(
                        R.plurals.read_goal_books_with_digit,
                        item.goalAchieveProgress.goalToRead - item.goalAchieveProgress.read,
                        item.goalAchieveProgress.goalToRead - item.goalAchieveProgress.read
                    ) + " " + holderContext().getString(R.string.read_goal_yearly_block_title_until_goal)
            }

            is GoalPerYearFinished -> {
                binding.tvSelveNixYearlyBlockCompleted.isVisible = true
                // Here goalToRead itself is shown, not a remaining count.
                binding.tvDailyGoalCount.text = holderContext().resources.getQuantityString(
                    R.plurals.read_goal_books_with_digit,
                    item.goalAchieveProgress.goalToRead,
                    item.goalAchieveProgress.goalToRead
                )
            }
        }
    }
}
