/*
 * Plain value holder for an FAQ entry's name, details and header flag.
 */
package ru.calvovel.android.models

data class FAQItem(
    val name: String,
    val detailsInfo: String,
    val header: Boolean,
)
