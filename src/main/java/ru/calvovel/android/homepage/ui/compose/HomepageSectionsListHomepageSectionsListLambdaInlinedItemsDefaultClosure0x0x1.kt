package ru.calvovel.android.homepage.ui.compose

// Default content type: every item has none.
object HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Any? {
    /**
     * Returning null for every item puts all items under the same content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
