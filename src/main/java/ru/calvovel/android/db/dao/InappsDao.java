/*
 * Wraps ORMLite queries on the in-app purchase table: lookups by the _id column, lists and bulk
 * deletes by the integer state column, and column updates keyed by book_id. Each method builds a
 * fresh ORMLite builder, adds one equality filter and runs it, so each call is a single statement
 * and any SQLException passes straight to the caller.
 */
package ru.calvovel.android.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.List;

import ru.calvovel.android.models.InappPurchase;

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
	 * Returns the first row whose _id equals the given string, or null when none matches.
	 */
	public InappPurchase getInapp(String id) throws SQLException{
		QueryBuilder<InappPurchase, Long> query = queryBuilder();
		query.where().eq("_id", id);
		return query.queryForFirst();
	}
	
	public List<InappPurchase> getInappsWithState(int state) throws SQLException{
		QueryBuilder<InappPurchase, Long> query = queryBuilder();
		query.where().eq("state", state);
		return query.query();
	}
	
	public void deleteInappsWithState(int state) throws SQLException{
		DeleteBuilder<InappPurchase, Long> deleteBuilder = deleteBuilder();
		deleteBuilder.where().eq("state", state);
		deleteBuilder.delete();
	}

	/**
	 * Goes through updateInappFieldValue, so every row whose book_id equals hubId gets the new
	 * state, not just one.
	 */
	public void setInappState(long hubId, int state) throws SQLException {
		updateInappFieldValue(hubId, "state", state);
	}
	
	public void updateInappFieldValue(long hubId, String fieldName, Object value) throws SQLException {
		UpdateBuilder<InappPurchase, Long> updateBuilder = updateBuilder();
		updateBuilder.where().eq("book_id", hubId);
		updateBuilder.updateColumnValue(fieldName, value);
		updateBuilder.update();
	}

}
