/*
 * Maps a network author model to the core Author, joining the web domain and the relative image
 * path into one cover url.
 */
package ru.calvovel.android.shared.author.data

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.network.foundation.models.author.AuthorFoundation
import java.util.Locale

fun AuthorFoundation.toAuthor(webDomain: String?): Author {
    val id = id
    val name = fullName
    val fullFio = fullRodit
    var domain = webDomain
    val cover = imageUrl
    // Drops one trailing slash from the domain when the cover also starts with one, e.g. "d/" plus
    // "/a.jpg" gives "d/a.jpg"; only one character is removed.
    if (((domain?.endsWith("/") == true) && (cover?.startsWith("/") == true))) {
        domain = domain.substring(0, domain.length - 1)
    }
    // A missing cover gives an empty url; a missing domain leaves the cover as it is.
    val fullUrl = if (cover == null) "" else String.format(Locale.getDefault(),"%s%s", domain.orEmpty(), cover)
    val description = this.aboutAuthorHtml
    val countBooks = this.artsCount
    val countCycles = this.seriesCount

    return Author(
        id = id,
        name = name,
        fullFio = fullFio,
        img = fullUrl,
        description = description,
        countBooks = countBooks,
        countCycles = countCycles,
    )
}
