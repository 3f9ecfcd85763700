/*
 * Dispatches on [a] among five unrelated one-argument bodies, with [b] and [c] holding the
 * captured values each branch casts back and p1 supplying the call's argument. Branch 0 turns an
 * animation's progress into incremental drag deltas, 1 loads work records with their tags and
 * progress for one tag from an SQLite connection, 2 inserts banner rows, 3 registers a lazy list
 * of languages, and any other value forwards a table-of-contents click. Every branch returns Unit
 * except 1, which returns the loaded list, and a capture of the wrong type fails with
 * ClassCastException.
 */
package androidx.compose.material

import androidx.collection.ArrayMap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.model.fetchWorkProgress
import androidx.work.impl.model.fetchWorkTags
import kotlin.jvm.internal.Ref
import ru.calvovel.android.core.db.room.banner.BannerDao_Impl
import ru.calvovel.android.core.models.room.BannerEntity
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x1
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x2
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x3
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x4
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import selectorlambdas.KeySelectorLambda
import app.di.typed

/** Holds several small lambdas in one class; [a] selects which one runs. */
class PairCaptureSwitchFunction1(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any {
      when (this.a) {
         0 -> {
            val scope = this.b as DragScope
            val lastValue = this.c as Ref.FloatRef
            val animatable = p1 as Animatable<*, *>
            // Drags by the change since the last call, not by the absolute value: with element 10f
            // and an animatable value of 25f, dragBy(15f) runs and element becomes 25f, so the
            // next call adds only the new step.
            scope.dragBy((animatable.value as Number).toFloat() - lastValue.element)
            lastValue.element = (animatable.value as Number).toFloat()
            return Unit
         }
         1 -> {
            val tag = this.b as String
            val dao = this.c as WorkSpecDao_Impl
            val connection = p1 as SQLiteConnection
            // Columns come back in select-list order, so the indices read below follow it, from 0
            // for id through 22 for stop_reason, with the constraint fields at 5 to 13.
            val statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)")
            // The finally block closes the statement even when binding, stepping or a converter
            // throws.
            return try {
               statement.bindText(1, tag)
               // Both maps are keyed by work id and start with an empty list per id, so the
               // getValue calls in the second pass find the ids collected here.
               val tagsById = ArrayMap<String, MutableList<String>>()
               val progressById = ArrayMap<String, MutableList<Data>>()
               // First pass collects the ids so the related rows can be loaded in bulk.
               while (statement.step()) {
                  val id = statement.getText(0)
                  // A duplicate id keeps its first list instead of being reset.
                  if (!tagsById.containsKey(id)) {
                     tagsById[id] = ArrayList()
                  }
                  val progressId = statement.getText(0)
                  if (!progressById.containsKey(progressId)) {
                     progressById[progressId] = ArrayList()
                  }
               }
               // Rewinds the statement so the same result rows can be stepped through again after
               // the related tags and progress have been fetched.
               statement.reset()
               // Tags and progress are read over the same connection, keyed by the ids the first
               // pass registered.
               dao.fetchWorkTags(connection, tagsById)
               dao.fetchWorkProgress(connection, progressById)
               val result = ArrayList<WorkSpec.WorkInfoPojo>()
               while (statement.step()) {
                  val id = statement.getText(0)
                  // Stored integers are turned back into enums; state, backoff policy and network
                  // type each go through their own converter.
                  val state = WorkTypeConverters.intToState(statement.getLong(1).toInt())
                  val output = Data.fromByteArray(statement.getBlob(2))
                  val runAttemptCount = statement.getLong(3).toInt()
                  val generation = statement.getLong(4).toInt()
                  val initialDelay = statement.getLong(14)
                  val intervalDuration = statement.getLong(15)
                  val flexDuration = statement.getLong(16)
                  val backoffPolicy = WorkTypeConverters.intToBackoffPolicy(statement.getLong(17).toInt())
                  val backoffDelayDuration = statement.getLong(18)
                  val lastEnqueueTime = statement.getLong(19)
                  val periodCount = statement.getLong(20).toInt()
                  val nextScheduleTimeOverride = statement.getLong(21)
                  val stopReason = statement.getLong(22).toInt()
                  val networkType = WorkTypeConverters.intToNetworkType(statement.getLong(5).toInt())
                  val networkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(6))
                  // Flags are stored as integers where any non-zero value means true, e.g. 1 gives
                  // true and 0 gives false.
                  val requiresCharging = statement.getLong(7).toInt() != 0
                  val requiresDeviceIdle = statement.getLong(8).toInt() != 0
                  val requiresBatteryNotLow = statement.getLong(9).toInt() != 0
                  val requiresStorageNotLow = statement.getLong(10).toInt() != 0
                  val triggerContentUpdateDelay = statement.getLong(11)
                  val triggerMaxContentDelay = statement.getLong(12)
                  val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13))
                  val constraints = Constraints(
                     networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                     requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers
                  )
                  // getValue throws for an id absent from the map; the id read here comes from the
                  // same query whose ids the first pass registered.
                  val tags = tagsById.getValue(statement.getText(0))
                  val progress = progressById.getValue(statement.getText(0))
                  result.add(
                     WorkSpec.WorkInfoPojo(
                        id, state, output, initialDelay, intervalDuration, flexDuration, constraints,
                        runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount,
                        generation, nextScheduleTimeOverride, stopReason, tags, progress
                     )
                  )
               }
               result
            } finally {
               statement.close()
            }
         }
         2 -> {
            val dao = this.b as BannerDao_Impl
            val banners = this.c as List<*>
            val connection = p1 as SQLiteConnection
            // The inserts run on the connection supplied as p1, not on one opened here.
            dao.insertBanners(connection, banners as List<BannerEntity>)
            return Unit
         }
         3 -> {
            val languages = this.b as List<Any>
            val onItemClick = this.c as Function1<*, *>
            val scope = p1 as LazyListScope
            // The item count is languages.size; key, content type and item content are each
            // derived from the language list by index, and the item composable also receives
            // onItemClick.
            val keySelector = KeySelectorLambda(8)
            val contentTypeSelector =
               FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x1
            scope.items(
               languages.size,
               FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x2(keySelector, languages),
               FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x3(contentTypeSelector, languages),
               composableLambdaInstance(
                  802480018, true,
                  FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x4(languages, onItemClick.typed())
               ).typed()
            )
            return Unit
         }
         else -> {
            val viewModel = this.b as ReaderTocTabViewModel
            val onNavigate = this.c as Function1<*, *>
            val item = p1 as ReaderTocItem
            // The item and the navigation callback from [c] are handed to the view model's
            // onTocItemClick, and the caller gets only Unit back.
            viewModel.onTocItemClick(item, onNavigate.typed())
            return Unit
         }
      }
   }
}
