package ru.calvovel.android.network.foundation.models.author

import java.util.Locale

import ru.calvovel.android.core.models.Author

/**
 * Builds the core Author model; the photo URL is the web domain plus imageUrl.
 */
fun AuthorFoundation.toAuthor(webDomain: String?): Author {
    var mWebDomain = webDomain
    val id = id
    val name = fullName
    val fullHuman = fullRodit
    val photoUrl = imageUrl
    // When the domain ends with a slash and the photo path starts with one, the domain's trailing
    // slash is dropped so the joined URL has a single slash.
    if (mWebDomain?.endsWith("/") == true && photoUrl?.startsWith("/") == true) {
        mWebDomain = mWebDomain.substring(0, mWebDomain.length - 1)
    }
    // A missing photo URL gives an empty path; a missing domain leaves the photo URL as it is.
    val path = if (photoUrl == null) "" else String.format(Locale.getDefault(), "%s%s", mWebDomain.orEmpty(), photoUrl)
    val desc = aboutAuthorHtml
    return Author(
        id, name, fullHuman, totalFollowers, Author.TYPE_AUTHOR, path,
        desc, artsCount, seriesCount
    )
}
