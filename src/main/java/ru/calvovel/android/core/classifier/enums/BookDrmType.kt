/*
 * Maps integer DRM codes to enum entries; isThisType compares one entry's code with a raw value.
 */
package ru.calvovel.android.core.classifier.enums

const val DRM_TYPE_NO = 0
const val DRM_TYPE_SOFT = 1
const val DRM_TYPE_HARD = 2
const val DRM_TYPE_LITRES = 3

/** A book's DRM kind, by its code. */
enum class BookDrmType(val code: Int) {
    NO(DRM_TYPE_NO),
    SOFT(DRM_TYPE_SOFT),
    HARD(DRM_TYPE_HARD),
    LITRES(DRM_TYPE_LITRES);

    fun isThisType(drmType: Int): Boolean = code == drmType
}
