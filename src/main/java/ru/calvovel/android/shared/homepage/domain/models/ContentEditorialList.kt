/*
 * Content implementation carrying only a contentUrl, so two instances are equal exactly when their
 * URLs match.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentEditorialList(
    val contentUrl: String,
) : Content
