/*
 * Holds the analytics parameter key name used for a book's art type.
 */
package ru.calvovel.android.bookcard.domain.analytics

object BookCardDefaultParamNames{
    const val ART_TYPE = "art_type"
}
