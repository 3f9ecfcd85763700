/*
 * Treats a book id as an epub custom id only when it equals -2.
 */
package ru.calvovel.android.utils

import ru.calvovel.android.store.di.UpSaleDependencyProvider

class UpSaleDependencyProviderImpl : UpSaleDependencyProvider {
    override fun isEpubCustomId(bookId: Long): Boolean {
        return -2L == bookId
    }
}
