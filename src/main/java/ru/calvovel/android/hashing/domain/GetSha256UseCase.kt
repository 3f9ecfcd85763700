/*
 * Thin wrapper that returns the sha256 of the input string.
 */
package ru.calvovel.android.hashing.domain

import ru.calvovel.android.hashing.internal.sha256

class GetSha256UseCase {
    operator fun invoke(input: String) = sha256(input)
}
