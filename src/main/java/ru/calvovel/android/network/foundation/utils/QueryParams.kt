/*
 * Name of the sort query parameter and the two values it takes.
 */
package ru.calvovel.android.network.foundation.utils

const val ART_SORT_TYPE_PARAM: String = "o"
const val ART_SORT_TYPE_NEW: String = "new"
const val ART_SORT_TYPE_POPULAR: String = "popular"
