/*
 * Derives a password from the first six characters of the email's MD5 string.
 */
package ru.calvovel.android.auth.domain.toplevel

import ru.calvovel.android.core.security.CryptoUtils

fun generatePassword(email: String) = CryptoUtils.getMd5(email).substring(0, 6)
