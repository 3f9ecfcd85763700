/*
 * Runs one of sixteen numbered one-argument operations, or a fallback, chosen by an integer fixed
 * when the object is built, so one class can serve as many unrelated Function1 values. The
 * operations set Compose semantics, read rows from the WorkManager workspec table over a Room
 * SQLiteConnection, restore TextLinkStyles from a saved list, register definitions in Koin
 * modules, release a media controller, filter a webtoon image, or just cast their argument. Each
 * invoke casts the argument to the type its branch expects, so an argument of the wrong type
 * throws rather than being skipped. No state is kept between calls or shared between branches.
 */
package androidx.compose.foundation

import org.koin.core.module.dsl.new
import androidx.compose.foundation.lazy.LazyStateLambdaDispatcher
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.session.MediaController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.NetworkRequestCompat


import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

import ru.calvovel.android.analytics.data.ClickHouseCacheLifetimeRepositoryImpl
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.data.GsonSerializer
import ru.calvovel.android.analytics.data.LitresAnalyticsLocalRepositoryImpl
import ru.calvovel.android.analytics.data.LitresAnalyticsRemoteRepositoryImpl
import ru.calvovel.android.analytics.data.MapSerializer
import ru.calvovel.android.analytics.domain.ClickHouseCacheLifetimeRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsRemoteRepository
import ru.calvovel.android.analytics.domain.usecases.GetCountEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.NotifyFirebaseUseCase
import ru.calvovel.android.analytics.domain.usecases.PostEventToRemoteUseCase
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.analytics.domain.usecases.RemoveEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.SaveEventToCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.analytics.interaction.api.LitresAnalyticsService
import ru.calvovel.android.audioserialbookmark.data.AudioSerialAutoBookmarkRepositoryImpl
import ru.calvovel.android.audioserialbookmark.data.AudioSerialBookmarkRepositoryImpl
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialAutoBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.ClearAllSerialAutoBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetFlowAudioSerialBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarksMapLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.RemoveAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.RenameAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveAudioSerialBookmarkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialAutoBookmarksUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase
import ru.calvovel.android.book.promotion.data.repository.BookPromotionsRepositoryImpl
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage

/**
 * The value of a selects which branch of invoke runs, and it cannot change after construction;
 * values 0 to 15 each have their own branch and every other Int, negatives included, falls to the
 * else branch.
 */
class SelectorDispatchFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * The casts to List<Any?>, Pair<*, *>, Definition<...> and the ScopeDSL lambda type cannot be
     * checked at runtime because of erasure, so a wrong type argument shows up only later, where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (a) {
            // Marks the receiver's node as an indeterminate progress indicator, with no current
            // value or range.
            0 ->
                {
                    (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                    // Kotlin assignments are not expressions, so the block needs an explicit Unit
                    // to give invoke its Any? result.
                    Unit
                }
            1 ->
                {
                    // Only checks that the argument is a TextFieldValue and then returns Unit;
                    // null or any other type throws at the cast.
                    p1 as TextFieldValue
                    Unit
                }
            2 ->
                {
                    (p1 as SemanticsPropertyReceiver).role = Role.Button
                    Unit
                }
            3 ->
                { // Reads all enqueued work specs
                    // The prepared statement holds database resources until it is closed, which is
                    // why everything after it is wrapped in try/finally.
                    val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM workspec WHERE state=1")
                    try {
                      // Each column index is looked up by name once before the loop, so the reads
                      // per row do not depend on the column order SELECT * returns. If any named
                      // column is missing, getColumnIndexOrThrow throws before any row is read,
                      // and the finally block still closes the statement.
                      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                      val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                      val _columnIndexOfWorkerClassName = getColumnIndexOrThrow(_stmt, "worker_class_name")
                      val _columnIndexOfInputMergerClassName = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                      val _columnIndexOfInput = getColumnIndexOrThrow(_stmt, "input")
                      val _columnIndexOfOutput = getColumnIndexOrThrow(_stmt, "output")
                      val _columnIndexOfInitialDelay = getColumnIndexOrThrow(_stmt, "initial_delay")
                      val _columnIndexOfIntervalDuration = getColumnIndexOrThrow(_stmt, "interval_duration")
                      val _columnIndexOfFlexDuration = getColumnIndexOrThrow(_stmt, "flex_duration")
                      val _columnIndexOfRunAttemptCount = getColumnIndexOrThrow(_stmt, "run_attempt_count")
                      val _columnIndexOfBackoffPolicy = getColumnIndexOrThrow(_stmt, "backoff_policy")
                      val _columnIndexOfBackoffDelayDuration = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                      val _columnIndexOfLastEnqueueTime = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                      val _columnIndexOfMinimumRetentionDuration = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                      val _columnIndexOfScheduleRequestedAt = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                      val _columnIndexOfRunInForeground = getColumnIndexOrThrow(_stmt, "run_in_foreground")
                      val _columnIndexOfOutOfQuotaPolicy = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                      val _columnIndexOfPeriodCount = getColumnIndexOrThrow(_stmt, "period_count")
                      val _columnIndexOfGeneration = getColumnIndexOrThrow(_stmt, "generation")
                      val _columnIndexOfNextScheduleTimeOverride = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                      val _columnIndexOfNextScheduleTimeOverrideGeneration = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                      val _columnIndexOfStopReason = getColumnIndexOrThrow(_stmt, "stop_reason")
                      val _columnIndexOfTraceTag = getColumnIndexOrThrow(_stmt, "trace_tag")
                      val _columnIndexOfBackoffOnSystemInterruptions = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                      val _columnIndexOfRequiredNetworkType = getColumnIndexOrThrow(_stmt, "required_network_type")
                      val _columnIndexOfRequiredNetworkRequest = getColumnIndexOrThrow(_stmt, "required_network_request")
                      val _columnIndexOfRequiresCharging = getColumnIndexOrThrow(_stmt, "requires_charging")
                      val _columnIndexOfRequiresDeviceIdle = getColumnIndexOrThrow(_stmt, "requires_device_idle")
                      val _columnIndexOfRequiresBatteryNotLow = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                      val _columnIndexOfRequiresStorageNotLow = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                      val _columnIndexOfTriggerContentUpdateDelay = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                      val _columnIndexOfTriggerMaxContentDelay = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                      val _columnIndexOfContentUriTriggers = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                      // If no row has state 1, the loop never runs and this list is returned
                      // empty.
                      val _result = mutableListOf<WorkSpec>()
                      // step moves to the next row and returns false once no rows remain, which
                      // ends the loop.
                      while (_stmt.step()) {
                        val _item: WorkSpec
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpState: WorkInfo.State
                        val _tmp_1: Int
                        // SQLite integers come back as Long and are narrowed with toInt. The
                        // enum-like columns such as state, backoff policy, out-of-quota policy and
                        // network type are then mapped through WorkTypeConverters.
                        _tmp_1 = _stmt.getLong(_columnIndexOfState).toInt()
                        _tmpState = WorkTypeConverters.intToState(_tmp_1)
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        val _tmp_2: ByteArray
                        _tmp_2 = _stmt.getBlob(_columnIndexOfInput)
                        // The input and output columns hold serialized Data blobs that
                        // Data.fromByteArray turns back into Data objects.
                        _tmpInput = Data.fromByteArray(_tmp_2)
                        val _tmpOutput: Data
                        val _tmp_3: ByteArray
                        _tmp_3 = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = Data.fromByteArray(_tmp_3)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfBackoffPolicy).toInt()
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4)
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfRunInForeground).toInt()
                        // Flags are stored as integers, so any non-zero value counts as true: 1 or
                        // 2 gives true and only 0 gives false.
                        _tmpRunInForeground = _tmp_5 != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt()
                        _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_6)
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                          _tmpTraceTag = null
                        } else {
                          _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_7: Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                          _tmp_7 = null
                        } else {
                          _tmp_7 = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        // Keeps three states: a NULL column stays null, 0 becomes false and any
                        // other integer becomes true.
                        _tmpBackoffOnSystemInterruptions = _tmp_7?.let { it != 0 }
                        // The requirement columns are gathered into one Constraints value first,
                        // because WorkSpec takes them as a single argument.
                        val _tmpConstraints: Constraints
                        val _tmpRequiredNetworkType: NetworkType
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfRequiredNetworkType).toInt()
                        _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_8)
                        val _tmpRequiredNetworkRequest: NetworkRequestCompat
                        val _tmp_9: ByteArray
                        _tmp_9 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_9)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt.getLong(_columnIndexOfRequiresCharging).toInt()
                        _tmpRequiresCharging = _tmp_10 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                        _tmpRequiresDeviceIdle = _tmp_11 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                        _tmpRequiresBatteryNotLow = _tmp_12 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                        _tmpRequiresStorageNotLow = _tmp_13 != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        val _tmp_14: ByteArray
                        _tmp_14 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_14)
                        // The arguments are positional and must follow the Constraints constructor
                        // order, which puts the network request before the network type, unlike
                        // the order in which the columns were read.
                        _tmpConstraints = Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                        // Also positional: the Constraints value goes between the flex duration
                        // and the run attempt count, and the two nullable fields come last.
                        _item = WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                      }
                      // As the last expression of the try block, the list becomes the value of the
                      // whole branch and therefore the result of invoke.
                      _result
                    } finally {
                      // Runs on success and when any read or conversion throws, so the statement
                      // is closed either way.
                      _stmt.close()
                    }
                }
            4 ->
                { // Restores TextLinkStyles from its saved list form
                    // The saved form must have at least four elements; indexes 0 to 3 go in order
                    // to the four constructor arguments of TextLinkStyles, and a shorter list
                    // throws IndexOutOfBoundsException.
                    val data = p1 as List<Any?>
                    TextLinkStyles(
                      data[0].let {
                        // A saved false counts as an absent style only when SpanStyleSaver is a
                        // NonNullValueClassSaver. Otherwise a null element gives null and any
                        // other element is passed to SpanStyleSaver.restore. For example, a false
                        // element with that saver type yields null, while a saved style list
                        // yields a restored SpanStyle.
                        if (it != false || SpanStyleSaver !is NonNullValueClassSaver) {
                          if (it != null) {
                            SpanStyleSaver.restore(it)
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      },
                      data[1].let {
                        // The second element is turned back into a style by the same false, null
                        // and restore rule as the first.
                        if (it != false || SpanStyleSaver !is NonNullValueClassSaver) {
                          if (it != null) {
                            SpanStyleSaver.restore(it)
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      },
                      data[2].let {
                        // The third element follows the same rule, so a null entry leaves that
                        // style unset.
                        if (it != false || SpanStyleSaver !is NonNullValueClassSaver) {
                          if (it != null) {
                            SpanStyleSaver.restore(it)
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      },
                      data[3].let {
                        // The fourth element follows the same rule, and it is the last index this
                        // branch reads.
                        if (it != false || SpanStyleSaver !is NonNullValueClassSaver) {
                          if (it != null) {
                            SpanStyleSaver.restore(it)
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      }
                    )
                }
            5 ->
                {
                    // The argument must be a Koin Module; the declarations below are added to it,
                    // and the branch returns Unit.
                    with(p1 as Module) {
                      // singleOf makes Koin create one shared instance with its constructor
                      // arguments resolved from the container, and bind lets a lookup by the
                      // repository interface return that same instance.
                      singleOf(::AudioSerialBookmarkRepositoryImpl) bind AudioSerialBookmarkRepository::class
                      singleOf(::AudioSerialAutoBookmarkRepositoryImpl) bind AudioSerialAutoBookmarkRepository::class

                      // Each factoryOf use case is built anew every time it is requested, so no
                      // use case instance is shared between the classes that inject it.
                      factoryOf(::GetFlowAudioSerialBookmarksUseCase)
                      factoryOf(::RemoveAudioSerialBookmarkUseCase)
                      factoryOf(::SaveAudioSerialBookmarkUseCase)
                      factoryOf(::RenameAudioSerialBookmarkUseCase)
                      factoryOf(::SaveSerialAutoBookmarkLocalUseCase)
                      factoryOf(::SyncSerialAutoBookmarksUseCase)
                      factoryOf(::ClearAllSerialAutoBookmarksUseCase)
                      factoryOf(::GetSerialAutoBookmarkNetworkUseCase)
                      factoryOf(::GetSerialAutoBookmarkLocalUseCase)
                      factoryOf(::GetSerialAutoBookmarksMapLocalUseCase)
                      factoryOf(::GetSerialAutoBookmarkVersionsFlowUseCase)
                      factoryOf(::SyncSerialBookmarksUseCase)

                      // The two network data sources are singletons, so both repositories above
                      // get the same instances when they ask for them.
                      singleOf(::SerialBookmarkNetworkDataSource)
                      singleOf(::SerialAutoBookmarkNetworkDataSource)
                    }
                    Unit
                }
            6 ->
                {
                    // Does nothing but check that the argument is a PaymentMethodUiModel, then
                    // returns Unit.
                    p1 as PaymentMethodUiModel
                    Unit
                }
            7 ->
                {
                    // Accepts only a non-null String and returns Unit without using it.
                    p1 as String
                    Unit
                }
            8 ->
                {
                    // ControlPlayerRepositoryImpl's release action (doRelease): releases the controller.
                    (p1 as MediaController).release()
                }
            9 ->
                {
                    // The cast to Boolean rejects null and other types; the value itself is never
                    // read.
                    p1 as Boolean
                    Unit
                }
            10 ->
                {
                    // Like the other String branches, this only checks the type and returns Unit.
                    p1 as String
                    Unit
                }
            11 ->
                {
                    // Returns the same object it received once it has passed the MiniBookDomain
                    // cast, so this branch acts as an identity function.
                    p1 as MiniBookDomain
                    p1
                }
            12 ->
                {
                    // Only a non-null String gets past this cast; the branch returns Unit.
                    p1 as String
                    Unit
                }
            // Reads only the first component of the pair. A null first gives null, and so does any
            // image that is not WebtoonImage.Loading, because takeIf returns its receiver only
            // when the check holds.
            13 ->
                { // Keeps the image only while it is still loading
                    ((p1 as Pair<*, *>).first as WebtoonImage?).takeIf { it is WebtoonImage.Loading }
                }
            14 ->
                {
                    with(p1 as Module) {
                      // The Converter definition is another dispatcher object cast to Definition;
                      // Koin calls it the first time a Converter is requested and keeps the result
                      // as a singleton.
                      single(definition = app.lambdas3.LambdaDispatcher4(11) as Definition<Converter>)
                      // Binding MapSerializer means that a request for either GsonSerializer or
                      // MapSerializer returns the same singleton.
                      single(definition = app.lambdas3.LambdaDispatcher5(13) as Definition<GsonSerializer>) bind MapSerializer::class
                      // Inside the definition lambda, new builds the repository by resolving each
                      // constructor parameter from the scope, so those parameters must already be
                      // declared in the container.
                      single(definition = { new(::LitresAnalyticsLocalRepositoryImpl) }) bind LitresAnalyticsLocalRepository::class
                      // The remote and cache-lifetime repositories are factories, so each
                      // injection gets a new object, while the local repository above is shared.
                      factoryOf(::LitresAnalyticsRemoteRepositoryImpl) bind LitresAnalyticsRemoteRepository::class
                      factoryOf(::ClickHouseCacheLifetimeRepositoryImpl) bind ClickHouseCacheLifetimeRepository::class
                      factoryOf(::GetEventFromCacheUseCase)
                      factoryOf(::GetEventsFromCacheUseCase)
                      factoryOf(::PostEventToRemoteUseCase)
                      factoryOf(::RemoveEventFromCacheUseCase)
                      factoryOf(::SaveEventToCacheUseCase)
                      factoryOf(::TryPostEventScenario)
                      factoryOf(::GetCountEventsFromCacheUseCase)
                      // PostLocalEventsScenario is the only scenario declared as a single, so
                      // every consumer shares one instance of it; TryPostEventScenario is built
                      // anew for each request.
                      singleOf(::PostLocalEventsScenario)
                      // The service definition comes from a dispatcher object cast to Definition;
                      // since it is a factory, Koin calls it on every request.
                      factory(definition = app.lambdas3.LambdaDispatcher7(22) as Definition<LitresAnalyticsService>)
                      // NotifyFirebaseUseCase is also built by a cast dispatcher object, but as a
                      // single it is created once.
                      single(definition = app.lambdas3.SwitchFunction22(19) as Definition<NotifyFirebaseUseCase>)
                    }
                    Unit
                }
            15 ->
                {
                    with(p1 as Module) {
                      // DropCacheByUrlUseCase is registered as a singleton, unlike the use cases
                      // in the other module branches.
                      singleOf(::DropCacheByUrlUseCase)
                      // The repository implementation is shared and can also be looked up by its
                      // BookPromotionsRepository interface.
                      singleOf(::BookPromotionsRepositoryImpl) bind BookPromotionsRepository::class
                      // A new ActivatePromotionUseCase is created for each injection.
                      factoryOf(::ActivatePromotionUseCase)
                    }
                    Unit
                }
            else ->
                {
                    // Reached for every value of a outside 0 to 15, so the argument must be a
                    // Module for those values too.
                    with(p1 as Module) {
                      // A new ReaderRetainedHolder is made on each request, using a cast
                      // dispatcher object as its definition.
                      factory(definition = app.lambdas3.LambdaDispatcher4(15) as Definition<ReaderRetainedHolder>)
                      // Declarations made inside this scope block are tied to the
                      // newReaderScopeQualifier scope; they can be resolved only from an open
                      // instance of that scope, not from the root container.
                      scope(newReaderScopeQualifier, LazyStateLambdaDispatcher(11) as ScopeDSL.() -> Unit)
                    }
                    Unit
                }
        }
}
