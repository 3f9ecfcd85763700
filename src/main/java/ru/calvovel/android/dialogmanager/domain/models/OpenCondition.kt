/*
 * Declares the closed set of conditions a dialog can carry to decide whether it may open, and does
 * not evaluate any of them itself. Cases that need no input are data objects, and cases that need
 * input carry it in constructor fields. Every case is @Parcelize, so it can be written to a
 * Parcel. The hierarchy is sealed, so a when over it must cover every case, including the nested
 * CustomCondition group.
 */
package ru.calvovel.android.dialogmanager.domain.models

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass

sealed interface OpenCondition : DialogOpenCondition {
    @Parcelize
    data class IfDialogsNotShowed(val listOfDialog: List<DialogClass>) : OpenCondition

    @Parcelize
    data object FreeReadsMegafonUserSkipped : OpenCondition

    @Parcelize
    data object IsUserMegafon : OpenCondition

    @Parcelize
    data class ContainsInRemoteConfig(val key: String) : OpenCondition

    @Parcelize
    data object IsEink : OpenCondition

    @Parcelize
    data object IsDebuggable : OpenCondition

    @Parcelize
    data object AgreeWithGdpr : OpenCondition

    @Parcelize
    data class AppSupport(val list: List<AppConfiguration>) : OpenCondition

    @Parcelize
    data object IsAutoUser : OpenCondition

    @Parcelize
    data class AbTestFlag(val test: ABTest) : OpenCondition

    @Parcelize
    data class ContentLanguageCheck(val languageList: List<String>) : OpenCondition

    @Parcelize
    data object FirstStart : OpenCondition

    @Parcelize
    data object AppHasNoRedirect : OpenCondition

    @Parcelize
    data object HasUserNonReadFreeSubscription : OpenCondition

    @Parcelize
    data object UserHasNonReadFreeOperatorSubscriptionDialogShown : OpenCondition

    /**
     * This nested sealed class lets a when match CustomCondition as one branch or each of its
     * objects separately.
     */
    sealed class CustomCondition : OpenCondition {
        @Parcelize
        data object AutoSignUserStartCapRemoteConfig : CustomCondition()

        @Parcelize
        data object BonusAvailableOpenCondition : CustomCondition()

        @Parcelize
        data object BonusAnnounceOpenCondition : CustomCondition()

        @Parcelize
        data object YearReview : CustomCondition()

        @Parcelize
        data object RemoteRateAppCondition : CustomCondition()

        @Parcelize
        data object DebugCrashDataAvailable : CustomCondition()
    }

    @Parcelize
    data object TestNotImplementedCondition : OpenCondition
}
