/*
 * Builds a RebillInfo from a CardRebill's id, userServiceId, brand and paymentServiceId.
 */
@file:JvmName("RebillInfoKt")

package ru.calvovel.android.core.models.purchase

fun CardRebill.toRebillInfo(): RebillInfo = RebillInfo(id, userServiceId, brand, paymentServiceId)
