/*
 * Data access for stored in-app purchase rows, built on ORMLite's BaseDaoImpl with a Long key.
 * Lookups filter by id, name or integer state and return either the first match or a list. State
 * changes go through one generic column update, so those writes share the same path.
 */
package ru.calvovel.android.core.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import ru.calvovel.android.core.models.InappPurchase;

public class InappsDao extends BaseDaoImpl<InappPurchase, Long> {
    public InappsDao(Class<InappPurchase> dataClass) throws SQLException {
        super(dataClass);
    }

    public InappsDao(ConnectionSource connectionSource, Class<InappPurchase> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public InappsDao(ConnectionSource connectionSource, DatabaseTableConfig<InappPurchase> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Removes every row whose state column equals the given value in a single DELETE; if nothing
     * matches, nothing is deleted.
     */
    public void deleteInappsWithState(int state) throws SQLException {
        DeleteBuilder<InappPurchase, Long> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("state", state);
        deleteBuilder.delete();
    }

    public InappPurchase getInapp(String inappId) throws SQLException {
        return queryBuilder().where().eq("_id", inappId).queryForFirst();
    }

    public InappPurchase getInappByName(String inappName) throws SQLException {
        return queryBuilder().where().eq("inapp_name", inappName).queryForFirst();
    }

    /**
     * Both conditions must hold. queryForFirst returns null when nothing matches, so callers must
     * check the result.
     */
    public InappPurchase getInappByNameAndState(String inappName, int state) throws SQLException {
        return queryBuilder().where()
                .eq("inapp_name", inappName)
                .and()
                .eq("state", state)
                .queryForFirst();
    }

    public List<InappPurchase> getInappsWithState(int state) throws SQLException {
        return queryBuilder().where().eq("state", state).query();
    }

    public void setInappState(long inappId, int newState) throws SQLException {
        updateInappFieldValue(inappId, "state", newState);
    }

    /**
     * Sets one named column to the given value on every row the where clause matches, not just
     * one. fieldName must be an existing column, or the update throws SQLException.
     */
    public void updateInappFieldValue(long inappId, String fieldName, Object value) throws SQLException {
        UpdateBuilder<InappPurchase, Long> updateBuilder = updateBuilder();
        updateBuilder.where().eq("book_id", inappId);
        updateBuilder.updateColumnValue(fieldName, value);
        updateBuilder.update();
    }
}
