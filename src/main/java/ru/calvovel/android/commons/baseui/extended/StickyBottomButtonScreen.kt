/*
 * Lets a screen report the height of its sticky bottom button.
 */
package ru.calvovel.android.commons.baseui.extended

interface StickyBottomButtonScreen {

    fun getStickyBottomButtonHeight(): Int
}
