/*
 * Rebill case that carries no data and restores as its one shared instance after parcelling.
 */
package ru.calvovel.android.core.models.purchase

import kotlinx.parcelize.Parcelize

@Parcelize
object AnotherCard : Rebill()
