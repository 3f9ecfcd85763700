package ru.calvovel.android.bookcard.domain.usecase

/**
 * Use case to generate an authors avatar url using their id
 */
internal class GenerateAuthorAvatarByIdUseCase {
    /**
     * Generates the URL string for the author avatar by ID.
     *
     * @param authorId The unique identifier for the author. It should be a string representing the ID.
     * @param avatarSize The size of the avatar image in pixels. The default value is `DEFAULT_AVATAR_SIZE`.
     * @return The URL string for the author's avatar image.
     */
    @Suppress("MagicNumber")
    operator fun invoke(authorId: String, avatarSize: Int = DEFAULT_AVATAR_SIZE): String {
        // Pads to ten digits and keeps the first eight, so the last two digits of the padded id
        // never reach the folders. For example, "12345" becomes "0000012345" and then "00000123".
        val id = authorId.padStart(10, CHAR_FOR_PAD).take(8)
        val subId0 = id.take(2)
        val subId1 = id.substring(2, 4)
        val subId2 = id.substring(4, 6)
        val subId3 = id.substring(6, 8)
        // With "12345" this gives "00/00/01/23/". Ids longer than ten characters are not padded,
        // so only their first eight characters are used.
        val avatarUrlPart =
            buildString {
                append(subId0)
                append("/")
                append(subId1)
                append("/$subId2")
                append("/$subId3")
                append("/")
            }
        // The file name pads to eight digits instead, so "12345" ends as "00012345_50.jpg".
        return "$BASE_AUTHOR_AVATAR_URL$avatarUrlPart${authorId.padStart(8, CHAR_FOR_PAD)}" +
            "_$avatarSize.jpg"
    }

    companion object {
        const val CHAR_FOR_PAD = '0'
        const val BASE_AUTHOR_AVATAR_URL = "https://www.books.example/static/authors/1"
        const val DEFAULT_AVATAR_SIZE = 50
    }
}
