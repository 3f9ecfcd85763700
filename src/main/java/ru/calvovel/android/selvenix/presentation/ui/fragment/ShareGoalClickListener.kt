/*
 * Reports a share with the goal status mapped from the UI state captured at construction, then
 * builds a screenshot helper and shares its image.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.view.View
import ru.calvovel.android.selvenix.analytics.mapToGoalStatus
import ru.calvovel.android.selvenix.presentation.viewmodel.GoalAchievedViewModel

internal class ShareGoalClickListener(
    private val fragment: GoalAchievedFragment,
    private val uiState: GoalAchievedViewModel.UIState,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.onShareClick(
            uiState.goalAchieveProgressPerYear
                .mapToGoalStatus()
        )
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.createScreenshotHelper().sendImage(fragment.requireActivity())
    }
}
