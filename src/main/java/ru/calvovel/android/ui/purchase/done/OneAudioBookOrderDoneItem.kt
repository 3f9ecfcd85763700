/*
 * Singleton TitleOrderDoneItem subclass with no payload, shared by every use.
 */
package ru.calvovel.android.ui.purchase.done

object OneAudioBookOrderDoneItem : TitleOrderDoneItem()
