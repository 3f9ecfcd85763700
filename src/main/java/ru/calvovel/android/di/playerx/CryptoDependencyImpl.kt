package ru.calvovel.android.di.playerx

import ru.calvovel.android.core.domain.GetMd5UseCase
import ru.calvovel.android.playerx.interaction.dependency.CryptoDependency

/** The player's crypto dependency: the hash of a book id and a time, taken from the MD5 use case. */
class CryptoDependencyImpl(
    private val getMd5UseCase: GetMd5UseCase,
) : CryptoDependency {

    @Deprecated(message = "Use GetMd5UseCase instead!")
    override fun getMD5Hash(bookId: Long, time: Long): String = getMd5UseCase(bookId, time)
}
