package ru.calvovel.android.shared.homepage.analytic

/**
 * Fixed string values for quiz slider analytics parameters. The event sender class does not refer
 * to any of them.
 */
object BookFinderQuizSliderAnalyticsParamValues {
        const val VALUE_TIME = "time"
        const val VALUE_PLOT = "plot"
        const val VALUE_FORMAT = "format"
        const val VALUE_MORE_DETAILS = "more_details"
        const val VALUE_RECOMMENDED_ART = "recommended_art"
        const val VALUE_ANSWER_AGAIN = "answer_again"
}
