/*
 * Wraps the data-access methods inherited from BaseDao so that every override here first runs
 * checkMainThread and then delegates to the matching super method with the same arguments. On the
 * main thread in any non-release build, the call is refused before BaseDao does any work: a short
 * stack trace is logged and WrongThreadException is thrown to the caller. In release builds the
 * check passes and every call goes straight through. The only state is the two injected
 * dependencies, which are read only inside the check.
 */
package ru.calvovel.android.core.db.dao

import android.os.Looper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DatabaseResultsMapper
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.dao.RawRowObjectMapper
import com.j256.ormlite.field.DataType
import com.j256.ormlite.stmt.PreparedDelete
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.PreparedUpdate
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTableConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.logger.Logger
import java.util.concurrent.Callable

open class ThreadCheckBaseDao<T : Any, M : Any> : BaseDao<T, M>, KoinComponent {

    /**
     * Resolved through Koin on first use, so nothing is looked up until a check actually fails.
     */
    private val logger: Logger by inject()
    /**
     * Read only after the main-thread test succeeds, because the && in checkMainThread
     * short-circuits; background calls never touch it.
     */
    private val appConfigProvider: AppConfigurationProvider by inject()

    companion object {
        // Upper bound on logged frames; take keeps all of them when the trace is shorter.
        private const val MAX_STACKTRACE_LENGTH = 15
        private const val TAG_DAO_WRONG_THREAD = "dao_wrong_thread"
    }

    /**
     * The constructors pass their nullable arguments unchanged to the matching BaseDao
     * constructors.
     */
    constructor(dataClass: Class<T>?) : super(dataClass)

    constructor(connectionSource: ConnectionSource?, dataClass: Class<T>?) : super(connectionSource, dataClass)

    constructor(connectionSource: ConnectionSource?, tableConfig: DatabaseTableConfig<T>?) : super(
        connectionSource,
        tableConfig
    )

    /**
     * The check runs once on the calling thread before the batch starts, so a batch started from
     * the main thread runs none of its callable.
     */
    override fun <CT> callBatchTasks(callable: Callable<CT>?): CT {
        checkMainThread()
        return super.callBatchTasks(callable)
    }

    /**
     * Logs and throws [WrongThreadException] when the database is accessed
     * from the main thread in a non-release build.
     */
    fun checkMainThread() {
        // Thread identity is tested first; the build type is consulted only for calls made on the
        // main thread.
        if (Looper.getMainLooper().isCurrentThread && appConfigProvider.buildType() != BuildType.Release) {
            // The trace is captured here at construction, so its first frames are checkMainThread,
            // then the DAO override, then the caller that made the query.
            val e = WrongThreadException()
            // Joining with "\n\tat " and prefixing "\tat " below makes every frame its own
            // indented line, e.g. frames A and B log as "\tat A" then "\tat B".
            val stackTraceString =
                e.stackTrace.take(MAX_STACKTRACE_LENGTH).joinToString(separator = "\n\tat ")
            logger.d(TAG_DAO_WRONG_THREAD, e.toString())
            logger.d(TAG_DAO_WRONG_THREAD, "\tat $stackTraceString")
            // Separator lines that mark the end of one rejected call in the log.
            logger.d(TAG_DAO_WRONG_THREAD, "\n====================\n===================\n")
            // Thrown after logging, so the failure reaches the caller even though the trace is
            // already in the log.
            throw e
        }
    }

    override fun create(data: T?): Int {
        checkMainThread()
        return super.create(data)
    }

    override fun createIfNotExists(data: T?): T? {
        checkMainThread()
        return super.createIfNotExists(data)
    }

    override fun createOrUpdate(data: T?): Dao.CreateOrUpdateStatus {
        checkMainThread()
        return super.createOrUpdate(data)
    }

    override fun delete(data: T?): Int {
        checkMainThread()
        return super.delete(data)
    }

    override fun deleteById(id: M?): Int {
        checkMainThread()
        return super.deleteById(id)
    }

    override fun deleteIds(ids: MutableCollection<M>?): Int {
        checkMainThread()
        return super.deleteIds(ids)
    }

    override fun executeRaw(statement: String?, vararg arguments: String?): Int {
        checkMainThread()
        // The spread operator forwards the array as individual varargs instead of as one nested
        // element.
        return super.executeRaw(statement, *arguments)
    }

    override fun executeRawNoArgs(statement: String?): Int {
        checkMainThread()
        return super.executeRawNoArgs(statement)
    }

    override fun query(preparedQuery: PreparedQuery<T>?): MutableList<T> {
        checkMainThread()
        return super.query(preparedQuery)
    }

    override fun queryForAll(): MutableList<T> {
        checkMainThread()
        return super.queryForAll()
    }

    override fun queryForEq(fieldName: String?, value: Any?): MutableList<T> {
        checkMainThread()
        return super.queryForEq(fieldName, value)
    }

    override fun queryForFieldValues(fieldValues: MutableMap<String, Any>?): MutableList<T> {
        checkMainThread()
        return super.queryForFieldValues(fieldValues)
    }

    override fun queryForFieldValuesArgs(fieldValues: MutableMap<String, Any>?): MutableList<T> {
        checkMainThread()
        return super.queryForFieldValuesArgs(fieldValues)
    }

    override fun queryForFirst(preparedQuery: PreparedQuery<T>?): T? {
        checkMainThread()
        return super.queryForFirst(preparedQuery)
    }

    override fun queryForId(id: M?): T? {
        checkMainThread()
        return super.queryForId(id)
    }

    override fun queryForMatching(matchObj: T?): MutableList<T> {
        checkMainThread()
        return super.queryForMatching(matchObj)
    }

    override fun queryForMatchingArgs(matchObj: T?): MutableList<T> {
        checkMainThread()
        return super.queryForMatchingArgs(matchObj)
    }

    override fun queryForSameId(data: T?): T? {
        checkMainThread()
        return super.queryForSameId(data)
    }

    /**
     * The check runs only when the results object is requested; reading rows from the returned
     * GenericRawResults goes through no check in this class.
     */
    override fun queryRaw(query: String?, vararg arguments: String?): GenericRawResults<Array<String>> {
        checkMainThread()
        return super.queryRaw(query, *arguments)
    }

    override fun queryRawValue(query: String?, vararg arguments: String?): Long {
        checkMainThread()
        return super.queryRawValue(query, *arguments)
    }

    override fun refresh(data: T?): Int {
        checkMainThread()
        return super.refresh(data)
    }

    override fun update(data: T?): Int {
        checkMainThread()
        return super.update(data)
    }

    override fun updateId(data: T?, newId: M?): Int {
        checkMainThread()
        return super.updateId(data, newId)
    }

    override fun updateRaw(statement: String?, vararg arguments: String?): Int {
        checkMainThread()
        return super.updateRaw(statement, *arguments)
    }

    /**
     * Collection overloads are checked once for the whole collection, not once per element.
     */
    override fun create(datas: Collection<T?>?): Int {
        checkMainThread()
        return super.create(datas)
    }

    override fun delete(datas: Collection<T>?): Int {
        checkMainThread()
        return super.delete(datas)
    }

    override fun <UO> queryRaw(
        query: String?, mapper: RawRowMapper<UO>?,
        vararg arguments: String?
    ): GenericRawResults<UO> {
        checkMainThread()
        return super.queryRaw(query, mapper, *arguments)
    }

    override fun update(preparedUpdate: PreparedUpdate<T>?): Int {
        checkMainThread()
        return super.update(preparedUpdate)
    }

    override fun delete(preparedDelete: PreparedDelete<T>?): Int {
        checkMainThread()
        return super.delete(preparedDelete)
    }

    override fun <UO> queryRaw(
        query: String?, columnTypes: Array<out DataType>?, mapper: RawRowObjectMapper<UO>?,
        vararg arguments: String?
    ): GenericRawResults<UO> {
        checkMainThread()
        return super.queryRaw(query, columnTypes, mapper, *arguments)
    }

    override fun queryRaw(
        query: String?, columnTypes: Array<out DataType>?,
        vararg arguments: String?
    ): GenericRawResults<Array<Any>> {
        checkMainThread()
        return super.queryRaw(query, columnTypes, *arguments)
    }

    override fun <UO> queryRaw(
        query: String?, mapper: DatabaseResultsMapper<UO>?,
        vararg arguments: String?
    ): GenericRawResults<UO> {
        checkMainThread()
        return super.queryRaw(query, mapper, *arguments)
    }
}
