/*
 * Adapts a per-item content-type function to take a list index, calling contentType(list[index]).
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

internal fun ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x3(
    contentType: (Any?) -> Any?,
    list: List<Any?>
): (Int) -> Any? = { contentType(list[it]) }
