/*
 * Declares a hash of a book id and a time, returned as a string.
 */
package ru.calvovel.android.playerx.interaction.dependency

interface CryptoDependency {
    @Deprecated(message = "Use GetMd5UseCase instead!")
    fun getMD5Hash(bookId: Long, time: Long): String
}
