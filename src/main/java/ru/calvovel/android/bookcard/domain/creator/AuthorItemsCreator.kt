/*
 * Maps a book's persons into author UI items. It can build a single horizontal block of clickable
 * authors, or a vertical list of persons of a given type that have an image. Both paths
 * deduplicate by id, keeping the first occurrence. Both build the avatar URL through the use case
 * from the person's id at size 100, rather than from the person's own imageUrl.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.personItemFromAuthorDomain
import ru.calvovel.android.bookcard.presentation.ui.recycler.isClickablePerson
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState

class AuthorItemsCreator(
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase
) {
    fun createBookCardAuthorBlock(
        book: DetailedBookDomain
    ): List<DelegateAdapterItem> {
        val persons = book.persons
            .filter {
                // Keeps only persons of type 0 whose derived person item reports itself clickable.
                it.type == TYPE_AUTHOR && personItemFromAuthorDomain(it).isClickablePerson(null)
            }
            .distinctBy { it.id }

        val items = persons
            .map { author ->
                AuthorItemUiState(
                    id = author.id.toString(),
                    name = author.fullName,
                    personType = author.type,
                    avatarUrl = generateAuthorAvatarByIdUseCase(author.id.toString(), avatarSize = 100),
                    isSubscribed = author.isSubscribed == true
                )
            }
            .takeIf { it.isNotEmpty() } ?: return emptyList()

        // The total is passed only for more than two authors: three authors give 3, while one or
        // two give null.
        val totalAuthorsCount = persons.size.takeIf { it > 2 }

        return listOf(
            BookCardAuthorAdapterItem(
                authorBlockItemsCount = totalAuthorsCount,
                authorsItems = items
            )
        )
    }

    fun createVerticalList(
        book: DetailedBookDomain,
        personType: Int
    ): List<DelegateAdapterItem> {
        val result = mutableListOf<DelegateAdapterItem>()

        result.addAll(
            book.persons
                .filter { person ->
                    person.type == personType && person.imageUrl != null
                }
                .distinctBy { it.id }
                .map { author ->
                    VerticalAuthorItem(
                        id = author.id.toString(),
                        name = author.fullName,
                        avatarUrl = generateAuthorAvatarByIdUseCase(author.id.toString(), avatarSize = 100),
                        type = author.type,
                        isSubscribed = author.isSubscribed == true
                    )
                }
        )

        return result
    }

    companion object {
        private const val TYPE_AUTHOR = 0
    }
}
