/*
 * Function object that maps any item to null, ignoring its argument.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

object ContentLayoutContentLayoutLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
