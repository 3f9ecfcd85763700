/*
 * A content kind holding just a URL, which is compared by data-class equality.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentArtList(val contentUrl: String) : Content
