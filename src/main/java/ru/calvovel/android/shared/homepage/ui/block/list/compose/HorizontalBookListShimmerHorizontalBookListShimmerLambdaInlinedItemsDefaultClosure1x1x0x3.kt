/*
 * Turns a function over list elements into a function of an index: each call reads items[index]
 * and passes that element to the function.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import kotlin.jvm.functions.Function1

internal class HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x3<T>(
    private val function: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws before the function runs.
        return function.invoke(items.get(index))
    }
}
