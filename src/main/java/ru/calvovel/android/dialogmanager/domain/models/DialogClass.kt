/*
 * Models each dialog the manager can show as a sealed, Parcelable hierarchy. Each variant fixes
 * three things: its opening condition tree (null when it has none), its priority and its target
 * activity.
 */
package ru.calvovel.android.dialogmanager.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.network.models.LanguageConfig

@Parcelize
sealed class DialogClass(
    open val openConditions: DialogOpenCondition?,
    open val priority: DialogPriority = DialogPriority.NORMAL,
    open val shownOnActivity: ActivityEnum = ActivityEnum.ANY
) : Parcelable {

    /**
     * Pins every adult-content dialog to ActivityEnum.MAIN. Priority is not passed up to the
     * parent constructor, so callers read the overriding property.
     */
    @Parcelize
    sealed class AdultContent(
        override val openConditions: DialogOpenCondition?,
        override val priority: DialogPriority = DialogPriority.NORMAL,
    ) : DialogClass(
        openConditions = openConditions, shownOnActivity = ActivityEnum.MAIN
    ) {

        /**
         * Gated on PayWall not having been shown and on the configuration being neither ReadFree
         * nor School.
         */
        @Parcelize
        data object InitialAdultContent : AdultContent(
            openConditions = and(
                OpenCondition.IfDialogsNotShowed(listOf(DialogClass.PayWall)),
                Not(OpenCondition.AppSupport(listOf(AppConfiguration.ReadFree, AppConfiguration.School)))
            )
        )

        /**
         * Has no conditions and IMMEDIATELY priority, like the next variant.
         */
        @Parcelize
        data object SuccessSettingSaveAdultContent : AdultContent(
            openConditions = null, priority = DialogPriority.IMMEDIATELY
        )

        @Parcelize
        data object ConfirmDisableAdultContent : AdultContent(
            openConditions = null, priority = DialogPriority.IMMEDIATELY
        )
    }

    /**
     * Needs no redirect and no restore, plus the remote-config check wrapped in Lazy; HIGH
     * priority.
     */
    @Parcelize
    data object PayWall : DialogClass(
        openConditions = and(
            and(OpenCondition.AppHasNoRedirect, OpenCondition.AppWasNotRestored),
            Lazy(OpenCondition.RemoteConfigPayWall)
        ),
        priority = DialogPriority.HIGH,
        shownOnActivity = ActivityEnum.MAIN
    )

    /**
     * Gated on PayWall not having been shown and on the remote rate-app condition.
     */
    @Parcelize
    data object RateApp : DialogClass(
        openConditions = and(
            OpenCondition.IfDialogsNotShowed(listOf(PayWall)),
            Lazy(OpenCondition.RemoteRateAppCondition)
        ),
        shownOnActivity = ActivityEnum.MAIN
    )

    @Parcelize
    data object UpdateApp : DialogClass(
        openConditions = null,
        shownOnActivity = ActivityEnum.MAIN
    )

    /**
     * Gated on first start and shown on the splash screen; the language list is parcelled with it.
     */
    @Parcelize
    data class ChooseLanguage(val languages: List<LanguageConfig>) : DialogClass(
        openConditions = OpenCondition.FirstStart,
        priority = DialogPriority.NORMAL,
        shownOnActivity = ActivityEnum.SPLASH
    )
}
