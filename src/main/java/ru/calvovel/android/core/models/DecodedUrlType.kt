package ru.calvovel.android.core.models

/**
 * What a decoded link points at; UNSUPPORTED is a kind the app does not open.
 */
enum class DecodedUrlType {
    ART,
    PUBLISHER,
    SERIES,
    PERSON,
    COLLECTION,
    UNSUPPORTED,
}
