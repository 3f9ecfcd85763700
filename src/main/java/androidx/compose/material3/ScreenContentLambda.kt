/*
 * Bundles several callbacks into one function object that chooses its work from kind and uses the
 * two captured values, first and second, together with the argument it. The cases cover an
 * accessibility description, window-inset exclusion, a two-pass database read, navigation-graph
 * registration, a list insert, and building a lazy list of reviews. Each branch casts first,
 * second and it to the types it expects, so a caller must pair every kind with matching captures,
 * or a ClassCastException follows. Every branch returns Unit except kind 2, which returns a list
 * of WorkSpec.WorkInfoPojo.
 */
package androidx.compose.material3

import androidx.collection.ArrayMap
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.layout.MultiCaseFunction1
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import kotlin.collections.getValue
import lambdas.ReviewAddButtonContent
import ru.calvovel.android.authorslist.ui.AuthorsListUiLambda
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao_Impl
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState
import ru.calvovel.android.sequence.ui.reviews.layout.ReviewItemsContent
import ru.calvovel.android.support.supportNavGraph
import app.di.typed

class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val rangeDescription = first as String
                val dayDescription = second as String
                val semantics = it as SemanticsPropertyReceiver
                // A polite live region has accessibility services announce changes without
                // interrupting current speech.
                semantics.liveRegion = LiveRegionMode.Polite
                // For example, a range description "A" and a day description "B" give the
                // description "A, B".
                semantics.contentDescription = rangeDescription + ", " + dayDescription
                return Unit
            }
            1 -> {
                val windowInsets = first as MutableWindowInsets
                val parentIme = second as WindowInsets
                val childNavigation = it as WindowInsets
                // exclude subtracts the child's navigation insets from the parent's IME insets
                // side by side, never going below zero. For example, an IME bottom of 300 and a
                // navigation bottom of 48 leave a bottom of 252.
                windowInsets.insets = parentIme.exclude(childNavigation)
                return Unit
            }
            2 -> {
                val name = first as String
                val workSpec = second as WorkSpecDao_Impl
                val connection = it as SQLiteConnection
                // The query selects 23 columns, and the fixed indices below depend on this exact
                // order. Adding, removing or reordering a column means renumbering the indices and
                // the reads that use them.
                val sqLiteStmt = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, " +
                    "required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, " +
                    "requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, " +
                    "initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, " +
                    "last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN " +
                    "(SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    val index = 1
                    // The work name is bound to the only parameter, so only specs linked to that
                    // name through workname are returned.
                    sqLiteStmt.bindText(index, name)
                    val columnIndexOrThrow = 0
                    val columnIndexOrThrow2 = 1
                    val columnIndexOrThrow3 = 2
                    var columnIndexOrThrow4 = 3
                    val columnIndexOrThrow5 = 4
                    val columnIndexOrThrow6 = 5
                    val columnIndexOrThrow7 = 6
                    val columnIndexOrThrow8 = 7
                    val columnIndexOrThrow9 = 8
                    val columnIndexOrThrow10 = 9
                    val columnIndexOrThrow11 = 10
                    val columnIndexOrThrow12 = 11
                    val columnIndexOrThrow13 = 12
                    val columnIndexOrThrow14 = 13
                    val columnIndexOrThrow15 = 14
                    val columnIndexOrThrow16 = 15
                    val columnIndexOrThrow17 = 16
                    val columnIndexOrThrow18 = 17
                    val columnIndexOrThrow19 = 18
                    val columnIndexOrThrow20 = 19
                    val columnIndexOrThrow21 = 20
                    val columnIndexOrThrow22 = 21
                    val columnIndexOrThrow23 = 22
                    // Keys of the relations (tags and progress) are collected first, then loaded in bulk
                    val map = ArrayMap<String, ArrayList<String>>()
                    val map2 = ArrayMap<String, ArrayList<Data>>()
                    // The first pass reads only the id column, so every returned id gets an entry
                    // in both maps. ArrayMap keeps a single entry per id even if the same id
                    // appears more than once.
                    while (sqLiteStmt.step()) {
                        val key = sqLiteStmt.getText(columnIndexOrThrow)
                        if (!map.containsKey(key)) {
                            map.put(key, ArrayList())
                        }
                        val key2 = sqLiteStmt.getText(columnIndexOrThrow)
                        if (!map2.containsKey(key2)) {
                            map2.put(key2, ArrayList())
                        }
                    }
                    // reset rewinds the statement to run again from the first row. The bound name
                    // stays in place, so the second pass sees the same rows.
                    sqLiteStmt.reset()
                    // Both maps are handed to b and a together with the same connection before any
                    // pojo is built, and the second pass then reads the per-id lists back out of
                    // them.
                    workSpec.b(connection, map)
                    workSpec.a(connection, map2)
                    val arrayList = ArrayList<WorkSpec.WorkInfoPojo>()
                    // The second pass builds one pojo per row. With no matching rows, the returned
                    // list is empty.
                    while (sqLiteStmt.step()) {
                        val text = sqLiteStmt.getText(columnIndexOrThrow)
                        // index is still 1 at this point, so this reads column 1, the state
                        // column.
                        val intToLong = sqLiteStmt.getLong(index)
                        val intVar = intToLong.toInt()
                        val intToState = WorkTypeConverters.intToState(intVar)
                        val blob = sqLiteStmt.getBlob(columnIndexOrThrow3)
                        val fromByteArray = androidx.work.Data.Companion.fromByteArray(blob)
                        // Index 3 is run_attempt_count, and index 4 is generation.
                        val longVar = sqLiteStmt.getLong(columnIndexOrThrow4)
                        val intVar2 = longVar.toInt()
                        val longVar2 = sqLiteStmt.getLong(columnIndexOrThrow5)
                        val intVar3 = longVar2.toInt()
                        // Indices 14, 15 and 16 are the initial delay, interval and flex
                        // durations, passed to the pojo unchanged as longs.
                        val longVar3 = sqLiteStmt.getLong(columnIndexOrThrow15)
                        val longVar4 = sqLiteStmt.getLong(columnIndexOrThrow16)
                        val longVar5 = sqLiteStmt.getLong(columnIndexOrThrow17)
                        val longVar6 = sqLiteStmt.getLong(columnIndexOrThrow18)
                        val intToBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(longVar6.toInt())
                        val longVar7 = sqLiteStmt.getLong(columnIndexOrThrow19)
                        val longVar8 = sqLiteStmt.getLong(columnIndexOrThrow20)
                        // Index 20 is period_count, index 21 is next_schedule_time_override, and
                        // index 22 is stop_reason.
                        val longVar9 = sqLiteStmt.getLong(columnIndexOrThrow21)
                        val intVar4 = longVar9.toInt()
                        val longVar10 = sqLiteStmt.getLong(columnIndexOrThrow22)
                        val longVar11 = sqLiteStmt.getLong(columnIndexOrThrow23)
                        val intVar5 = longVar11.toInt()
                        val longVar12 = sqLiteStmt.getLong(columnIndexOrThrow6)
                        val intToNetworkType = WorkTypeConverters.intToNetworkType(longVar12.toInt())
                        val blob2 = sqLiteStmt.getBlob(columnIndexOrThrow7)
                        val byteArrayToNetworkRequest = WorkTypeConverters.toNetworkRequest(blob2)
                        val longVar13 = sqLiteStmt.getLong(columnIndexOrThrow8)
                        // Flag columns are stored as integers: any nonzero value means true, so 1
                        // gives true and 0 gives false.
                        val booleanVar = longVar13.toInt() != 0
                        val longVar14 = sqLiteStmt.getLong(columnIndexOrThrow9)
                        val booleanVar2 = longVar14.toInt() != 0
                        val longVar15 = sqLiteStmt.getLong(columnIndexOrThrow10)
                        val booleanVar3 = longVar15.toInt() != 0
                        val longVar16 = sqLiteStmt.getLong(columnIndexOrThrow11)
                        val booleanVar4 = longVar16.toInt() != 0
                        // Indices 11 and 12 are the content-trigger update delay and maximum
                        // delay, and they become the seventh and eighth Constraints arguments.
                        val longVar17 = sqLiteStmt.getLong(columnIndexOrThrow12)
                        val longVar18 = sqLiteStmt.getLong(columnIndexOrThrow13)
                        val blob3 = sqLiteStmt.getBlob(columnIndexOrThrow14)
                        val byteArrayToSetOfTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(blob3)
                        val constraints = androidx.work.Constraints(
                            byteArrayToNetworkRequest,
                            intToNetworkType,
                            booleanVar,
                            booleanVar2,
                            booleanVar3,
                            booleanVar4,
                            longVar17,
                            longVar18,
                            byteArrayToSetOfTriggers
                        )
                        // getValue cannot miss here, because the first pass inserted every id that
                        // this pass reads.
                        val arrayList2 = map.getValue(sqLiteStmt.getText(columnIndexOrThrow))
                        val pojo = WorkSpec.WorkInfoPojo(
                            text,
                            intToState,
                            fromByteArray,
                            longVar3,
                            longVar4,
                            longVar5,
                            constraints,
                            intVar2,
                            intToBackoffPolicy,
                            longVar7,
                            longVar8,
                            intVar4,
                            intVar3,
                            longVar10,
                            intVar5,
                            arrayList2,
                            map2.getValue(sqLiteStmt.getText(columnIndexOrThrow))
                        )
                        arrayList.add(pojo)
                    }
                    // The statement is closed in finally, so it is released on both normal return
                    // and any exception thrown while stepping or converting.
                    return arrayList
                } finally {
                    sqLiteStmt.close()
                }
            }
            3 -> {
                val navigator = first as ComposeFeatureNavigator
                val fragmentActivity = second as FragmentActivity
                val navGraph = it as EntryProviderScope<Any>
                // Registers the support screens on the given entry-provider scope, with the
                // captured navigator and activity.
                navGraph.supportNavGraph(navigator, fragmentActivity)
                return Unit
            }
            4 -> {
                val dao = first as BookToAlternativeBookDao_Impl
                val list = second as List<Nothing>
                val connection = it as SQLiteConnection
                // The insert runs on the connection passed in, so it belongs to whatever
                // transaction that connection has open.
                dao.insertAdapter.insert(connection, list)
                return Unit
            }
            else -> {
                val reviewData = first as SequenceReviewsUiState.SequenceReviewsData
                val reviewsCallbacks = second as SequenceReviewsCallbacks
                val screenContentLambda = it as androidx.compose.foundation.lazy.LazyListScope
                // The add-review entry appears only when adding is enabled. Its constant key must
                // not collide with any review key, because a lazy list rejects duplicate keys.
                if (reviewData.isReviewAddEnabled) {
                    screenContentLambda.item(
                        key = "ADD_REVIEW_KEY",
                        content = composableLambdaInstance(
                            -2068412951,
                            true,
                            ReviewAddButtonContent(reviewsCallbacks, 3)
                        ).typed()
                    )
                }
                // The sorting header is added only when there is at least one review. With no
                // reviews and adding disabled, the list contains nothing.
                if (!reviewData.reviews.isEmpty()) {
                    screenContentLambda.item(
                        key = "SORTING_REVIEW_KEY",
                        content = composableLambdaInstance(
                            1927658400,
                            true,
                            AuthorsListUiLambda(1, reviewData, reviewsCallbacks)
                        ).typed()
                    )
                }
                val v = reviewData.reviews.size
                val screenContentLambda2 = MultiCaseFunction1(reviewData, 8)
                // Emits one item per review, in list order. Keys come from the captured key
                // function, and each item's content comes from the review-items lambda.
                screenContentLambda.items(
                    count = v,
                    key = screenContentLambda2,
                    itemContent = composableLambdaInstance(
                        -128446633,
                        true,
                        ReviewItemsContent(reviewData, reviewsCallbacks)
                    ).typed()
                )
                return Unit
            }
        }
    }
}
