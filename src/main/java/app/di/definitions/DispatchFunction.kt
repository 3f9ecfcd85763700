/*
 * Packs many unrelated one-argument callbacks into one Function1 whose branch is fixed by the
 * index it was built with. Each call casts its argument to the type that branch expects, and any
 * other argument fails with a ClassCastException. Most branches are Koin module or scope bodies:
 * given the Module or ScopeDSL being built, they create BeanDefinitions, wrap them in singleton,
 * factory or scoped instance factories and index them in that module, so registrations build up
 * there for later resolution. The other branches are small callbacks: notifying Compose snapshot
 * write observers under the global snapshot lock, formatting a map entry, reading work rows from a
 * WorkManager database connection into WorkSpec objects, clearing a table, navigating, an empty
 * draw block, and restoring lazy list scroll positions. Calls share no state except what the
 * argument and the global snapshot lock carry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.definitions

import app.di.DefinitionDispatcher3
import app.di.DispatchingFunction2
import app.di.DispatchingLambda
import app.di.LambdaDispatcher2
import app.di.LambdaDispatcher3
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.Arrays
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.FirebasePushesDependencyProviderImpl
import ru.calvovel.android.appsflyeranalytics.AppsFlyerAnalyticsService
import ru.calvovel.android.audiobookmark.data.AudioAutoBookmarkRepositoryImpl
import ru.calvovel.android.audiobookmark.data.AudioBookmarkRepositoryImpl
import ru.calvovel.android.audiobookmark.data.datasource.BookmarkNetworkDataSource
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.audiobookmark.di.BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.audiobookmark.di.bookmarksModule
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkLocalUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.RenameAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.SaveAudioBookmarkUseCase
import ru.calvovel.android.audiobookmark.domain.usecase.SaveLocalAutoBookmarkUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.di.homepage.XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.di.homepage.XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.di.homepage.XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.di.homepage.xmlToComposeBookListModule
import ru.calvovel.android.feedback.di.IxreNiaModuleIxreNiaModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.feedback.domain.usecase.StopCampaignUseCase
import ru.calvovel.android.feedback.service.IxreNiaService
import ru.calvovel.android.feedback.service.IxreNiaServiceImpl
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.push.common.FirebasePushesDependencyProvider
import ru.calvovel.android.push.common.PushCommonDependencyProvider
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.search.domain.repository.ReaderSearchRepository
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase
import ru.calvovel.android.shared.homepage.ui.block.list.compose.exactMapSaver
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListViewModel

/**
 * caseIndex is fixed at construction and picks the same branch on every call, so one instance
 * always acts as one callback. Indexes 0 through 15 select the numbered branches, and any other
 * value, including a negative one, falls to the else branch.
 */
class DispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch: a String for 5, a list of WorkSpec for 6, true for 7,
     * a mutable map of LazyListState for 15, and Unit for all the others. Callers must know which
     * shape their index returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Registers one root-scope singleton for the service class. Its definition object is
            // built with index 0, and Koin runs it to build the instance the first time the class
            // is resolved.
            0 -> {
                val receiver = p1 as org.koin.core.module.Module
                val definition = DiDefinitionLambda(0)
                // rootScopeQualifier places the definition in the root scope, so it resolves
                // straight from the Koin instance and needs no created scope.
                val indexKey = ScopeRegistry.rootScopeQualifier
                // indexPrimaryType records the factory under a key built from the class, the null
                // qualifier and the scope. Indexing the same key again in a module that does not
                // allow overrides makes Koin throw.
                val instanceFactory = SingleInstanceFactory(BeanDefinition(indexKey, AppsFlyerAnalyticsService::class, null, definition, Kind.Singleton, emptyList())).also { receiver.indexPrimaryType(it) }
                // The singleton is queued for eager creation only when the module was declared
                // with createdAtStart. Otherwise it is built on the first get.
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory)
                KoinDefinition(receiver, instanceFactory)
                return Unit
            }
            // Branches 1 to 3 do no work and just return Unit.
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                // Notify every global write observer under the snapshot lock
                synchronized(lock) {
                    // The list and its size are read inside the same lock that guards the observer
                    // list, which keeps the walk consistent with writers that also take that lock.
                    // The size is captured once, before the loop starts.
                    val observers = globalWriteObservers
                    val size = observers.size
                    // Observers run in list order while the lock is still held, and each one
                    // receives the same p1. An observer that blocks therefore holds up every
                    // thread waiting on the snapshot lock.
                    for (index in 0 until size) {
                        // Each element is cast to Function1 before it is called. An element of any
                        // other type throws here, and the observers after it are not notified.
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                return Unit
            }
            // Formats one map entry as "key : value". For example, key "ids" with arrayOf("a",
            // "b") gives "ids : [a, b]", and key "n" with a null value gives "n : null".
            5 -> {
                val entry = p1 as Map.Entry<*, *>
                // The key must be a String; any other key type throws ClassCastException before
                // anything is built.
                val key = entry.key as String
                var value = entry.value
                val builder = StringBuilder().append(key).append(" : ")
                // Only object arrays match Array<*>. A primitive array such as IntArray skips this
                // step and is appended through its default toString, not as its elements.
                if (value is Array<*>) {
                    value = Arrays.toString(value)
                }
                return builder.append(value).toString()
            }
            // Reads every workspec row whose state is 0 and whose schedule_requested_at is not -1,
            // and turns each row into a WorkSpec. When no row matches, the result is an empty
            // list.
            6 -> {
                val connection = p1 as SQLiteConnection
                // prepare runs before the try, so if prepare itself throws there is nothing to
                // close. Once the statement exists, the finally below closes it on every path.
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
                val workSpecs = try {
                    // All column indexes are resolved before the first row is read. A missing
                    // column makes getColumnIndexOrThrow throw at once, and the statement is still
                    // closed.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val stateIndex = getColumnIndexOrThrow(statement, "state")
                    val workerClassNameIndex = getColumnIndexOrThrow(statement, "worker_class_name")
                    val inputMergerClassNameIndex = getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val inputIndex = getColumnIndexOrThrow(statement, "input")
                    val outputIndex = getColumnIndexOrThrow(statement, "output")
                    val initialDelayIndex = getColumnIndexOrThrow(statement, "initial_delay")
                    val intervalDurationIndex = getColumnIndexOrThrow(statement, "interval_duration")
                    val flexDurationIndex = getColumnIndexOrThrow(statement, "flex_duration")
                    val runAttemptCountIndex = getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoffPolicyIndex = getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoffDelayDurationIndex = getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val runInForegroundIndex = getColumnIndexOrThrow(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val periodCountIndex = getColumnIndexOrThrow(statement, "period_count")
                    val generationIndex = getColumnIndexOrThrow(statement, "generation")
                    val nextScheduleTimeOverrideIndex = getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = getColumnIndexOrThrow(statement, "stop_reason")
                    val traceTagIndex = getColumnIndexOrThrow(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = getColumnIndexOrThrow(statement, "required_network_type")
                    val requiredNetworkRequestIndex = getColumnIndexOrThrow(statement, "required_network_request")
                    val requiresChargingIndex = getColumnIndexOrThrow(statement, "requires_charging")
                    val requiresDeviceIdleIndex = getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = getColumnIndexOrThrow(statement, "content_uri_triggers")
                    val result = ArrayList<WorkSpec>()
                    // step moves to the next row on each call and returns false after the last
                    // one, which ends the loop.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        // Integer columns are read as Long and narrowed with toInt. The
                        // WorkTypeConverters functions then map those ints onto WorkManager's enum
                        // values.
                        val state = WorkTypeConverters.intToState(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.getText(workerClassNameIndex)
                        val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
                        // input and output are stored as blobs and decoded back into Data objects.
                        val input = Data.fromByteArray(statement.getBlob(inputIndex))
                        val output = Data.fromByteArray(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Flag columns hold integers, and any nonzero value counts as true: 1 or 2
                        // give true, 0 gives false. The run_in_foreground column supplies the
                        // expedited argument.
                        val expedited = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag may be null, so isNull is checked first. A null column gives a
                        // null tag instead of a text read.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)
                        // backoff_on_system_interruptions has three states: a null column stays
                        // null, 0 becomes false, and any other number, such as 3, becomes true.
                        val backoffOnSystemInterruptionsValue: Int? =
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) null
                            else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        val backoffOnSystemInterruptions =
                            if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType = WorkTypeConverters.intToNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
                        // The network request comes from a blob rebuilt by the converter. The
                        // plain network type is read separately from its own integer column.
                        val requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        // content_uri_triggers is a blob that the converter decodes into a set of
                        // triggers.
                        val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersIndex))
                        // The arguments are positional and must match the Constraints constructor
                        // order: the network request, the network type, the four requirement
                        // flags, the two trigger delays, then the trigger set.
                        val constraints = Constraints(
                            requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                            triggerMaxContentDelay, contentUriTriggers
                        )
                        // These arguments are also positional. Reordering them out of step with
                        // the WorkSpec constructor would silently swap values of the same type,
                        // such as the several Long durations.
                        result.add(
                            WorkSpec(
                                id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                expedited, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                            )
                        )
                    }
                    result
                } finally {
                    // close runs whether the loop finished or a column read threw, so the prepared
                    // statement is released on failure as well.
                    statement.close()
                }
                // Rows are returned in the order the statement produced them. The query has no
                // ORDER BY, so the SQL does not fix that order.
                return workSpecs
            }
            7 -> {
                // Acts as a constant predicate: it returns true for any argument, null included,
                // without reading it.
                return true
            }
            // Scope body that registers the reader search types inside the scope this ScopeDSL
            // declares: two scoped definitions and two factories.
            8 -> {
                val receiver = p1 as ScopeDSL
                val definition = DiDefinitionLambda(5)
                // scopeQualifier ties each definition to this scope. These types then resolve only
                // from a scope instance with that qualifier, never from the root.
                val named = receiver.scopeQualifier
                // A scoped factory keeps one instance per scope instance. The repository and the
                // screen host are therefore shared by every resolution inside one open scope and
                // dropped when that scope closes.
                val instanceFactory = ScopedInstanceFactory(BeanDefinition(named, ReaderSearchRepository::class, null, definition, Kind.Scoped, kotlin.collections.emptyList()))
                receiver.module.indexPrimaryType(instanceFactory)
                KoinDefinition(receiver.module, instanceFactory)
                // The two use cases are factories, so every resolution runs their definitions
                // again and returns a fresh object.
                val definition2 = DefinitionDispatcher3(4)
                val factory = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, SearchInBookUseCase::class, null, definition2, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory)
                val definition3 = LambdaDispatcher2(5)
                val factory2 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, LoadMoreSearchResultsUseCase::class, null, definition3, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory2)
                val definition4 = DispatchingFunction2(3)
                val named6 = receiver.scopeQualifier
                val instanceFactory6 = ScopedInstanceFactory(BeanDefinition(named6, ReaderSearchScreenHost::class, null, definition4, Kind.Scoped, kotlin.collections.emptyList()))
                receiver.module.indexPrimaryType(instanceFactory6)
                KoinDefinition(receiver.module, instanceFactory6)
                return Unit
            }
            // Root module body: one singleton bound to an extra interface, plus two use-case
            // factories.
            9 -> {
                val receiver = p1 as org.koin.core.module.Module
                val indexKey = ScopeRegistry.rootScopeQualifier
                // IxreNiaServiceImpl is a singleton that is also bound to IxreNiaService, so
                // both types resolve to the same instance.
                val instanceFactory = SingleInstanceFactory(BeanDefinition(indexKey, IxreNiaServiceImpl::class, null, IxreNiaModuleIxreNiaModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory)
                // onOptions gets no options here. The KoinDefinition it returns is then used for
                // the bind below.
                val instance = KoinDefinition(receiver, instanceFactory).onOptions(null)
                instance.bind(IxreNiaService::class)
                // Both campaign use cases are factories. They are rebuilt on each resolution from
                // definition objects constructed with indexes 6 and 5.
                val definition = DiDefinitionLambda(6)
                val indexKey2 = ScopeRegistry.rootScopeQualifier
                val factory = FactoryInstanceFactory(BeanDefinition(indexKey2, StartCampaignUseCase::class, null, definition, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory)
                val definition2 = DefinitionDispatcher3(5)
                val indexKey3 = ScopeRegistry.rootScopeQualifier
                val factory3 = FactoryInstanceFactory(BeanDefinition(indexKey3, StopCampaignUseCase::class, null, definition2, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory3)
                return Unit
            }
            // Root module body: two repository singletons, each bound to its interface, seven
            // use-case factories and one singleton data source.
            10 -> {
                val receiver = p1 as org.koin.core.module.Module
                val definition = bookmarksModule
                val indexKey = ScopeRegistry.rootScopeQualifier
                // The implementation class is the primary key, and the bind below adds the
                // repository interface. Both keys then lead to the same singleton instance.
                val instanceFactory = SingleInstanceFactory(BeanDefinition(indexKey, AudioBookmarkRepositoryImpl::class, null, BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory)
                val instance = KoinDefinition(receiver, instanceFactory).onOptions(null)
                instance.bind(AudioBookmarkRepository::class)
                val indexKey2 = ScopeRegistry.rootScopeQualifier
                // Registered the same way as the first repository: a singleton keyed by the
                // implementation and bound to its interface two lines below.
                val instanceFactory2 = SingleInstanceFactory(BeanDefinition(indexKey2, AudioAutoBookmarkRepositoryImpl::class, null, BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x2(), Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory2)
                val instance2 = KoinDefinition(receiver, instanceFactory2).onOptions(null)
                instance2.bind(AudioAutoBookmarkRepository::class)
                // Each use case has the Factory kind, so every get runs its definition again.
                // createdAtStart is not checked for factories, so none of them is built eagerly.
                val definition2 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val indexKey3 = ScopeRegistry.rootScopeQualifier
                val factory = FactoryInstanceFactory(BeanDefinition(indexKey3, GetFlowAudioBookmarksUseCase::class, null, definition2, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory).onOptions(null)
                val definition3 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val indexKey4 = ScopeRegistry.rootScopeQualifier
                val factory2 = FactoryInstanceFactory(BeanDefinition(indexKey4, RemoveAudioBookmarkUseCase::class, null, definition3, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory2).onOptions(null)
                val definition4 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val indexKey5 = ScopeRegistry.rootScopeQualifier
                val factory6 = FactoryInstanceFactory(BeanDefinition(indexKey5, SaveAudioBookmarkUseCase::class, null, definition4, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory6).onOptions(null)
                val definition5 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val indexKey6 = ScopeRegistry.rootScopeQualifier
                val factory7 = FactoryInstanceFactory(BeanDefinition(indexKey6, GetAudioAutoBookmarkNetworkUseCase::class, null, definition5, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory7).onOptions(null)
                val definition6 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val indexKey7 = ScopeRegistry.rootScopeQualifier
                val factory8 = FactoryInstanceFactory(BeanDefinition(indexKey7, GetAudioAutoBookmarkLocalUseCase::class, null, definition6, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory8).onOptions(null)
                val definition7 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val indexKey8 = ScopeRegistry.rootScopeQualifier
                val factory9 = FactoryInstanceFactory(BeanDefinition(indexKey8, RenameAudioBookmarkUseCase::class, null, definition7, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory9).onOptions(null)
                val definition8 = BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val indexKey9 = ScopeRegistry.rootScopeQualifier
                val factory10 = FactoryInstanceFactory(BeanDefinition(indexKey9, SaveLocalAutoBookmarkUseCase::class, null, definition8, Kind.Factory, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, factory10).onOptions(null)
                // The data source is a singleton with no extra bindings, so it resolves only
                // through its concrete class.
                val definition9 = BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val indexKey10 = ScopeRegistry.rootScopeQualifier
                val instanceFactory3 = SingleInstanceFactory(BeanDefinition(indexKey10, BookmarkNetworkDataSource::class, null, definition9, Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                // As with the repositories, the data source is created eagerly only when the
                // module was built with createdAtStart.
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory3)
                KoinDefinition(receiver, instanceFactory3).onOptions(null)
                return Unit
            }
            // Root module body for push setup: two singletons, one exposed under one more type and
            // the other under two more.
            11 -> {
                val receiver = p1 as org.koin.core.module.Module
                val indexKey = ScopeRegistry.rootScopeQualifier
                // The definition object is cast to a Definition of the registered class so that it
                // fits BeanDefinition's type parameter. The cast is unchecked, so a mismatch would
                // only show when the instance is built.
                val instanceFactory = SingleInstanceFactory(BeanDefinition(indexKey, GalvenorFirebase::class, null, DiDefinitionLambda(9) as Definition<GalvenorFirebase>, Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory)
                // GalvenorFirebase is registered as a singleton and also exposed as
                // GalvenorPushService.
                KoinDefinition(receiver, instanceFactory).bind(GalvenorPushService::class)
                val definition = DefinitionDispatcher3(8)
                val indexKey2 = ScopeRegistry.rootScopeQualifier
                // Registers the provider implementation as a root-scope singleton. Its definition
                // object is built with index 8.
                val instanceFactory2 = SingleInstanceFactory(BeanDefinition(indexKey2, FirebasePushesDependencyProviderImpl::class, null, definition, Kind.Singleton, kotlin.collections.emptyList())).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(instanceFactory2)
                // binds indexes the same singleton under both provider interfaces. Requesting
                // either interface, or the implementation, returns one shared instance.
                KoinDefinition(receiver, instanceFactory2).binds(kotlin.arrayOf(FirebasePushesDependencyProvider::class, PushCommonDependencyProvider::class))
                return Unit
            }
            // Deletes every row of operator_subscriptions on the given connection. A single step
            // runs the DELETE.
            12 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM operator_subscriptions")
                try {
                    // A DELETE produces no result rows, so one step is enough to run it. The
                    // finally closes the statement even if the step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Opens the subscription landing through the navigator, passing the coupon source as
            // the analytics origin and true for both flags.
            13 -> {
                val navigator = p1 as AppNavigator
                navigator.openLitresSubscriptionLanding(true, SourceInternal.Coupon, true)
                return Unit
            }
            14 -> {
                // The player's empty draw block (R8 outline emptyDrawScope): it draws nothing.
                p1 as DrawScope
                // The cast only checks the argument type. A non-DrawScope argument throws before
                // Unit is returned, and a valid one draws nothing.
                return Unit
            }
            // Restores saved scroll positions. Each key keeps its entry, and its list of ints
            // becomes a LazyListState.
            15 -> {
                // The cast is unchecked. A list holding non-Int elements fails only later, when
                // getOrElse results are used as Int.
                @Suppress("UNCHECKED_CAST")
                val savedMap = p1 as Map<String, List<Int>>
                // Touches ContentBlockLazyColumn's file: this is exactMapSaver's restore.
                val saver = exactMapSaver
                // Each saved entry holds [firstVisibleItemIndex, firstVisibleItemScrollOffset]
                return savedMap.mapValues { (_, value) ->
                    val firstVisibleItemIndex = value.getOrElse(0) { 0 }
                    // Missing positions default to 0. For example, [4, 80] gives index 4 and
                    // offset 80, [4] gives offset 0, and an empty list gives 0 and 0. Elements
                    // past the second are ignored.
                    val firstVisibleItemScrollOffset = value.getOrElse(1) { 0 }
                    // A new LazyListState is created for every entry. The returned map is mutable
                    // and holds the same keys as the saved one.
                    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
                }.toMutableMap()
            }
            else -> {
                // Any index outside 0 to 15 lands here and registers the book list types in the
                // scope given by this ScopeDSL: the view model and eight use cases or scenarios as
                // factories, plus one scoped pagination repository.
                val receiver = p1 as ScopeDSL
                val definition = xmlToComposeBookListModule
                val definition2 = DiDefinitionLambda(20)
                // The view model is a factory, so each resolution within the scope builds a new
                // one.
                val instanceFactory = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, XmlToComposeBookListViewModel::class, null, definition2, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, instanceFactory)
                val definition3 = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                val factory = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, LoadArtListByUrlDataScenario::class, null, definition3, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory).onOptions(null)
                val definition4 = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
                val factory2 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, LoadArtListByUrlUseCase::class, null, definition4, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory2).onOptions(null)
                // The definition objects come from several dispatcher classes, each constructed
                // with its own index. Koin calls each one when its type is resolved and never
                // calls it at registration time.
                val definition5 = DefinitionDispatcher3(17)
                val factory6 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, LoadMoreArtListByUrlUseCase::class, null, definition5, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory6)
                val definition6 = LambdaDispatcher2(19)
                val factory7 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, RefreshCurrentPageArtListFromCacheUseCase::class, null, definition6, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory7)
                val definition7 = DispatchingFunction2(17)
                val factory8 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, RefreshArtListByUrlUseCase::class, null, definition7, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory8)
                val definition8 = LambdaDispatcher3(21)
                val factory9 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, SubscribeBooksArtListUseCase::class, null, definition8, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory9)
                val definition9 = DispatchingLambda(16)
                val factory10 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, SubscribeStateArtListUseCase::class, null, definition9, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory10)
                val definition10 = app.di.ReaderBarsState(12)
                val factory11 = FactoryInstanceFactory(BeanDefinition(receiver.scopeQualifier, HasMoreArtListByUrlUseCase::class, null, definition10, Kind.Factory, kotlin.collections.emptyList())).also { receiver.module.indexPrimaryType(it) }
                KoinDefinition(receiver.module, factory11)
                // The pagination repository is the only scoped definition in this branch. One
                // instance is kept per scope instance and reused by every resolution within that
                // scope.
                val definition11 = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
                val instanceFactory11 = ScopedInstanceFactory(BeanDefinition(receiver.scopeQualifier, ArtListPaginationFoundationRepositoryImpl::class, null, definition11, Kind.Scoped, kotlin.collections.emptyList()))
                // Scoped factories are indexed on the scope's module like the factories above.
                // They are never queued for creation at start, because no createdAtStart check is
                // made for them.
                receiver.module.indexPrimaryType(instanceFactory11)
                KoinDefinition(receiver.module, instanceFactory11).onOptions(null)
                return Unit
            }
        }
    }
}
