/*
 * Replaces the stored library rows with the user's libraries on the IO dispatcher: it deletes
 * every row, then inserts or updates each library. SQL failures are logged instead of thrown, and
 * only a delete failure also goes to Crashlytics as a non-fatal.
 */
package ru.calvovel.android.account.domain.library

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Library
import ru.calvovel.android.core.models.User
import ru.calvovel.android.logger.Logger

class UpdateLibrariesUserUseCase (
    private val libraryDao: Dao<Library, Long>,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics

){
    suspend operator fun invoke(user: User) {
        // A null list returns before any database work, but an empty list still clears the table.
        val libraryList = user.getLibraries() ?: return
        withContext(coroutineDispatcherProvider.io()) {
            try {
                libraryDao.deleteBuilder().delete()
                logger.d("Success deleting libraries from db")
            } catch (e: SQLException) {
                logger.d(e, "Error deleting libraries from db")
                firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                firebaseCrashlytics.recordException(RuntimeException(e))
            }
            // This runs even after a failed delete, so old rows may stay and be updated in place.
            try {
                // An SQLException ends the loop, so the libraries after the failing one are not
                // written.
                for (library in libraryList) {
                    libraryDao.createOrUpdate(library)
                }
            } catch (e: SQLException) {
                logger.e(e, "Error on Library table update")
            }
        }
    }


    /**
     *
     * @deprecated Use suspend version
     */
    @Deprecated(
        message = "Use suspend version",
        replaceWith = ReplaceWith("invoke(user)")
    )
    /**
     * Blocks the calling thread until the suspend version completes, for callers that cannot
     * suspend.
     */
    fun invokeJava(user: User) {
        runBlocking { invoke(user) }
    }

}
