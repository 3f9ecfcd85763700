/*
 * The Russian phone code, held as an Int like CountryModel.phoneCode.
 */
@file:JvmName("CountryModelKt")

package ru.calvovel.android.authorization.domain

const val RUSSIAN_COUNTRY_CODE = 7
