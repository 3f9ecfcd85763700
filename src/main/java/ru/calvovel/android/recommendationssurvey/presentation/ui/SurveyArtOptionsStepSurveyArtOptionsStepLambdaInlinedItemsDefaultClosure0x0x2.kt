package ru.calvovel.android.recommendationssurvey.presentation.ui

// Maps an item index to the key of the item at that position.
class SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x2(
    private val keyOf: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must be within items. Whatever keyOf returns is used as the key for that position.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyOf(item)
    }
}
