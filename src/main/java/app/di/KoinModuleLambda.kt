/*
 * Bundles several unrelated callbacks into one Function1, and the index fixed at construction
 * picks the behaviour on each invoke. Indices 0, 2 and 4 and the fallback add Koin definitions to
 * the Module passed in. The other indices cast their argument and either return a value or run a
 * side effect. Index 0 wires a Room database single and builds every DAO single from it, index 9
 * reads the operator subscriptions table through a raw SQLiteConnection, and index 7 supplies a
 * Compose fade transition. Because index never changes, a given instance always takes the same
 * branch, and an argument of the wrong type fails at the cast before any other work happens.
 */
package app.di

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.window.layout.WindowMetricsCalculator
import ru.calvovel.android.core.db.room.migration.RoomMigrationGenerator
import ru.calvovel.android.core.di.module.createRoomMigrationDependencies
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import ru.calvovel.android.advertising.dialog.MegafonReadAdsFreeLoginDialog
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao
import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao
import ru.calvovel.android.core.db.room.book.synced.SyncedBookDao
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioAutoBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkDao
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.webtoon.WebtoonAutoBookmarkDao
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao
import ru.calvovel.android.core.db.room.genre.GenreDao
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao
import ru.calvovel.android.core.db.room.genre.TagDao
import ru.calvovel.android.core.db.room.migration.BaseRoomDatabaseMigrationCallbackContainer
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao
import ru.calvovel.android.core.db.room.position.BookPositionDao
import ru.calvovel.android.core.db.room.position.PdfBookPositionDao
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao
import ru.calvovel.android.core.db.room.readreport.ReadReportDao
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao
import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao
import ru.calvovel.android.core.db.room.shelf.BookShelfDao
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.services.player.interactors.PlayerXObjectInteractor
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyRepository
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.subscription.common.data.AutoRenewLitresSubscriptionRepositoryImpl
import ru.calvovel.android.subscription.common.data.BriviToDontShowAgainRepositoryImpl
import ru.calvovel.android.subscription.common.data.BriviToPriceRepositoryImpl
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.subscription.common.di.SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToPriceRepository
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SetBriviToDontShowAgainStatusUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.data.UserRebillRepositoryImpl
import ru.calvovel.android.subscription.common.rebill.domain.RebillServiceImpl
import ru.calvovel.android.subscription.common.rebill.domain.UserRebillRepository
import ru.calvovel.android.vpn.data.ProxyLocalDataSource
import ru.calvovel.android.vpn.data.ProxyRepositoryImpl
import ru.calvovel.android.vpn.di.ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.vpn.di.ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.vpn.di.ProxyStatusModuleProxyStatusModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.vpn.di.ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.vpn.di.ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x2
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel
import ru.calvovel.android.vpn.presentation.ProxyDialogViewModel

/**
 * Each instance carries the one index its creator chose, and invoke reads it on every call, so one
 * object stands for exactly one of the branches below. Any index outside 0 to 10, including
 * negative ones, falls into the else branch.
 */
class KoinModuleLambda(val index: Int) : Function1<Any?, Any?> {
    /**
     * Reads every row of operator_subscriptions into a list of OperatorSubscriptionEntity. The
     * argument must be a SQLiteConnection. The statement is prepared on that connection and closed
     * in the finally block whether mapping succeeds or throws, and the connection itself is left
     * open for the caller. An empty table yields an empty list, never null.
     */
    private fun queryOperatorSubscriptions(it: Any?): Any {
        val _connection: SQLiteConnection = it as SQLiteConnection
        // SELECT * returns every column, so the lookups below find columns by name rather than by
        // position, and any extra columns in the table are simply not read.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM operator_subscriptions")
        try {
            // All column positions are found once, before stepping, so the loop reads by index.
            // getColumnIndexOrThrow throws if the result lacks any named column, which aborts the
            // query before a row is read, and the finally block still closes the statement.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            // Column names and field names do not match one to one: host feeds the partner host,
            // subscr_partner feeds the operator codename, name and short_name feed the English
            // fields, and the _ru columns feed the Russian ones.
            val _columnIndexOfPartnerHost: Int =
                getColumnIndexOrThrow(_stmt, "host")
            val _columnIndexOfOperatorCodename: Int =
                getColumnIndexOrThrow(_stmt, "subscr_partner")
            val _columnIndexOfStatus: Int =
                getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfValidTill: Int =
                getColumnIndexOrThrow(_stmt, "valid_till")
            val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfNameRu: Int = getColumnIndexOrThrow(_stmt, "name_ru")
            val _columnIndexOfShortNameEn: Int =
                getColumnIndexOrThrow(_stmt, "short_name")
            val _columnIndexOfShortNameRu: Int =
                getColumnIndexOrThrow(_stmt, "short_name_ru")
            val _columnIndexOfPrimaryColor: Int =
                getColumnIndexOrThrow(_stmt, "primary_color")
            val _columnIndexOfPrimaryColorDark: Int =
                getColumnIndexOrThrow(_stmt, "primary_color_dark")
            val _columnIndexOfPrimaryColorText: Int =
                getColumnIndexOrThrow(_stmt, "primary_color_text")
            val _columnIndexOfPrimaryColorTextDark: Int =
                getColumnIndexOrThrow(_stmt, "primary_color_text_dark")
            val _columnIndexOfSecondaryColor: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color")
            val _columnIndexOfSecondaryColorDark: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color_dark")
            val _columnIndexOfSecondaryColorText: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color_text")
            val _columnIndexOfSecondaryColorTextDark: Int =
                getColumnIndexOrThrow(_stmt, "secondary_color_text_dark")
            val _columnIndexOfUrlLogo: Int = getColumnIndexOrThrow(_stmt, "url_logo")
            val _columnIndexOfUrlLogoDark: Int =
                getColumnIndexOrThrow(_stmt, "url_logo_dark")
            val _columnIndexOfUrlLogoMini: Int =
                getColumnIndexOrThrow(_stmt, "url_logo_mini")
            val _columnIndexOfUrlLogoMiniDark: Int =
                getColumnIndexOrThrow(_stmt, "url_logo_mini_dark")
            // Rows are appended in the order step() returns them. The query has no ORDER BY, so
            // that order is whatever SQLite yields.
            val _result: java.util.ArrayList<OperatorSubscriptionEntity> =
                java.util.ArrayList<OperatorSubscriptionEntity>()
            // step() returns false once the rows run out, so a table with zero rows skips the loop
            // entirely and the empty list is returned.
            while (_stmt.step()) {
                // _item is assigned once, after all reads for the row, so each iteration builds a
                // fresh entity and no object is shared between rows.
                val _item: OperatorSubscriptionEntity
                // id, subscr_partner, status and valid_till are read without an isNull check and
                // go into non-null values. Every other column is checked first and becomes null
                // when the stored value is SQL NULL.
                val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                val _tmpPartnerHost: String? = if (_stmt.isNull(_columnIndexOfPartnerHost)) null else
                    _stmt.getText(_columnIndexOfPartnerHost)
                val _tmpOperatorCodename: String = _stmt.getText(_columnIndexOfOperatorCodename)
                // status is read as a 64-bit integer and narrowed with toInt, which keeps the low
                // 32 bits. A stored 2 stays 2, and a stored 4294967298 would also become 2.
                val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
                val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else
                    _stmt.getText(_columnIndexOfType)
                val _tmpValidTill: Long = _stmt.getLong(_columnIndexOfValidTill)
                val _tmpNameEn: String? = if (_stmt.isNull(_columnIndexOfNameEn)) null else
                    _stmt.getText(_columnIndexOfNameEn)
                val _tmpNameRu: String? = if (_stmt.isNull(_columnIndexOfNameRu)) null else
                    _stmt.getText(_columnIndexOfNameRu)
                val _tmpShortNameEn: String? = if (_stmt.isNull(_columnIndexOfShortNameEn)) null else
                    _stmt.getText(_columnIndexOfShortNameEn)
                val _tmpShortNameRu: String? = if (_stmt.isNull(_columnIndexOfShortNameRu)) null else
                    _stmt.getText(_columnIndexOfShortNameRu)
                // The eight colour columns and four logo URL columns below are optional text read
                // the same way as the names. Each plain value has a separate Dark counterpart kept
                // in its own field.
                val _tmpPrimaryColor: String? = if (_stmt.isNull(_columnIndexOfPrimaryColor)) null else
                    _stmt.getText(_columnIndexOfPrimaryColor)
                val _tmpPrimaryColorDark: String? = if (_stmt.isNull(_columnIndexOfPrimaryColorDark)) null
                else _stmt.getText(_columnIndexOfPrimaryColorDark)
                val _tmpPrimaryColorText: String? = if (_stmt.isNull(_columnIndexOfPrimaryColorText))
                    null else _stmt.getText(_columnIndexOfPrimaryColorText)
                val _tmpPrimaryColorTextDark: String? =
                    if (_stmt.isNull(_columnIndexOfPrimaryColorTextDark)) null else
                        _stmt.getText(_columnIndexOfPrimaryColorTextDark)
                val _tmpSecondaryColor: String? = if (_stmt.isNull(_columnIndexOfSecondaryColor)) null
                else _stmt.getText(_columnIndexOfSecondaryColor)
                val _tmpSecondaryColorDark: String? = if (_stmt.isNull(_columnIndexOfSecondaryColorDark))
                    null else _stmt.getText(_columnIndexOfSecondaryColorDark)
                val _tmpSecondaryColorText: String? = if (_stmt.isNull(_columnIndexOfSecondaryColorText))
                    null else _stmt.getText(_columnIndexOfSecondaryColorText)
                val _tmpSecondaryColorTextDark: String? =
                    if (_stmt.isNull(_columnIndexOfSecondaryColorTextDark)) null else
                        _stmt.getText(_columnIndexOfSecondaryColorTextDark)
                val _tmpUrlLogo: String? = if (_stmt.isNull(_columnIndexOfUrlLogo)) null else
                    _stmt.getText(_columnIndexOfUrlLogo)
                val _tmpUrlLogoDark: String? = if (_stmt.isNull(_columnIndexOfUrlLogoDark)) null else
                    _stmt.getText(_columnIndexOfUrlLogoDark)
                val _tmpUrlLogoMini: String? = if (_stmt.isNull(_columnIndexOfUrlLogoMini)) null else
                    _stmt.getText(_columnIndexOfUrlLogoMini)
                val _tmpUrlLogoMiniDark: String? = if (_stmt.isNull(_columnIndexOfUrlLogoMiniDark)) null
                else _stmt.getText(_columnIndexOfUrlLogoMiniDark)
                // The constructor is called by position, so this argument order must match the
                // parameter order of OperatorSubscriptionEntity. Adding or reordering a column
                // means changing the index lookup, the read and this call together.
                _item = OperatorSubscriptionEntity(_tmpId,_tmpPartnerHost,_tmpOperatorCodename,_tmpStatus,
                    _tmpType,_tmpValidTill,_tmpNameEn,_tmpNameRu,_tmpShortNameEn,_tmpShortNameRu,_tmpPrimaryColor,
                    _tmpPrimaryColorDark,_tmpPrimaryColorText,_tmpPrimaryColorTextDark,_tmpSecondaryColor,
                    _tmpSecondaryColorDark,_tmpSecondaryColorText,
                    _tmpSecondaryColorTextDark,_tmpUrlLogo,_tmpUrlLogoDark,
                    _tmpUrlLogoMini,_tmpUrlLogoMiniDark)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // after the list is complete.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Dispatches on index. The registration branches return Unit after adding definitions to the
     * Module, and the other branches return the value they compute.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                // The definitions below are only declared here. Koin builds a single on its first
                // lookup and a factory on every lookup, so nothing opens the database while this
                // branch runs.
                val ph: Module = p1 as Module
                ph.single<BaseRoomDatabaseMigrationCallbackContainer> ct@{
                    // Runs the migrations meant for a newly created Room database (RoomMigrationGenerator).
                    val dependencies = createRoomMigrationDependencies()
                    // The arguments are positional and follow the container's constructor order:
                    // context, the migration for a new database, crash reporter, logger, then
                    // configuration provider. All of them come from the one dependencies object
                    // created just above.
                    return@ct BaseRoomDatabaseMigrationCallbackContainer(
                        dependencies.context,
                        RoomMigrationGenerator.getMigrationForNewRoomDatabase(dependencies),
                        dependencies.firebaseCrashlytics,
                        dependencies.logger,
                        dependencies.appConfigurationProvider,
                    )
                }
                // Takes the database from the parameters supplied to this definition, matched by
                // type, rather than from another definition. Because this is a single, the
                // instance obtained on first resolution is kept and returned for every later
                // get<AppRoomDatabase>(), including those in the DAO definitions below. The first
                // resolution must therefore supply the database as a parameter.
                ph.single<AppRoomDatabase> ct@{
                    val rm: AppRoomDatabase = it.get()
                    return@ct rm
                }
                // Each DAO is a single that asks the container for the shared AppRoomDatabase and
                // calls the matching accessor, and the DAO is created on its first lookup and
                // reused after that. Some accessor names differ from the type: PlayerSpeedDao
                // comes from playSpeedDao, BannerDao from bannersDao, ProfileDao from
                // getProfileUserDao, and DownloadedWebtoonImageDao from
                // downloadedWebtoonImagesDao.
                ph.single<OperatorSubscriptionsDao> ct@{
                    return@ct get<AppRoomDatabase>().operatorSubscriptionsDao()
                }
                ph.single<MyBooksSectionBookCountDao> ct@{
                    return@ct get<AppRoomDatabase>().myBooksSectionBookCountDao()
                }
                ph.single<ChapterMetadataDao> ct@{
                    return@ct get<AppRoomDatabase>().chapterMetadataDao()
                }
                ph.single<RightOwnersDao> ct@{
                    return@ct get<AppRoomDatabase>().rightOwnersDao()
                }
                ph.single<SyncedBookDao> ct@{
                    return@ct get<AppRoomDatabase>().syncedBookDao()
                }
                ph.single<BookToLinkedBookDao> ct@{
                    return@ct get<AppRoomDatabase>().bookToLinkedBookDao()
                }
                ph.single<MLModelVersionDao> ct@{
                    return@ct get<AppRoomDatabase>().mlModelVersionDao()
                }
                ph.single<ArtFilesDao> ct@{
                    return@ct get<AppRoomDatabase>().artFilesDao()
                }
                ph.single<ArtFilesRevisionDao> ct@{
                    return@ct get<AppRoomDatabase>().artFilesRevisionDao()
                }
                ph.single<ReadReportDao> ct@{
                    return@ct get<AppRoomDatabase>().readReportDao()
                }
                ph.single<DownloadedWebtoonImageDao> ct@{
                    return@ct get<AppRoomDatabase>().downloadedWebtoonImagesDao()
                }
                ph.single<AuthorSubscriptionDao> ct@{
                    return@ct get<AppRoomDatabase>().authorSubscriptionDao()
                }
                ph.single<SequenceSubscriptionDao> ct@{
                    return@ct get<AppRoomDatabase>().sequenceSubscriptionDao()
                }
                ph.single<WebtoonAutoBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().webtoonAutoBookmarkDao()
                }
                ph.single<PlayerSpeedDao> ct@{
                    return@ct get<AppRoomDatabase>().playSpeedDao()
                }
                ph.single<GenreDao> ct@{
                    return@ct get<AppRoomDatabase>().genreDao()
                }
                ph.single<GenreToChildrenDao> ct@{
                    return@ct get<AppRoomDatabase>().genreToChildrenDao()
                }
                ph.single<ArtIdToTagIdDao> ct@{
                    return@ct get<AppRoomDatabase>().artIdToTagIdDao()
                }
                ph.single<TagDao> ct@{
                    return@ct get<AppRoomDatabase>().tagDao()
                }
                ph.single<ArtIdToGenreIdDao> ct@{
                    return@ct get<AppRoomDatabase>().artIdToGenreIdDao()
                }
                ph.single<BookToOperatorSubscriptionDao> ct@{
                    return@ct get<AppRoomDatabase>().bookToOperatorSubscriptionDao()
                }
                ph.single<PdfBookPositionDao> ct@{
                    return@ct get<AppRoomDatabase>().pdfBookPositionDao()
                }
                ph.single<PdfBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().pdfBookmarkDao()
                }
                ph.single<AudioBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().audioBookmarkDao()
                }
                ph.single<AudioSerialBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().audioSerialBookmarkDao()
                }
                ph.single<AudioAutoBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().audioAutoBookmarkDao()
                }
                ph.single<AudioSerialAutoBookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().audioSerialAutoBookmarkDao()
                }
                ph.single<BookPositionDao> ct@{
                    return@ct get<AppRoomDatabase>().bookPositionDao()
                }
                ph.single<BookmarkDao> ct@{
                    return@ct get<AppRoomDatabase>().bookmarkDao()
                }
                ph.single<BookQuoteDao> ct@{
                    return@ct get<AppRoomDatabase>().bookQuoteDao()
                }
                ph.single<BannerDao> ct@{
                    return@ct get<AppRoomDatabase>().bannersDao()
                }
                ph.single<DraftChaptersDao> ct@{
                    return@ct get<AppRoomDatabase>().draftChaptersDao()
                }
                ph.single<AudioSerialEpisodesDao> ct@{
                    return@ct get<AppRoomDatabase>().audioSerialEpisodesDao()
                }
                ph.single<UserSettingsDao> ct@{
                    return@ct get<AppRoomDatabase>().userSettingsDao()
                }
                ph.single<DownloadedBookDao> ct@{
                    return@ct get<AppRoomDatabase>().downloadedBookDao()
                }
                ph.single<BookShelfDao> ct@{
                    return@ct get<AppRoomDatabase>().bookShelfDao()
                }
                ph.single<BookIdToShelfIdDao> ct@{
                    return@ct get<AppRoomDatabase>().bookIdToShelfIdDao()
                }
                ph.single<UserLocalBookDao> ct@{
                    return@ct get<AppRoomDatabase>().userLocalBookDao()
                }
                ph.single<ProfileDao> ct@{
                    return@ct get<AppRoomDatabase>().getProfileUserDao()
                }
                ph.single<AggregateReadReportDao> ct@{
                    return@ct get<AppRoomDatabase>().aggregateReadReportDao()
                }
                ph.single<BookToAlternativeBookDao> ct@{
                    return@ct get<AppRoomDatabase>().bookToAlternativeBookDao()
                }
                // Unit is this branch's result, so callers get nothing back beyond the definitions
                // added to the module.
                Unit
            }

            // Window metrics calculator decorator: passes the calculator through unchanged
            1 -> p1 as WindowMetricsCalculator
            2 -> {
                val ph: Module = p1 as Module
                // The scenario is a factory with six constructor arguments. Each get() takes its
                // type from the constructor parameter at that position, so a missing definition
                // for any of them fails when the scenario is requested, not when this module is
                // loaded.
                ph.factory<RefreshSubscriptionsScenario> ht@{
                    return@ht RefreshSubscriptionsScenario(get(), get(), get(), get(), get(), get())
                }
                // The remaining entries pass prebuilt definition objects instead of inline
                // lambdas. A single keeps one instance for the life of the container, and bind
                // also makes that same instance resolvable by the interface named after bind.
                ph.single<RebillServiceImpl>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ) bind RebillService::class
                ph.single<UserRebillRepositoryImpl>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x2()
                ) bind UserRebillRepository::class
                // Registered with factory, so every lookup builds a new instance. In this branch,
                // nine types are factories and four are singles.
                ph.factory<IsSberCardPaymentEnabledUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                )
                ph.factory<ChangeAutoRenewSubscriptionStatusUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                )
                // This implementation is a factory yet is bound to its repository interface, so
                // each lookup through the interface builds a new object rather than sharing one.
                ph.factory<AutoRenewLitresSubscriptionRepositoryImpl>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                ) bind AutoRenewLitresSubscriptionRepository::class
                ph.factory<GetUserPayonlineRebillsUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                )
                // These two repositories are singles, so everyone resolving either the
                // implementation or its bound interface gets the same object.
                ph.single<BriviToDontShowAgainRepositoryImpl>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x3()
                ) bind BriviToDontShowAgainRepository::class
                ph.single<BriviToPriceRepositoryImpl>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x4()
                ) bind BriviToPriceRepository::class
                ph.factory<GetBriviToSaleAvailabilityUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                )
                ph.factory<SetBriviToDontShowAgainStatusUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                )
                ph.factory<IsIntroductoryPeriodEnabledUseCase>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                )
                ph.factory<SubscriptionRenewalDateFormatter>(
                    definition = SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                )
                Unit
            }

            3 -> {
                // The Activity is only cast-checked and not used afterwards, so a non-Activity
                // argument throws before any dialog work.
                p1 as Activity
                // The progress dialog from the shared extended UI provider is closed first, and
                // only then is a new dialog from newInstance() shown. Keeping this order means the
                // progress indicator is dismissed before the next dialog appears.
                CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
                MegafonReadAdsFreeLoginDialog.newInstance().show()
                Unit
            }

            4 -> {
                val ph: Module = p1 as Module
                // The data source is a factory built with named arguments for application and
                // logger, so each dependent that resolves it gets its own copy.
                ph.factory<ProxyLocalDataSource> ht@{
                    return@ht ProxyLocalDataSource(application = get(), logger = get())
                }
                // The repository is the only single in this branch, and it is bound to
                // ProxyRepository, so every lookup of that interface returns this one shared
                // instance.
                ph.single<ProxyRepositoryImpl>(
                    definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ) bind ProxyRepository::class
                ph.factory<RefreshProxyStateUseCase>(
                    definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                )
                // Both view models are registered with factory, so each get returns a fresh
                // object, and nothing here ties its lifetime to a ViewModelStore.
                ph.factory<CheckProxyViewModel>(
                    definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                )
                ph.factory<GetProxyStateFlowUseCase>(
                    definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                )
                ph.factory<ProxyDialogViewModel>(
                    definition = ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x2()
                )
                Unit
            }

            // Stores the device UUID under the GalvenorDeviceUuid preference key; a null value is
            // passed straight through to putString.
            5 -> {
                // The cast accepts either null or a String, and any other type throws before the
                // preference is written.
                val deviceUuid: String? = p1 as String?
                LTPreferences.getInstance().putString("GalvenorDeviceUuid", deviceUuid)
                Unit
            }

            6 -> {
                // Only checks that the argument is a DravaZoItem and returns Unit. The item is
                // otherwise ignored, so this works as a no-op callback for that type.
                p1 as DravaZoItem
                Unit
            }

            7 -> {
                // The scope is cast-checked but not used, so the transition is the same whatever
                // the initial or target state is.
                p1 as AnimatedContentTransitionScope<*>
                // The enter and exit fades each last 300 ms, and togetherWith runs them at the
                // same time, so swapping content takes 300 ms in total, not 600. The resulting
                // ContentTransform is this branch's return value.
                fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = 300))
            }

            8 -> {
                // Returns whatever id() gives for the item, so this branch maps an adapter item to
                // its identifier.
                val item: DelegateAdapterItem = p1 as DelegateAdapterItem
                item.id()
            }

            9 -> {
                val it: Any? = p1
                // Passes the raw argument on unchanged. The SQLiteConnection cast happens inside
                // queryOperatorSubscriptions, and the branch returns the list that method builds.
                queryOperatorSubscriptions(it)
            }

            10 -> {
                // The safe call yields null when book is null. Used as that key, hub ids 7 then 7
                // collapse into one emission, and so do two values in a row with no book, because
                // both keys are null.
                val it: BookPlayerX = p1 as BookPlayerX
                // PlayerXObjectInteractor's distinctUntilChangedBy key selector.
                it.book?.hubId
            }

            else -> {
                // Reached for any index other than 0 to 10, and the argument must be a Module or
                // the cast throws. The scope is declared under the named qualifier with an empty
                // body, and Unit is returned like the other registration branches.
                val moduleVal: Module = p1 as Module
                // The scope declares no definitions in this version (xmlToComposeDemoModule).
                moduleVal.scope(named("xml_to_compose_book_list_scope")) {}
                Unit
            }
        }
}
