/*
 * Function object that ignores its argument and always returns null.
 */
package ru.calvovel.android.slider.view

@Suppress("UNCHECKED_CAST")
internal object HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
