/*
 * Default authentication country, as a region code and its numeric calling code.
 */
package ru.calvovel.android.core.models.auth

const val DEFAULT_AUTH_COUNTRY = "RU"
const val DEFAULT_AUTH_COUNTRY_CODE = 7
