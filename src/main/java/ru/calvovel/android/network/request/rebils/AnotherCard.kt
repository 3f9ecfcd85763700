/*
 * Singleton Rebill case with no data, unlike CardRebill.
 */
package ru.calvovel.android.network.request.rebils

object AnotherCard : Rebill()
