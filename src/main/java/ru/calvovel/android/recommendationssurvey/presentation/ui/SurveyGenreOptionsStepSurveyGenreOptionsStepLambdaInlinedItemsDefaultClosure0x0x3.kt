package ru.calvovel.android.recommendationssurvey.presentation.ui

// Maps an item index to the content type of the genre group at that position.
class SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
