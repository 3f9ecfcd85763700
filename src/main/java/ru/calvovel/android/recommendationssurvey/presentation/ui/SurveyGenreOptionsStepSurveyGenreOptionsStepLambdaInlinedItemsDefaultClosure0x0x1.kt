package ru.calvovel.android.recommendationssurvey.presentation.ui

// Default content type: the same (null) for every genre group.
object SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
