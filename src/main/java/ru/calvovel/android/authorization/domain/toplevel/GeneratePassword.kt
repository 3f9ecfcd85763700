/*
 * Returns the first six characters of the MD5 string that GetMd5FromStringUseCase yields for the
 * given login.
 */
package ru.calvovel.android.authorization.domain.toplevel

import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase

internal fun generatePassword(
    email: String,
    getMd5FromStringUseCase: GetMd5FromStringUseCase,
): String = getMd5FromStringUseCase.invoke(email).let {
    it.substring(0, 6)
}
