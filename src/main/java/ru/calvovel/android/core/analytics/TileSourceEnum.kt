package ru.calvovel.android.core.analytics

/**
 * Fixed tile sources; the value is the name sent with tile analytics events.
 */
enum class TileSourceEnum(override val value: String) : TileSource {
    ARCHIVE("archive"),
    BELVEREX_SET("belverex_set"),
    BY_LIBRARY("by_library"),
    BY_SUBSCRIPTION("by_subscription"),
    CLOUD("cloud"),
    DOWNLOADED("downloaded"),
    LISTS("lists"),
    MY_BOOKS("my_books"),
    POSTPONED("postponed"),
    READ("read"),
    READ_LISTEN_BOOK("read_listen_book"),
    RECOMMENDATIONS("recommendations"),
    SIMILAR_ARTS("similar_arts"),
    TAG_ARTS("tag_arts"),
}
