/*
 * Turns a list index into a result: it looks up the element at that position in items and returns
 * what function gives for it.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

class ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsDefaultClosure4x0x2(
    val function: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Any?, Any?> {


    override fun invoke(index: Any?): Any? {
        // index must be a Number; its Int value must lie within 0 until items.size, or get throws.
        val item = items.get((index as Number).toInt())
        return function.invoke(item)
    }

}
