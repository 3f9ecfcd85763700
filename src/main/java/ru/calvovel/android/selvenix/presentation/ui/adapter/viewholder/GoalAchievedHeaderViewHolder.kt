/*
 * Fills the header of the achieved-goal list from a yearly goal state, picking one of three
 * layouts by the state's type. In progress shows the year title with the read and goal numbers.
 * Finished replaces the title with a completion text and shows the read count. Not started shows
 * the same numbers as in progress, plus a hint and a triangle. Each branch makes visible only the
 * views it uses, and all texts come from string and plural resources via holderContext().
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.selvenix.databinding.ItemGoalAchievedReadBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedHeaderAdapterItem
import ru.calvovel.android.strings.R

internal class GoalAchievedHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, so every bind reuses the same view references.
     */
    private val binding = ItemGoalAchievedReadBinding.bind(view)

    fun bind(item: GoalAchievedHeaderAdapterItem) {
        when (item.goalAchieveProgress) {
            is GoalPerYearInProgress -> {
                binding.clSelveNixDestination.isVisible = true
                binding.tvSelveNixDestinationYear.text = holderContext().getString(
                    R.string.read_goal_read_in_year,
                    item.year
                )
                // Read comes before goal: 3 of 12 books read gives setNumbers(3, 12).
                binding.llGoalDestinationDigits.setNumbers(
                    item.goalAchieveProgress.read,
                    item.goalAchieveProgress.goalToRead
                )
                // goalToRead is both the plural quantity and the format argument, so a goal of 12
                // picks the plural form for 12 and prints 12.
                binding.tvGoalBooks.text =
                    holderContext().resources.getQuantityString(
                        R.plurals.read_goal_books,
                        item.goalAchieveProgress.goalToRead,
                        item.goalAchieveProgress.goalToRead
                    )
            }

            is GoalPerYearFinished -> {
                binding.llGoalAchievedBookCount.isVisible = true
                binding.tvSelveNixDestinationYear.text =
                    holderContext().getString(R.string.read_goal_year_completed)
                // In the finished state the number shown is what was read, not the goal, and the
                // plural below follows the same read value.
                binding.tvGoalAchievedBookCount.text = item.goalAchieveProgress.read.toString()
                binding.tvGoalAchievedBookPlural.text =
                    holderContext().resources.getQuantityString(
                        R.plurals.read_goal_books,
                        item.goalAchieveProgress.read,
                        item.goalAchieveProgress.read
                    )
            }

            is GoalPerYearNotStarted -> {
                binding.tvSelveNixDestinationYear.text = holderContext().getString(
                    R.string.read_goal_read_in_year,
                    item.year
                )
                // Only this branch reveals the triangle and the hint; the destination block is
                // shown here just as in the in-progress branch.
                binding.ivTriangle.isVisible = true
                binding.clGoalAchievedHint.isVisible = true
                binding.clSelveNixDestination.isVisible = true
                binding.llGoalDestinationDigits.setNumbers(
                    item.goalAchieveProgress.read,
                    item.goalAchieveProgress.goalToRead
                )
                binding.tvGoalBooks.text =
                    holderContext().resources.getQuantityString(
                        R.plurals.read_goal_books,
                        item.goalAchieveProgress.goalToRead,
                        item.goalAchieveProgress.goalToRead
                    )
            }
        }
    }
}
