package ru.calvovel.android.shared.homepage.analytic

/**
 * Parameter keys for screen and selection, used by the event sender.
 */
object BookFinderQuizSliderAnalyticsParams {
        const val PARAM_SCREEN = "screen"
        const val PARAM_SELECTION = "selection"
}
