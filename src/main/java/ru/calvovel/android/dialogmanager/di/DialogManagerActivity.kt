package ru.calvovel.android.dialogmanager.di

import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel

/**
 * Represents the contract for activity that interacts with the dialog management system.
 */
interface DialogManagerActivity {
    /**
     * The DialogManagerViewModel associated with this activity.
     */
    val dialogManagerViewModel: DialogManagerViewModel

    /**
     * The ActivityEnum representing the specific type of activity.
     */
    val activityEnum: ActivityEnum
}
