@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.app.Application
import android.content.Context
import androidx.collection.ArrayMap
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.lazyModules
import ru.calvovel.android.LitresApp
import ru.calvovel.android.auth.di.authFeatureModule
import ru.calvovel.android.banner.ActionClickListener
import ru.calvovel.android.banner.BannerClickListener
import ru.calvovel.android.banner.BannerRecyclerAdapter
import ru.calvovel.android.banner.bannerModule
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.bonusannounce.di.bonusAnnounceModule
import ru.calvovel.android.book.options.bookOptionsModule
import ru.calvovel.android.bookquote.di.bookQuoteModule
import ru.calvovel.android.collections.di.selectionModule
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.PropertyName
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.coupons.di.couponsModule
import ru.calvovel.android.dateformatter.di.dateFormatterModule
import ru.calvovel.android.di.StartDiInitializer
import ru.calvovel.android.di.editorsChoiceModule
import ru.calvovel.android.di.profileModule
import ru.calvovel.android.di.startModule
import ru.calvovel.android.di.account.credentialModule
import ru.calvovel.android.di.playerx.playerXSupportModuleLazy
import ru.calvovel.android.di.review.reviewModule
import ru.calvovel.android.di.subscription.operatorSubscriptionDialogModule
import ru.calvovel.android.di.tags.tagsModule
import ru.calvovel.android.downloadedbook.di.downloadedBookModule
import ru.calvovel.android.downloader.di.downloaderModule
import ru.calvovel.android.features.coupons.di.couponsFeatureModule
import ru.calvovel.android.follows.di.followsModule
import ru.calvovel.android.genres.di.genreModule
import ru.calvovel.android.kotzilladebug.kotzillaAnalytics
import ru.calvovel.android.miniartblock.di.miniArtBlockModule
import ru.calvovel.android.playersettings.di.playerSettingsModule
import ru.calvovel.android.playerx.di.playerXModuleLazy
import ru.calvovel.android.quotes.di.quotesModule
import ru.calvovel.android.reader.upsale.di.upsellModule
import ru.calvovel.android.recommendationssurvey.di.recommendationsSurveySharedModule
import ru.calvovel.android.recommendationssurvey.presentation.di.recommendationsSurveyFeatureModule
import ru.calvovel.android.sequence.di.featureSequenceModule
import ru.calvovel.android.sequence.di.sharedSequenceModule
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.library.di.libraryModule
import ru.calvovel.android.softhardupdate.di.softHardUpdateModule
import ru.calvovel.android.stories.di.storiesModule
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.belverex.di.belverexSharedModule
import ru.calvovel.android.subscription.prolong.dialog.di.prolongationSubscriptionModule
import ru.calvovel.android.ui.infoforlogin.di.infoForLoginModule
import ru.calvovel.android.user.loyalty.di.loyaltyModule

/** Several one-argument functions sharing one class; [a] selects the body, [b] and [c] are its captured values. */
class CombinedDescriptionOrActionLambda(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {

    /**
     * The type of arg depends on the branch that a selects. A value of a outside 0 to 4 falls
     * through to the genre branch.
     */
    override fun invoke(arg: Any?): Any? {
        val kind = this.a
        val second = this.c
        val first = this.b
        return when (kind) {
            0 -> {
                val label = first as String?
                val description = second as String?
                (arg as SemanticsPropertyReceiver).contentDescription = label + ", " + description
                Unit
            }
            1 -> {
                val name = first as String
                val connection = arg as SQLiteConnection
                // The column indexes read below follow this SELECT order: id is 0, state is 1,
                // output is 2, and so on up to stop_reason at 22.
                val statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                val list: ArrayList<WorkSpec.WorkInfoPojo>
                try {
                    // Parameter indexes start at 1, matching the single placeholder in the query.
                    statement.bindText(1, name)
                    val tagsMap = ArrayMap<String, ArrayList<String>>()
                    val progressMap = ArrayMap<String, ArrayList<Data>>()
                    // First pass collects the ids whose related rows are loaded before building the results.
                    while (statement.step()) {
                        val text = statement.getText(0)
                        // An id that appears on several rows still gets only one list, so the
                        // lists are shared by id.
                        if (!tagsMap.containsKey(text)) {
                            tagsMap.put(text, ArrayList())
                        }
                        val text2 = statement.getText(0)
                        if (!progressMap.containsKey(text2)) {
                            progressMap.put(text2, ArrayList())
                        }
                    }
                    // Reset rewinds the cursor so the second loop reads the same rows again. The
                    // bound name stays in place, so the query runs unchanged.
                    statement.reset()
                    // These two calls must come after the first pass, so the maps already hold
                    // every id as a key. They must also come before the second pass reads the
                    // lists back.
                    fillByWorkSpecId(connection, "SELECT tag, work_spec_id FROM worktag WHERE work_spec_id IN (", tagsMap) { it.getText(0) }
                    fillByWorkSpecId(connection, "SELECT progress, work_spec_id FROM workprogress WHERE work_spec_id IN (", progressMap) {
                        Data.fromByteArray(it.getBlob(0))
                    }
                    list = ArrayList()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        // Integer columns are read as Long and narrowed with toInt before
                        // conversion.
                        val state = WorkTypeConverters.intToState(statement.getLong(1).toInt())
                        val blob = statement.getBlob(2)
                        val output = Data.fromByteArray(blob)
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
                        // Any nonzero stored flag reads as true.
                        val requiresCharging = statement.getLong(7).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(8).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(9).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(10).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(11)
                        val triggerMaxContentDelay = statement.getLong(12)
                        val contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13))
                        // The constraints are built from columns 5 to 13, which is a different
                        // order from the one the columns are read in.
                        val constraints = Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers)
                        // getValue throws when the key is absent. Every id read here was added as
                        // a key in the first pass.
                        val tags: List<String> = tagsMap.getValue(statement.getText(0))
                        val progress: List<Data> = progressMap.getValue(statement.getText(0))
                        list.add(WorkSpec.WorkInfoPojo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                                lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress))
                    }
                } finally {
                    // The statement is closed even when a step or a conversion throws. In that
                    // case no list is returned.
                    statement.close()
                }
                // When no workspec matches the name, the result is an empty list.
                list
            }
            2 -> {
                val navigator = first as ComposeFeatureNavigator
                val context = second as Context
                // The Support screen gets its title from the localized string resource, resolved
                // with the captured context.
                navigator.show(ComposeScreen.Support(context.getString(R.string.change_pass_label)))
                Unit
            }
            3 -> {
                val holder = first as BannerRecyclerAdapter.ServerBannerViewHolder
                val adapter = second as BannerRecyclerAdapter
                val binding = arg as StoreListitemBannerBinding
                binding.imageView.setOnClickListener(ActionClickListener(0, holder, adapter))
                binding.bannerAdvertisingMarking.setOnClickListener(BannerClickListener(0, holder, adapter))
                // The corner radius is set from 24 dp through dpToPx. On a screen with density
                // 2.0, for example, that would be 48.
                binding.root.radius = 24.0f.dpToPx().toFloat()
                Unit
            }
            4 -> {
                val application = first as Application
                val configuration = second as AppConfiguration
                val koinApplication = arg as KoinApplication
                val initializer = StartDiInitializer
                // The Android context is registered before any module is loaded, so module
                // definitions can resolve it.
                koinApplication.androidContext(application)
                // Analytics is attached only when the configuration reports isLitresRus.
                if (configuration.isLitresRus()) {
                    koinApplication.kotzillaAnalytics()
                }
                // The properties are keyed by the PropertyName values. The same keys must be used
                // when the properties are read back.
                koinApplication.properties(mutableMapOf(PropertyName.APP_TYPE.value to LitresApp.getATypeForApp(),
                        PropertyName.IS_TABLET.value to application.isTablet))
                // Only startModule is loaded eagerly. Every module in the list below is registered
                // through lazyModules.
                koinApplication.modules(startModule)
                koinApplication.lazyModules(authFeatureModule(), credentialModule(), genreModule(), tagsModule(),
                        prolongationSubscriptionModule(), bonusAnnounceModule(), reviewModule(), loyaltyModule,
                        upsellModule(), bookQuoteModule(), reviewModule(), quotesModule(), editorsChoiceModule(),
                        infoForLoginModule(), bookOptionsModule(), bannerModule(), storiesModule(), selectionModule(),
                        couponsModule(), playerSettingsModule(), featureSequenceModule(), sharedSequenceModule,
                        miniArtBlockModule(), followsModule(), profileModule(), couponsFeatureModule,
                        operatorSubscriptionDialogModule(), libraryModule(), playerXSupportModuleLazy, playerXModuleLazy,
                        belverexSharedModule, dateFormatterModule(), downloadedBookModule(), downloaderModule,
                        recommendationsSurveyFeatureModule, recommendationsSurveySharedModule, softHardUpdateModule)
                Unit
            }
            else -> {
                val viewModel = first as GenreHolderViewModel
                val genre = second as ContentBlockGenre
                val domain = arg as GenreDomain
                // This branch runs for any value of a other than 0 to 4.
                viewModel.openGenre(domain, genre)
                Unit
            }
        }
    }

    /**
     * Adds to each list of [map] the value that [read] takes from every row of [sql] whose
     * work_spec_id (its second column) is a key of the map; [sql] ends with "IN (" and gets one
     * bound placeholder a key.
     */
    private fun <T> fillByWorkSpecId(
        connection: SQLiteConnection,
        sql: String,
        map: ArrayMap<String, ArrayList<T>>,
        read: (SQLiteStatement) -> T,
    ) {
        if (map.isEmpty()) return
        val statement = connection.prepare(sql + map.keys.joinToString(",") { "?" } + ")")
        try {
            map.keys.forEachIndexed { index, key -> statement.bindText(index + 1, key) }
            while (statement.step()) {
                map[statement.getText(1)]?.add(read(statement))
            }
        } finally {
            statement.close()
        }
    }
}
