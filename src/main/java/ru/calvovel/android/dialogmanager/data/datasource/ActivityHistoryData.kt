package ru.calvovel.android.dialogmanager.data.datasource

import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum

/**
 * Represents activity history data used for tracking user activity.
 *
 * @property activityEnum The enum value of the activity.
 */
internal data class ActivityHistoryData(
    val activityEnum: ActivityEnum
)
