/*
 * Turns a function over SocnetItem into one over positions, by fetching list[index] and passing
 * that item to function.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

class InfoForLoginLayoutShowDataLayoutLambdaInlinedItemsDefaultClosure0x0x0x2(val function: (SocnetItem) -> Any?, val list: List<SocnetItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside list's range throws from list.get before function runs.
        return this.function.invoke(list.get(index))
    }
}
