/*
 * Builds the parameter maps for the quiz slider's two analytics events and passes each one to the
 * analytics manager: a click event that carries the chosen option, and a screen-show event that
 * does not. Both methods share the same base keys and strip emojis from the showcase title and
 * name. They add optional keys only for non-null values. The only state is the injected manager,
 * so the methods can be called in any order.
 */
package ru.calvovel.android.shared.homepage.analytic

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.extensions.removeEmojis
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsEvents.EVENT_LIGHT_ONBOARDING_CLICK
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsEvents.EVENT_LIGHT_ONBOARDING_SCREEN_SHOW
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsParams.PARAM_SCREEN
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalyticsParams.PARAM_SELECTION

class BookFinderQuizSliderAnalytics(
            val analyticManager: AnalyticManager,
)  {
        suspend fun sendQuizOptionSelectedEvent(
                sourceInternal: SourceInternal,
                vitrinaTitle: String,
                vitrinaName: String,
                screen: String,
                selection: String,
                artId: Long?,
                artLabel: String?
        ) {
                // The map is mutable because the optional id and art_label keys are added below.
                // Emojis are stripped from the selection but not from the screen value or the art
                // label.
                val params = mutableMapOf(
                        "source_internal" to sourceInternal.nameParam,
                        "vitrina_title" to vitrinaTitle.removeEmojis(),
                        "vitrina_name" to vitrinaName.removeEmojis(),
                        PARAM_SCREEN to screen,
                        PARAM_SELECTION to selection.removeEmojis(),
                )

                // A null artId leaves out the id key instead of sending an empty value. For
                // example, artId 42 becomes id = "42".
                if (artId != null) {
                        params["id"] = artId.toString()
                }

                if (artLabel != null) {
                        params["art_label"] = artLabel
                }

                analyticManager.trackEvent(EVENT_LIGHT_ONBOARDING_CLICK,
                        params)
         }

         suspend fun sendQuizPageViewEvent(
                 sourceInternal: SourceInternal,
                 vitrinaTitle: String,
                 vitrinaName: String,
                 screen: String,
                 artId: Long?
         ) {
                 // The map is typed as String to Any, unlike the inferred map in the click method.
                 // A page view has no selection or art_label key.
                 val params = mutableMapOf<String, Any>(
                         "source_internal" to sourceInternal.nameParam,
                         "vitrina_title" to vitrinaTitle.removeEmojis(),
                         "vitrina_name" to vitrinaName.removeEmojis(),
                         PARAM_SCREEN to screen
                 )

                 if (artId != null) {
                         params["id"] = artId.toString()
                 }

                 analyticManager.trackEvent(EVENT_LIGHT_ONBOARDING_SCREEN_SHOW, params)
         }
}
