/*
 * Builds an author avatar URL by splitting the zero-padded id into four two-character directory
 * segments, then appending a file name with a size suffix.
 */
package ru.calvovel.android.shared.author.domain

class GenerateAuthorAvatarByIdUseCase {

    companion object {
        const val CHAR_FOR_PAD = '0'
        const val DEFAULT_AVATAR_SIZE = 50
        const val BASE_AUTHOR_AVATAR_URL = "https://cdn.bookstore.example/pub/authors/1"
    }

    operator fun invoke(
        authorId: String,
        avatarSize: Int = DEFAULT_AVATAR_SIZE
    ): String {
        // Padding to 10 and then taking 8 always leaves 8 characters, which keeps the substrings
        // below in range; ids longer than 10 characters keep only their first 8.
        val baseAuthorId = authorId
            .padStart(10, CHAR_FOR_PAD)
            .take(8)

        val part1 = baseAuthorId.take(2)
        val part2 = baseAuthorId.substring(2, 4)
        val part3 = baseAuthorId.substring(4, 6)
        val part4 = baseAuthorId.substring(6, 8)

        // For example, id 12345 gives segments 00, 00, 01, 23 and the file name 00012345_50.jpg.
        return buildString {
            append(BASE_AUTHOR_AVATAR_URL)
            append(part1)
            append("/")
            append(part2)
            append("/")
            append(part3)
            append("/")
            append(part4)
            append("/")
            append(authorId.padStart(8, CHAR_FOR_PAD))
            append("_$avatarSize")
            append(".jpg")
        }
    }

}
