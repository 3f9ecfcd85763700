/*
 * Maps caseIndex to one of seven single-argument bodies, each built from firstArg, secondArg and
 * the call argument p1. Case 0 reads the work info of every work spec linked to a name, in two
 * passes over one statement with a tag map and a progress map filled between the passes. The other
 * cases forward to a tab click, Compose error state, a banner binding, a DAO insert adapter, a
 * preorder toggle or an auth provider. invoke returns the list for case 0, the insert result for
 * case 4 and Unit for the rest.
 */
package androidx.work.impl.model

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.utils.NetworkRequestCompat
import ru.calvovel.android.banner.BannerRecyclerAdapter
import ru.calvovel.android.banner.ServerBannerInternalBind
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao_Impl
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.models.banner.LocalBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.splash.presentation.mvvm.processors.RegisterAutoUserDelegate
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor

// Shared callback class; caseIndex selects which body runs.
class MultiCaseLambda2(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts its inputs to the types it needs, so an index paired with arguments of
     * other types throws ClassCastException at the first cast. Any index outside 0 to 5, negative
     * ones included, falls to the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The name is bound into the subquery, so only work specs linked to it in workname are
            // read; a name with no links yields an empty list.
            val name = firstArg as kotlin.String
            val dao = secondArg as WorkSpecDao_Impl
            val _connection = p1 as SQLiteConnection
            // The reads below use fixed column positions 0 to 22 in this SELECT order, so adding,
            // removing or moving a column means changing every index that follows it.
            val _sql: String =
                "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            val _result: ArrayList<WorkSpec.WorkInfoPojo> = ArrayList<WorkSpec.WorkInfoPojo>()
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, name)
                // _argIndex is reset to 1 and then used as the column index of state, which is the
                // second column.
                _argIndex = 1
                val _columnIndexOfId: Int = 0
                // Both maps are keyed by work spec id and get one list per distinct id.
                val _tmpTagsMap:
                        ArrayMap<kotlin.String, ArrayList<kotlin.String>> =
                    ArrayMap()
                val _tmpProgressMap: ArrayMap<kotlin.String, ArrayList<Data>> = ArrayMap()
                // First pass collects the ids whose tags and progress are loaded up front.
                while (_stmt.step()) {
                    val _tmpKey: kotlin.String = _stmt.getText(_columnIndexOfId)
                    // The containsKey check keeps the first list for an id that appears in several
                    // rows instead of replacing it.
                    if (!_tmpTagsMap.containsKey(_tmpKey)) {
                        _tmpTagsMap.put(_tmpKey, ArrayList<kotlin.String>())
                    }
                    val _tmpKey_1: kotlin.String = _stmt.getText(_columnIndexOfId)
                    if (!_tmpProgressMap.containsKey(_tmpKey_1)) {
                        _tmpProgressMap.put(_tmpKey_1, ArrayList<Data>())
                    }
                }
                // reset rewinds the statement so the second loop runs the same query from its
                // first row; SQLite keeps the bound name across a reset.
                _stmt.reset()
                // dao.b and dao.a receive the maps between the two passes, so both calls have to
                // come before the second loop reads lists back out of the maps.
                dao.b(_connection, _tmpTagsMap)
                dao.a(_connection, _tmpProgressMap)
                while (_stmt.step()) {
                    val _tmpId: kotlin.String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpState: WorkInfo.State
                    val _tmp: Int
                    _tmp = _stmt.getLong(_argIndex).toInt()
                    _tmpState = WorkTypeConverters.intToState(_tmp)
                    val _tmpOutput: Data
                    val _tmp_1: ByteArray
                    _tmp_1 = _stmt.getBlob(2)
                    _tmpOutput = Data.fromByteArray(_tmp_1)
                    val _tmpRunAttemptCount: kotlin.Int
                    // Integer columns come back as Long and are narrowed with toInt.
                    _tmpRunAttemptCount = _stmt.getLong(3).toInt()
                    val _tmpGeneration: kotlin.Int
                    _tmpGeneration = _stmt.getLong(4).toInt()
                    val _tmpInitialDelay: kotlin.Long
                    _tmpInitialDelay = _stmt.getLong(14)
                    val _tmpIntervalDuration: kotlin.Long
                    _tmpIntervalDuration = _stmt.getLong(15)
                    val _tmpFlexDuration: kotlin.Long
                    _tmpFlexDuration = _stmt.getLong(16)
                    val _tmpBackoffPolicy: BackoffPolicy
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(17).toInt()
                    _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_2)
                    val _tmpBackoffDelayDuration: kotlin.Long
                    _tmpBackoffDelayDuration = _stmt.getLong(18)
                    val _tmpLastEnqueueTime: kotlin.Long
                    _tmpLastEnqueueTime = _stmt.getLong(19)
                    val _tmpPeriodCount: kotlin.Int
                    _tmpPeriodCount = _stmt.getLong(20).toInt()
                    val _tmpNextScheduleTimeOverride: kotlin.Long
                    _tmpNextScheduleTimeOverride = _stmt.getLong(21)
                    val _tmpStopReason: kotlin.Int
                    _tmpStopReason = _stmt.getLong(22).toInt()
                    val _tmpConstraints: Constraints
                    val _tmpRequiredNetworkType: NetworkType
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(5).toInt()
                    _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_3)
                    val _tmpRequiredNetworkRequest: NetworkRequestCompat
                    val _tmp_4: ByteArray = _stmt.getBlob(6)
                    _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_4)
                    val _tmpRequiresCharging: kotlin.Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(7).toInt()
                    // Flags are stored as integers: any nonzero value, such as 1 or 2, reads as
                    // true, and only 0 reads as false.
                    _tmpRequiresCharging = _tmp_5 != 0
                    val _tmpRequiresDeviceIdle: kotlin.Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(8).toInt()
                    _tmpRequiresDeviceIdle = _tmp_6 != 0
                    val _tmpRequiresBatteryNotLow: kotlin.Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(9).toInt()
                    _tmpRequiresBatteryNotLow = _tmp_7 != 0
                    val _tmpRequiresStorageNotLow: kotlin.Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(10).toInt()
                    _tmpRequiresStorageNotLow = _tmp_8 != 0
                    val _tmpTriggerContentUpdateDelay: kotlin.Long
                    _tmpTriggerContentUpdateDelay = _stmt.getLong(11)
                    val _tmpTriggerMaxContentDelay: kotlin.Long
                    _tmpTriggerMaxContentDelay = _stmt.getLong(12)
                    val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                    val _tmp_9: ByteArray = _stmt.getBlob(13)
                    _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_9)
                    // Constraints is built from columns 5 to 13, with arguments in constructor
                    // order rather than column order.
                    _tmpConstraints = Constraints(
                        _tmpRequiredNetworkRequest,
                        _tmpRequiredNetworkType,
                        _tmpRequiresCharging,
                        _tmpRequiresDeviceIdle,
                        _tmpRequiresBatteryNotLow,
                        _tmpRequiresStorageNotLow,
                        _tmpTriggerContentUpdateDelay,
                        _tmpTriggerMaxContentDelay,
                        _tmpContentUriTriggers
                    )
                    // getValue throws for an absent key; the first pass put an entry in both maps
                    // for every id the query returns.
                    val _tmpTagsList: MutableList<kotlin.String> =
                        _tmpTagsMap.getValue(_stmt.getText(_columnIndexOfId))
                    val _tmpProgressList: List<Data> =
                        _tmpProgressMap.getValue(_stmt.getText(_columnIndexOfId))
                    // Each row becomes one WorkInfoPojo, in row order, holding the tag and
                    // progress lists of its id.
                    _result.add(
                        WorkSpec.WorkInfoPojo(
                            _tmpId, _tmpState, _tmpOutput, _tmpInitialDelay,
                            _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints,
                            _tmpRunAttemptCount, _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpPeriodCount,
                            _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpStopReason,
                            _tmpTagsList, _tmpProgressList
                        )
                    )
                }
            } finally {
                _stmt.close()
            }
            // The list is empty when no row matches.
            _result
        }
        1 -> {
            val viewModel = firstArg as SwitchableArtSliderViewHolderViewModel
            val homeTab = secondArg as HomeTab
            // p1 must be a Long; it goes with the stored tab to onTabClick.
            viewModel.onTabClick(p1 as Long, homeTab)
            Unit
        }
        2 -> {
            val error = firstArg as MutableState<String?>
            val errorFromServer = secondArg as MutableState<String?>
            val it = p1 as String
            // The incoming message replaces error while errorFromServer is cleared, so after this
            // call only error holds a value.
            error.value = it
            errorFromServer.value = null
            Unit
        }
        3 -> {
            val holder = firstArg as BannerRecyclerAdapter.ServerBannerViewHolder
            val banner = secondArg as Banner
            val binding = p1 as StoreListitemBannerBinding
            val adapter: BannerRecyclerAdapter = holder.adapter
            // The description formats the string resource with the holder's absolute adapter
            // position.
            binding.imageView.contentDescription =
                binding.imageView.context.getString(
                    ru.calvovel.android.strings.R.string.banner_content_description,
                    holder.absoluteAdapterPosition
                )
            binding.imageView.setBottom(0)
            // The advertising marking is hidden on every bind, whichever kind of banner comes in.
            binding.bannerAdvertisingMarking.visibility = View.GONE
            // Only BannerFromServerDomain counts as a server banner; any other Banner is cast to
            // LocalBanner below.
            val isServer: Boolean = banner is BannerFromServerDomain
            if (!isServer) {
                val drawableId: Int = (banner as LocalBanner).bannerResId
                // A resource id of 0 or less skips both steps, so the progress view and the image
                // stay as they were.
                if (drawableId > 0) {
                    binding.progress.visibility = View.GONE
                    binding.imageView.setImageResource(drawableId)
                }
            }
            if (isServer) {
                // A server banner's imageUrl is loaded asynchronously through the adapter's image
                // manager, and the result is delivered to a ServerBannerInternalBind built from
                // the holder, banner and adapter.
                adapter.imageManager.loadAsync(
                    (banner as BannerFromServerDomain).imageUrl,
                    binding.imageView,
                    holder.view.context
                )
                    .into(
                        ServerBannerInternalBind(
                            holder,
                            banner,
                            adapter
                        )
                    )
            }
            Unit
        }
        // Inserts the list held in secondArg on connection p1 through the DAO's insertAdapter and
        // returns what insert returns.
        4 -> (firstArg as AudioSerialEpisodesDao_Impl).insertAdapter.insert(
            p1 as SQLiteConnection,
            secondArg as List<Any?>
        )
        5 -> {
            val viewModel = firstArg as PreorderArtsSliderViewModel
            val slider = secondArg as ContentBlockSoonInSalesArtSlider
            val item = p1 as ArtSliderTileItem
            // The toggle receives the tapped tile and the slider's contentUrl.
            viewModel.togglePreorderSubscription(item, slider.contentUrl)
            Unit
        }
        else -> {
            (firstArg as SplashUserProcessor).authProvider.removeDelegate(
                secondArg as RegisterAutoUserDelegate
            )
            // This branch removes the stored RegisterAutoUserDelegate from the processor's
            // authProvider.
            Unit
        }
    }

}
