package ru.calvovel.android.paywall.ui.screens

/**
 * Index lambda for LazyListScope.items.
 *
 * Applies the wrapped function to the list element at the given index.
 */
class SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x2(
    val function: Function1<Any?, Any?>,
    val list: List<*>
) : Function1<Int, Any?> {
    /**
     * The index must be in the list's range; list[index] throws for an out-of-range index, so the
     * list must not shrink after the item count is taken.
     */
    override operator fun invoke(index: Int): Any? {
        val item = list[index]
        return function(item)
    }
}
