/*
 * Declares what migrations need from the host: a default brand config string, whether a book id is
 * a downloaded fragment, and reading or creating user auth credentials. The two credential calls
 * are deprecated as blocking and meant for migration only.
 */
package ru.calvovel.android.core.db

import ru.calvovel.android.core.models.UserAuthCredentials

interface MigrationProvider {
    fun provideDefaultBrandConfig(): String
    fun isDownloadedBookFragment(bookId: Long): Boolean

    @Deprecated("Внутри runBlocking. Используется только для миграции")
    fun getCurrentAuthCredentials(): UserAuthCredentials?

    @Deprecated("Внутри runBlocking. Используется только для миграции")
    fun createUserAuthCredentialsFromMigration(userAuthCredentials: UserAuthCredentials)
}
