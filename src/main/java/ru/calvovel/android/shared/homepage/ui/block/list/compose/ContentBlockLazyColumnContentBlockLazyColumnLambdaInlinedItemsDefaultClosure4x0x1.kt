/*
 * An object whose invoke ignores its argument and always returns null.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

object ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsDefaultClosure4x0x1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
