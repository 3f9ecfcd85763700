/*
 * Converts author records between network models and the app's core author models, building full
 * image URLs along the way. Network authors get their relative image path joined onto a domain by
 * generateAuthorImageUrl. Author and AuthorDomain convert into each other. Short authors take
 * their image from the avatar use case instead.
 */
package ru.calvovel.android.shared.author.data

import java.util.Locale
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.models.AuthorSocialDomain
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.core.models.SocialNetwork
import ru.calvovel.android.network.foundation.models.author.AuthorFoundation
import ru.calvovel.android.network.foundation.models.author.authorshort.AuthorShort
import ru.calvovel.android.network.foundation.models.common.AuthorShortDto
import ru.calvovel.android.network.foundation.models.common.toLocalRoleType
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

/**
 * Adds no separator of its own and drops one slash only when the domain ends with "/" and the path
 * starts with "/": "x/" and "/a.jpg" give "x/a.jpg", but "x" and "a.jpg" give "xa.jpg".
 */
fun generateAuthorImageUrl(webDomain: String?, endPart: String?):String {
    // Avoid a double slash where the domain ends and the path begins with "/"
    val domain = if (webDomain != null && webDomain.endsWith("/") && endPart != null && endPart.startsWith("/")) {
        webDomain.substring(0, webDomain.length - 1)
    } else {
        webDomain
    }
    return String.format(Locale.getDefault(), "%s%s", domain, endPart)
}

fun AuthorFoundation.toAuthor(webDomain: String?): Author = Author(
    id,
    fullName,
    fullRodit,
    totalFollowers,
    role.toLocalRoleType(),
    imageUrl?.let { url ->
        generateAuthorImageUrl(webDomain, url)
    },
    aboutAuthorHtml,
    artsCount,
    seriesCount
)

fun AuthorFoundation.toAuthorDomain(webDomain: String?) = AuthorDomain(
    id = id,
    fullName = fullName,
    fullRodit = fullRodit,
    totalFollowers = totalFollowers,
    imageUrl = imageUrl?.let { url ->
        generateAuthorImageUrl(webDomain, url)
    },
    type = role.toLocalRoleType(),
    artsCount = artsCount,
    seriesCount = seriesCount,
    aboutAuthorHtml = aboutAuthorHtml,
    isSubscribed = isSubscribed,
    authorSocialsUrls = authorSocials?.mapNotNull { dto ->
        val authorSocial = AuthorSocialDomain(
            name = dto.name,
            url = dto.url
        )
        // Socials whose name SocialNetwork.fromName does not recognise become null and are dropped
        // by mapNotNull, so only pairs with a known network remain.
        val socialNetwork = SocialNetwork.fromName(authorSocial.name)
        socialNetwork?.let { authorSocial to it }
    }
)

/**
 * A catalitId that is not a whole number, such as "abc", falls back to id 0.
 */
fun Author.toSequenceAuthorDomain() = SequenceAuthorDomain(
    id = catalitId.toIntOrNull() ?: 0,
    fullName = fullName,
    imageUrl = url
)

fun AuthorDomain.toAuthor() = Author(
    id,
    fullName,
    fullRodit,
    totalFollowers,
    type,
    imageUrl,
    aboutAuthorHtml,
    artsCount,
    seriesCount
)

/**
 * Subscription state and social links are set to null here, and description fills aboutAuthorHtml.
 */
fun Author.toAuthorDomain() = AuthorDomain(
    id = catalitId.toIntOrNull() ?: 0,
    fullName = fullName,
    fullRodit = fullRodit,
    totalFollowers = totalFollowers,
    imageUrl = url,
    type = type,
    artsCount = artsCount,
    seriesCount = seriesCount,
    aboutAuthorHtml = description,
    isSubscribed = null,
    authorSocialsUrls = null
)

/**
 * Joins the image path onto a fixed domain instead of taking one from the caller.
 */
fun AuthorShortDto.toAuthor() = Author(
    id.toString(),
    fullName,
    imageUrl?.let { url -> generateAuthorImageUrl("https://cdn.books.example", url) }
)

/**
 * The image is built from the id by the use case, with 100 as its second argument.
 */
fun AuthorShort.toAuthorDomain(generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase): AuthorShortDomain {
    return AuthorShortDomain(
        id = id,
        fullName = fullName,
        imageUrl = generateAuthorAvatarByIdUseCase.invoke(id.toString(), 100),
        totalFollowers = totalFollowers
    )
}
