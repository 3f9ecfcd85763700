package ru.calvovel.android.filters.presentation.languages

// Default content type of the languages list: no type for any item.
object FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x1 : (Any?) -> Void? {
    /**
     * Returning null for every item gives all rows the same content type.
     */
    override fun invoke(item: Any?): Void? = null
}
