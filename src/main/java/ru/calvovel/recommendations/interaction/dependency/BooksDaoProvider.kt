package ru.calvovel.recommendations.interaction.dependency

import com.j256.ormlite.dao.BaseDaoImpl
import ru.calvovel.android.core.models.book.database.Book

/**
 * Gives the recommendations module the app's books table DAO.
 */
interface BooksDaoProvider {
    val booksDao: BaseDaoImpl<Book, Long>
}
