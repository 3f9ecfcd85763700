/*
 * Shared string constants naming the query fields of art list requests.
 */
package ru.calvovel.android.foundation.booklist.domain.model

const val FIELD_ART_TYPE = "art_types"
const val FIELD_ART_GROUP = "art_groups"
const val FIELD_LIMIT = "limit"
const val FIELD_ORDER = "o"
