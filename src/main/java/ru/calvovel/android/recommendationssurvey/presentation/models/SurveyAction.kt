/*
 * Closed set of one-off screen outcomes: close, start auth, or open recommendations.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

sealed interface SurveyAction {
    data object Close : SurveyAction

    data object StartAuth : SurveyAction

    data object OpenRecommendationsList : SurveyAction
}
