package ru.calvovel.recommendations.domain.models

/** The kind of a recommendation block: books, genres and tags, persons or series. */
enum class RecommendationType {
    ART,
    GENRE,
    PERSON,
    SEQUENCE,
    UNKNOWN
}
