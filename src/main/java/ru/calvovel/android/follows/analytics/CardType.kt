/*
 * Defines a closed set of card kinds as data objects under one sealed parent, so a `when` over
 * CardType can list every kind without an else branch. Each object overrides toString to return a
 * fixed lowercase label.
 */
package ru.calvovel.android.follows.analytics

/**
 * Because each label comes from an overridden toString, string templates and toString calls give
 * "author" rather than the data object's default name "Author".
 */
internal sealed class CardType {

    data object Author : CardType() {
        override fun toString(): String = "author"
    }

    data object Book : CardType() {
        override fun toString(): String = "book"
    }

    data object Translator : CardType() {
        override fun toString(): String = "translator"
    }

    data object Reader : CardType() {
        override fun toString(): String = "reader"
    }

    data object Draft : CardType() {
        override fun toString(): String = "draft"
    }

    data object Podcast : CardType() {
        override fun toString(): String = "podcast"
    }

    data object Artist : CardType() {
        override fun toString(): String = "artist"
    }

    data object Webtoon : CardType() {
        override fun toString(): String = "webtoon"
    }
}
