/*
 * Immutable value pairing a display name with a URL string.
 */
package ru.calvovel.android.core.models

data class AuthorSocialDomain(
    val name: String,
    val url: String
)
