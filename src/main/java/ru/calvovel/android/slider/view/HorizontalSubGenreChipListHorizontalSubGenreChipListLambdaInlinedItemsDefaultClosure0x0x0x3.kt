package ru.calvovel.android.slider.view

/**
 * NB this class is not type-safe, but if it used in the proper way the result will be safe.
 */
@Suppress("UNCHECKED_CAST")
internal class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x3(
    val function: Function1<*, Any>,
    val list: List<Any?>,
) : (Int) -> Any {
    /**
     * Same contract as the sibling class: an index outside the list throws, and elements must fit
     * the function's input type.
     */
    override fun invoke(index: Int): Any {
        return (function as Function1<Any?, Any>).invoke(list[index])
    }
}
