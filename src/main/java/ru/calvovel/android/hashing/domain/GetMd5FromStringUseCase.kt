package ru.calvovel.android.hashing.domain

import ru.calvovel.android.hashing.internal.md5

/**
 * для вычисления MD5-хэша конкретно по строке,
 * без логики добавления соли
 */
class GetMd5FromStringUseCase {

    /**
     * Hashes the input as is, with no salt added.
     */
    operator fun invoke(input: String): String {
        return md5(input)
    }
}
