package ru.calvovel.search.domain.models

/** A kind of search result that a search request asks for; the request sends it in lower case. */
enum class SearchType {
    TEXT,
    AUDIO,
    PERSON,
    SERIES,
    GENRE,
    TAG,
    PODCAST_EPISODE,
    PODCAST,
    WEBTOON,
    COLLECTION;

    override fun toString(): String = name.lowercase()
}
