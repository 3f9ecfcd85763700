/*
 * Singleton function that ignores its argument and returns null for every item.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

object InfoForLoginLayoutShowDataLayoutLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any) -> Any? {
    override fun invoke(item: Any): Any? {
        return null
    }
}
