/*
 * Singleton TitleOrderDoneItem subclass that carries no data of its own.
 */
package ru.calvovel.android.ui.purchase.done

object MixedBooksOrderDoneItem : TitleOrderDoneItem()
