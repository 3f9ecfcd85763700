/*
 * A contract for blocks carrying a content URL, which ContentBlockBanner implements.
 */
package ru.calvovel.android.shared.homepage.domain.models

interface BlockWithContentUrl {
    val contentUrl: String
}
