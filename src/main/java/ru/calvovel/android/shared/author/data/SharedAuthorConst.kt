/*
 * Holds one compile-time URL constant that is visible only inside its module.
 */
package ru.calvovel.android.shared.author.data

internal object SharedAuthorConst {
    const val AUTHOR_IMAGE_BASE_URL: String = "https://cdn.bookshelf.example"
}
