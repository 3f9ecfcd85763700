/*
 * Holds the state of the sequence header screen: the id and name, optional authors and parent,
 * average rate, top cover, newest arts and the subscribe button state. The nullable fields let any
 * of those parts be absent, and the companion supplies a filled sample for previews.
 */
package ru.calvovel.android.sequence.ui.stateholders

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState

data class SequenceHeaderUiState(
    val sequenceId: Long,
    val name: String,
    val authors: ImmutableList<SequenceAuthorDomain>?,
    val parentId: Long?,
    val parentName: String?,
    val averageRate: Float?,
    val topArtCover: ArtCover?,
    val newestArts: ImmutableList<NewestArtData>?,
    val subscribedState: TransparentSubscribeButtonState,
) {
    companion object {
        /**
         * Built anew on each read, the sample uses parentId -1, two authors with empty image URLs
         * and two newest arts from stub ids 0 and 1.
         */
        val stub: SequenceHeaderUiState
            get() = SequenceHeaderUiState(
                sequenceId = 1,
                name = "Тестовая серия",
                authors = persistentListOf(
                    SequenceAuthorDomain(
                        id = 1,
                        fullName = "Сергей Лукьяненко",
                        imageUrl = ""
                    ),
                    SequenceAuthorDomain(
                        id = 2,
                        fullName = "Роман Прокофьев",
                        imageUrl = ""
                    )
                ),
                parentId = -1,
                parentName = "Родитель тестовой серии",
                averageRate = 4.8f,
                topArtCover = bookComposeStub(),
                newestArts = persistentListOf(
                    NewestArtData.stub(0), NewestArtData.stub(1)
                ),
                subscribedState = TransparentSubscribeButtonState.NotSubscribed
            )
    }
}
