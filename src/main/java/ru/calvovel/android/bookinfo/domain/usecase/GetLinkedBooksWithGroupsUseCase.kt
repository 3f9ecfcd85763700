/*
 * Joins the linked books of one book with the links that put each of them into a group, and
 * returns one entry per distinct group.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.bookinfo.domain.model.LinkedGroupToBooks

class GetLinkedBooksWithGroupsUseCase(private val linkedBooksRepository: LinkedBooksRepository) {

    suspend operator fun invoke(bookId: Long): List<LinkedGroupToBooks> {
      val allLinkedBooks = linkedBooksRepository.getLinkedBooks(bookId)
      val bookToLinkedBooks = linkedBooksRepository.getBookToLinkedBookLinks(bookId)

      val linkedBooksById = allLinkedBooks.associateBy { it.hubId }
      val groupedBooksToGroups = bookToLinkedBooks.groupBy { it.linkedArtGroup }
      return groupedBooksToGroups.map { (group, bookToLinkedBook) ->
          val books = bookToLinkedBook.mapNotNull { linkedBooksById[it.linkedBookId] }
          LinkedGroupToBooks(group = group, books = books)
      }
    }
}
