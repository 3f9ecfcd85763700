package ru.calvovel.android.recommendationssurvey.presentation.ui

// Maps an item index to the content type of the item at that position.
class SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x4(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be within items. Whatever contentTypeOf returns for that item becomes its
     * content type.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentTypeOf(item)
    }
}
