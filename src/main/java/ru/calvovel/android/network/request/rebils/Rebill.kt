/*
 * Sealed base type shared by CardRebill and the AnotherCard object.
 */
package ru.calvovel.android.network.request.rebils

sealed class Rebill
