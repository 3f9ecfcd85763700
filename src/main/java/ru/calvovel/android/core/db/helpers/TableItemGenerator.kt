/*
 * Maps model classes to their database table names. getNotRequiredTableItems starts from the full
 * map and drops the classes listed as not required.
 */
package ru.calvovel.android.core.db.helpers

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorToSequence
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.BookToAuthor
import ru.calvovel.android.core.models.BookToSequence
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.SequenceToSubsequence
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.database.Book

object TableItemGenerator {

    /**
     * A new map is built on each call, and mapOf keeps the entries in the order written here.
     */
    fun getListTableItems(): Map<Class<*>, String> {
        return mapOf(
            Book::class.java to "Books",
            Author::class.java to "Authors",
            BookToAuthor::class.java to "BookToAuthor",
            BookCacheInfo::class.java to "BooksCacheInfo",
            CacheIdToBookId::class.java to "CacheIdToBookId",
            BookSortDescriptor::class.java to "BookSortDescriptors",
            BookCollection::class.java to "BooksCollections",
            Sequence::class.java to "Sequences",
            BookToSequence::class.java to "BookToSequence",
            SequenceToSubsequence::class.java to "SequenceToSubsequence",
            AuthorToSequence::class.java to "AuthorToSequence",
            LocalDbBook::class.java to "local_book"
        )
    }

    fun getNotRequiredTableItems(): Map<Class<*>, String> {
        val notRequiredTables = listOf(
            User::class.java
        )
        // contains compares Class objects, so only an exact key match is removed and subclasses of
        // a listed class stay.
        return getListTableItems().filter { !notRequiredTables.contains(it.key) }
    }
}
