package ru.calvovel.android.slider.view

/**
 * NB this class is not type-safe, but if it used in the proper way the result will be safe.
 */
@Suppress("UNCHECKED_CAST")
internal class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x2(
    val function: Function1<*, Any>,
    val list: List<Any?>,
) : (Int) -> Any {
    /**
     * The cast is unchecked; list elements must match the function's parameter type or invoke
     * throws at runtime.
     */
    override fun invoke(index: Int): Any {
        return (function as Function1<Any?, Any>).invoke(list[index])
    }
}
