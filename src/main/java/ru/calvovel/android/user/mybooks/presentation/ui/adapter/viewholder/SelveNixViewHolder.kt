/*
 * Binds the reading-goal card from a SelveNixAdapterItem. A non-null goalNone shows the "set a
 * goal" state. Otherwise the card shows daily and yearly progress, and for each one the type of
 * the progress object picks one of two looks: finished, or in progress / not started. Both looks
 * set the icons, text colours and plural strings again, so a recycled holder does not keep the
 * other look. The click listener is attached again on every bind and picks its screen with the
 * same goalNone check.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.selvenix.GoalPerDayFinished
import ru.calvovel.android.core.models.selvenix.GoalPerDayInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerDayNotStarted
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.databinding.ItemSelveNixBinding
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.SelveNixAdapterItem
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class SelveNixViewHolder(
    private val binding: ItemSelveNixBinding,
    val myBooksScreenRouter: MyBooksScreenRouter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelveNixAdapterItem) {
        with (binding) {
            // goalNone is checked before the progress values, so it wins even when progress is
            // also present.
            if (item.goalNone != null) {
                // This branch leaves the day and year views alone; they are hidden together with
                // their container clSelveNixSet.
                ivEmptySelveNix.visibility = View.VISIBLE
                clSelveNixSet.visibility = View.GONE
                tvSetOrSelveNix.text = holderContext().getString(R.string.read_goal_set_goal_text)
            } else {
                // If either progress value is null, the progress block is hidden and binding skips
                // ahead to the click listener below.
                ivEmptySelveNix.visibility = View.GONE
                tvSetOrSelveNix.text = holderContext().getString(R.string.read_goal_main_title)
                // Once this null check passes, the lines below can use both progress values as
                // non-null without further checks.
                if (item.goalAchieveProgressPerDay == null || item.goalAchieveProgressPerYear == null) {
                    clSelveNixSet.visibility = View.GONE
                    return@with
                }
                clSelveNixSet.visibility = View.VISIBLE
                // The digits are filled in before the type is checked, so in the finished case
                // they are updated and then hidden.
                digitsViewPerDay.setNumbers(
                    item.goalAchieveProgressPerDay.read, item.goalAchieveProgressPerDay.goalToRead
                )
                digitsViewPerYear.setNumbers(
                    item.goalAchieveProgressPerYear.read, item.goalAchieveProgressPerYear.goalToRead
                )
                when (val progressPerDay = item.goalAchieveProgressPerDay) {
                    is GoalPerDayInProgress,
                    is GoalPerDayNotStarted -> {
                        // With nothing read yet, the donut switches to the accent colour at 0.3
                        // opacity, so the empty ring is still visible.
                        if (progressPerDay.read == 0) {
                            donutProgressBar.setEmptyColor(ru.calvovel.android.design.R.attr.colorAccentBlueContent)
                            donutProgressBar.setOpacity(0.3f)
                        }
                        // The fraction is done in floats: reading 15 of 30 gives 0.5. A goalToRead
                        // of 0 gives NaN or Infinity rather than throwing.
                        donutProgressBar.setProgress(
                            progressPerDay.read.toFloat() / progressPerDay.goalToRead.toFloat()
                        )
                        donutProgressBar.visibility = View.VISIBLE
                        digitsViewPerDay.visibility = View.VISIBLE
                        ivDailySelveNix.visibility = View.GONE
                        tvMinutesPerDay.setTextColor(
                            holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentSecondary)
                        )
                        // goalToRead is used both to choose the plural form and as the number put
                        // into the text; a goal of 30 chooses the form for 30 and inserts 30.
                        tvMinutesPerDay.text = holderContext().resources.getQuantityString(
                            R.plurals.read_goal_minutes, progressPerDay.goalToRead, progressPerDay.goalToRead
                        )
                    }
                    is GoalPerDayFinished -> {
                        // When finished, the accent colour, the icon in place of the donut and
                        // digits, and the _with_digit plural string all mark the goal as met.
                        tvMinutesPerDay.setTextColor(
                            holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorAccentBlueContent)
                        )
                        digitsViewPerDay.visibility = View.GONE
                        donutProgressBar.visibility = View.GONE
                        ivDailySelveNix.visibility = View.VISIBLE
                        tvMinutesPerDay.text = holderContext().resources.getQuantityString(
                            R.plurals.read_goal_minutes_with_digit, progressPerDay.goalToRead,
                            progressPerDay.goalToRead
                        )
                    }
                    null -> Unit
                }
                when (val progressPerYear = item.goalAchieveProgressPerYear) {
                    is GoalPerYearInProgress,
                    is GoalPerYearNotStarted -> {
                        digitsViewPerYear.visibility = View.VISIBLE
                        tvBookPerYear.text = holderContext().resources.getQuantityString(
                            R.plurals.read_goal_books, progressPerYear.goalToRead, progressPerYear.goalToRead
                        )
                        // The year icon is set in both branches, because a recycled holder may
                        // still show the other drawable.
                        ivIconPerYear.setImageDrawable(
                            AppCompatResources.getDrawable(
                                holderContext(), ru.calvovel.android.user.mybooks.R.drawable.ic_year_read_goal
                            )
                        )
                        tvBookPerYear.setTextColor(
                            holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentSecondary)
                        )
                    }
                    is GoalPerYearFinished -> {
                        digitsViewPerYear.visibility = View.GONE
                        // ic_year_read_goal_finished replaces the in-progress icon, and the digits
                        // are hidden, matching the daily finished state.
                        ivIconPerYear.setImageDrawable(
                            AppCompatResources.getDrawable(
                                holderContext(), ru.calvovel.android.user.mybooks.R.drawable.ic_year_read_goal_finished
                            )
                        )
                        tvBookPerYear.setTextColor(
                            holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorAccentBlueContent)
                        )
                        tvBookPerYear.text = holderContext().resources.getQuantityString(
                            R.plurals.read_goal_books_with_digit, progressPerYear.goalToRead,
                            progressPerYear.goalToRead
                        )
                    }
                    null -> Unit
                }
            }
        }
        // The listener is attached outside the with block, so it is also set when return@with
        // skips the progress views.
        binding.root.setOnClickListener {
            // Same screens as the my-books deep link: without a goal the set-goal screen, else the goal screen.
            if (item.goalNone != null) {
                myBooksScreenRouter.openSelveNix(SelveNixScreenTypes.SET_READ_GOAL, true, true)
            } else {
                myBooksScreenRouter.openSelveNix(SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL, false)
            }
        }
    }

    companion object

}
