/*
 * Supplies the fixed country code used as the default authorization country.
 */
package ru.calvovel.android.auth.core.models

val defaultAuthCountry: String
    get() = "RU"
