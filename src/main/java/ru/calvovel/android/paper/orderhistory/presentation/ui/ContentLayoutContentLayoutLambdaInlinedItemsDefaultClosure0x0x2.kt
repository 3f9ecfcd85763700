/*
 * Turns a per-item key function into a per-index one by calling key(list[index]); an index outside
 * the list throws.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

internal fun ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x2(
    key: ((Any?) -> Any?),
    list: List<Any?>
): (Int) -> Any? = { key(list[it]) }
