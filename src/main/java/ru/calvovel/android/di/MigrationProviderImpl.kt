/*
 * Implements MigrationProvider's blocking methods on top of suspend use cases. Credential reads
 * and writes wrap those use cases in runBlocking, the fragment check tests whether a path exists
 * on disk, and the brand config is passed straight through.
 */
package ru.calvovel.android.di

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.di.DefaultBrandConfigProvider
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.downloader.generators.BookDirectoryProvider

@StabilityInferred(parameters = 0)
internal class MigrationProviderImpl(
    private val bookDirectoryProvider: BookDirectoryProvider,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
    private val getUserAuthCredentials: GetUserCredentialsUseCase,
    private val defaultBrandConfigProvider: DefaultBrandConfigProvider,
) : MigrationProvider {

    override fun createUserAuthCredentialsFromMigration(userAuthCredentials: UserAuthCredentials) {
        // runBlocking blocks the calling thread until the update completes, and any exception
        // thrown by the use case propagates to the caller.
        runBlocking {
            updateUserAuthCredentialsUseCase(userAuthCredentials)
        }
    }

    override fun getCurrentAuthCredentials(): UserAuthCredentials? {
        return runBlocking {
            // A null from the use case is returned as is.
            getUserAuthCredentials()
        }
    }

    override fun isDownloadedBookFragment(bookId: Long): Boolean {
        val bookDirPath = bookDirectoryProvider.getFragmentDirectory(bookId)
        // exists() is true if anything, file or directory, is at that path and false if nothing
        // is; for example, a present directory for book 42 gives true.
        return File(bookDirPath).exists()
    }

    override fun provideDefaultBrandConfig(): String {
        return defaultBrandConfigProvider.provideDefaultBrandConfig()
    }

}
