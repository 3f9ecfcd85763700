/*
 * Singleton TitleOrderDoneItem subclass; only its type distinguishes it from other titles.
 */
package ru.calvovel.android.ui.purchase.done

object MultipleTextBooksOrderDoneItem : TitleOrderDoneItem()
