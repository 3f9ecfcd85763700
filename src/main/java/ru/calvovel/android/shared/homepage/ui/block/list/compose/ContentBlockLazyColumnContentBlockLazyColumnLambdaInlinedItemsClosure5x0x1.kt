/*
 * Maps a list position to transform's result for that element, so index 2 yields
 * transform(items[2]); an out-of-range index throws.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

class ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsClosure5x0x1(val transform: Function1<*, Any>, val items: List<*>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val obj = items[index]
        @Suppress("UNCHECKED_CAST")
        return (transform as Function1<Any?, Any>)(obj)
    }
}
