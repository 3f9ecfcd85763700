/*
 * Converts an AuthorDomain into a PersonItem for the meta-info row. It turns the id into a string
 * and copies the image url, full name and type.
 */
@file:JvmName("ExtraMetaInfoItemKt")

package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

import ru.calvovel.android.core.models.AuthorDomain

fun personItemFromAuthorDomain(authorDomain: AuthorDomain): PersonItem {
    return PersonItem(
        id = authorDomain.id.toString(),
        url = authorDomain.imageUrl,
        name = authorDomain.fullName,
        type = authorDomain.type
    )
}
