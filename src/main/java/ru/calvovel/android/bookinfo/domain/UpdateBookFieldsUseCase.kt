package ru.calvovel.android.bookinfo.domain

import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider

/**
 * Use case for update book fields
 */
class UpdateBookFieldsUseCase(
    private val bookRepository: BookRepository,
    private val applicationScopeProvider: ApplicationScopeProvider
) {
    /**
     * Suspends until the repository has written the given columns for this art; caller's coroutine
     * owns cancellation.
     */
    suspend operator fun invoke(
        artId: Long,
        mapColumnsWithValues: Map<String, Any>
    ) {
        bookRepository.updateArtFields(artId = artId, mapColumnsWithValues = mapColumnsWithValues)
    }

    /**
     * Update book fields asynchronously, so can be used by Java-classes
     *
     * @param artIdList [List<Long>] list of arts for updating
     * @param mapColumnsWithValues [Map<String, Any>] map of column with values to update
     */
    @Deprecated("Only for Java-calls")
    fun invokeAsyncFromJava(
        artIdList: List<Long>,
        mapColumnsWithValues: Map<String, Any>
    ) {
        // Runs in the application scope, so the update outlives the calling screen and the Java
        // caller gets no completion signal or error.
        applicationScopeProvider.applicationScope.launch {
            // Arts are updated one after another, each with the same column map; an empty list
            // does nothing.
            artIdList.forEach { artId ->
                invoke(artId = artId, mapColumnsWithValues = mapColumnsWithValues)
            }
        }
    }
}
