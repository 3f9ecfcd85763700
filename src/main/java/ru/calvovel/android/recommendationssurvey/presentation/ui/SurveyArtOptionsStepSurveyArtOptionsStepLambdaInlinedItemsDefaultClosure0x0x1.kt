package ru.calvovel.android.recommendationssurvey.presentation.ui

// Default content type: the same (null) for every item.
object SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Any? {
    /**
     * A single shared content type lets any composed cell be reused for any option.
     */
    override fun invoke(item: Any?): Any? = null
}
