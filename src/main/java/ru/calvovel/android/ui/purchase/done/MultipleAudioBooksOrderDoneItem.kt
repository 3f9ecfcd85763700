/*
 * Singleton TitleOrderDoneItem subclass; it adds no fields or behaviour of its own.
 */
package ru.calvovel.android.ui.purchase.done

object MultipleAudioBooksOrderDoneItem : TitleOrderDoneItem()
