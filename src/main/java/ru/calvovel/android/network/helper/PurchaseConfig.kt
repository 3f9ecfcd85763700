/*
 * String keys that name the Sberbank purchase callback and its result.
 */
package ru.calvovel.android.network.helper

const val SBERBANK_CALLBACK = "sberbank_callback"
const val SBER_PURCHASE_RESULT = "sberbank_result"
