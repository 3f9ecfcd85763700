/*
 * Same index-to-item adapter as its sibling: list[index] is looked up and handed to function,
 * whose result is returned as is.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

class InfoForLoginLayoutShowDataLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(val function: (SocnetItem) -> Any?, val list: List<SocnetItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes throw here, never reaching function.
        return this.function.invoke(list.get(index))
    }
}
