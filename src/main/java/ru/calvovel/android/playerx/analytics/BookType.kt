/*
 * Closed set of book kinds for analytics; each singleton's toString gives its lowercase label, for
 * example Podcasts gives "podcast".
 */
package ru.calvovel.android.playerx.analytics

sealed class BookType {
    object Audio: BookType() {
        override fun toString(): String = "audio"
    }

    object Podcasts: BookType() {
        override fun toString(): String = "podcast"
    }

    object Draft: BookType() {
        override fun toString(): String = "draft"
    }

    object Unknown: BookType() {
        override fun toString(): String = "unknown"
    }
}
