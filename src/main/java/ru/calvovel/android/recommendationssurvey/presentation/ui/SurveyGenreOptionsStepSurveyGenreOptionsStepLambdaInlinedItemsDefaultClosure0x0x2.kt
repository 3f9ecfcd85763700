package ru.calvovel.android.recommendationssurvey.presentation.ui

// Maps an item index to the key of the genre group at that position.
class SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x2(
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = keyOf(items[index]) as Any
}
