/*
 * Gives PlayerBookState rows, keyed by an Integer id, a DAO on the shared BaseDao, plus a lookup
 * of a book's state by its string UUID.
 */
package ru.calvovel.android.player.additional;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import ru.calvovel.android.core.db.dao.BaseDao;

public class PlayerBookStateDao extends BaseDao<PlayerBookState, Integer> {

    public PlayerBookStateDao(Class<PlayerBookState> clazz) throws SQLException {
        super(clazz);
    }

    public PlayerBookStateDao(ConnectionSource connectionSource, Class<PlayerBookState> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public PlayerBookStateDao(ConnectionSource connectionSource, DatabaseTableConfig<PlayerBookState> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    @Override
    protected PlayerBookState getData(Integer id) throws SQLException {
        return queryForId(id);
    }

    public PlayerBookState get(String bookUuid) throws SQLException {
        // Filters on the "book_id" column, not the Integer key. ORMLite's queryForFirst returns
        // the first matching row, or null when the book has no saved state.
        return queryBuilder().where().eq("book_id", bookUuid).queryForFirst();
    }
}
