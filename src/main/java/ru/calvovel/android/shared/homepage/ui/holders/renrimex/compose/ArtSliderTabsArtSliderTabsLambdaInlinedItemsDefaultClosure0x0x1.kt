package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

/**
 * Тип содержимого по умолчанию: у всех элементов одинаковый.
 */
object ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Nothing? {

    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
