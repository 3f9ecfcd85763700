/*
 * Exposes the books DAO of a DatabaseHelper to the recommendations module, reading the helper's
 * property on each access rather than caching it.
 */
package ru.calvovel.android.di.provider.recommendation

import com.j256.ormlite.dao.BaseDaoImpl
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.recommendations.interaction.dependency.BooksDaoProvider

class BooksDaoProviderImpl(
    private val databaseHelper: DatabaseHelper
) : BooksDaoProvider {
    override val booksDao: BaseDaoImpl<Book, Long> get() = databaseHelper.booksDao
}
