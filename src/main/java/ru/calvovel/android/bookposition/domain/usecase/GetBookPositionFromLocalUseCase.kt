/*
 * Reads the locally stored book position for an art id. Suspending callers get the domain model
 * directly, while Java callers get a blocking call whose result is mapped to a SelectionNote.
 */
package ru.calvovel.android.bookposition.domain.usecase

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookposition.domain.mapper.BookPositionDomainMapper
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class GetBookPositionFromLocalUseCase(
    private val repository: BookPositionRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val mapper: BookPositionDomainMapper,
) {

    suspend operator fun invoke(artId: Long): BookPositionDomain? {
        return repository.getPositionForBook(artId)
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(artId: Long): SelectionNote? {
        // runBlocking on the io dispatcher blocks the calling thread until the suspending lookup
        // finishes, and a null position returns null before any mapping.
        val result = runBlocking(dispatcherProvider.io()) {
            invoke(artId)
        } ?: return null
        return mapper.mapDomainBookPositionToSelectionNote(result)
    }
}
