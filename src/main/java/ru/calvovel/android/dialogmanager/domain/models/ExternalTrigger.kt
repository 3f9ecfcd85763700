/*
 * Models the outside events that can serve as conditions for opening a dialog, as a sealed
 * hierarchy of Parcelable values that carry an activity, a dialog class or nothing.
 */
package ru.calvovel.android.dialogmanager.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass

sealed interface ExternalTrigger : DialogOpenCondition {
    /**
     * The abstract activityEnum lets callers read the activity from any of the four lifecycle
     * cases without first matching the exact case.
     */
    sealed class ActivityLifecycle : ExternalTrigger {
        abstract val activityEnum: ActivityEnum

        @Parcelize
        data class OnCreate(override val activityEnum: ActivityEnum) : ActivityLifecycle(), Parcelable

        @Parcelize
        data class OnDestroy(override val activityEnum: ActivityEnum) : ActivityLifecycle(), Parcelable

        @Parcelize
        data class OnStart(override val activityEnum: ActivityEnum) : ActivityLifecycle(), Parcelable

        @Parcelize
        data class OnStop(override val activityEnum: ActivityEnum) : ActivityLifecycle(), Parcelable
    }

    /**
     * Carries no data, so one shared instance stands for every occurrence of this trigger.
     */
    @Parcelize
    data object OnUnlockDialogs : ExternalTrigger, Parcelable

    @Parcelize
    data class OnCloseDialog(val dialogClass: DialogClass) : ExternalTrigger, Parcelable

    @Parcelize
    data class OnStartSession(val activityEnum: ActivityEnum) : ExternalTrigger, Parcelable

    @Parcelize
    data object OnEndSession : ExternalTrigger, Parcelable

    @Parcelize
    data class OnAddToQueueDialog(val dialogClass: DialogClass) : ExternalTrigger, Parcelable
}
