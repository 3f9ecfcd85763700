/*
 * Renders the daily goal block with a change link that opens the goal-setting screen for the daily
 * goal. Below it is either a donut progress with counts or, once the day's goal is met, an
 * indicator icon. Not started and in progress share one branch that computes the donut fraction
 * and dims a zero count. Finished hides the donut and the count, shows the indicator and recolours
 * the goal text.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.selvenix.GoalPerDayFinished
import ru.calvovel.android.core.models.selvenix.GoalPerDayInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerDayNotStarted
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.selvenix.databinding.ItemSelveNixDailyBlockBinding
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDailyBlockAdapterItem
import ru.calvovel.android.strings.R

internal class SelveNixDailyBlockViewHolder(
    view: View,
    private val selveNixNavigator: SelveNixNavigator,
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemSelveNixDailyBlockBinding.bind(view)

    fun bind(item: SelveNixDailyBlockAdapterItem) {
        // setOnClickListener replaces any earlier listener, so rebinding the holder does not stack
        // navigation calls.
        binding.tvSelveNixDailyBlockChange.setOnClickListener {
            selveNixNavigator.navigateToSetSelveNixScreen(isYearSelveNix = false, isFirstTimeSetSelveNix = false)
        }
        when (item.goalAchieveProgress) {
            is GoalPerDayNotStarted, is GoalPerDayInProgress -> {
                binding.tvDailyGoalCount.text = holderContext().resources.getQuantityString(
                    R.plurals.read_goal_daily_block_goal_count,
                    item.goalAchieveProgress.goalToRead,
                    item.goalAchieveProgress.goalToRead
                )
                // toFloat on the divisor forces float division: 5 read of a 20 goal gives 0.25f,
                // where integer division would give 0.
                binding.donutProgressBarSelveNix.setProgress(
                    item.goalAchieveProgress.read / item.goalAchieveProgress.goalToRead.toFloat()
                )

                binding.tvDailyCompletedGoalCount.text = item.goalAchieveProgress.read.toString()
                // A count of 0 is drawn at 0.3 alpha; any other count is fully opaque.
                binding.tvDailyCompletedGoalCount.alpha =
                    if (item.goalAchieveProgress.read == 0) 0.3f else 1f
                binding.ivSelveNixDailyBlockGoalIndicator.isVisible = false
                binding.donutProgressBarSelveNix.isVisible = true
                binding.tvDailyCompletedGoalCount.isVisible = true
            }

            is GoalPerDayFinished -> {
                binding.ivSelveNixDailyBlockGoalIndicator.isVisible = true
                binding.donutProgressBarSelveNix.isVisible = false
                binding.tvDailyCompletedGoalCount.isVisible = false
                // The finished state uses the minutes-with-digit plural with goalToRead, whereas
                // the other branch uses the daily-goal-count plural.
                binding.tvDailyGoalCount.text = holderContext().resources.getQuantityString(
                    R.plurals.read_goal_minutes_with_digit,
                    item.goalAchieveProgress.goalToRead,
                    item.goalAchieveProgress.goalToRead
                )
                // The colour comes from the colorContentPrimary theme attribute resolved against
                // holderContext(), so it follows the current theme.
                binding.tvDailyGoalCount.setTextColor(
                    holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                )
            }
        }
    }

    companion object
}
