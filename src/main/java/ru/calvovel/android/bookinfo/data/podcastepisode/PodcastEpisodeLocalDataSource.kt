/*
 * Loads a podcast episode row by book id through an ORMLite DAO, returning either the SQLException
 * or the result, which is null when no row has that id.
 */
package ru.calvovel.android.bookinfo.data.podcastepisode

import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.PodcastDbBook
import ru.calvovel.android.core.utils.Either

@AllOpen
internal class PodcastEpisodeLocalDataSource(
    private val podcastEpisodeDao: Dao<PodcastDbBook, Long>
) {

    /**
     * Only SQLException is caught; any other exception propagates to the caller.
     */
    fun query(bookId: Long): Either<SQLException, PodcastDbBook?> =
        try {
            Either.Right(podcastEpisodeDao.queryForId(bookId))
        } catch (exception: SQLException) {
            Either.Left(exception)
        }
}
