package ru.calvovel.android.chapterlist.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.chapterlist.domain.repository.ChaptersRepository

/**
 *  Class that provides access to content repository. Used as interactor class of
 *  application core according to clean architecture.
 *  @property chaptersRepository reference to object of [ChaptersRepository] that is implementation
 *  of repository interface designed according to design pattern "repository".
 */
class GetChapterListUseCase(
    private val chaptersRepository: ChaptersRepository
) {

    /**
     * Pure delegation, so the returned Flow is cold or hot exactly as the repository builds it,
     * and collecting it twice calls the repository's flow twice.
     */
    operator fun invoke(bookId: Long): Flow<ChapterList> = chaptersRepository.getChapterList(bookId)
}
