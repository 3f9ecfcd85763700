/*
 * Builds the app's Room database migrations from one shared dependency bundle and shapes them for
 * two uses. createMigrations constructs every migration afresh on each call.
 * getMigrationForNewRoomDatabase keeps those flagged to run when the database is first created.
 * getMigrations drops those with migrateVersion of 1 or less and packs the rest into one
 * MigrationContainer per target version, in ascending version order; addVersionedMigrations in the
 * companion file hands those containers to a Room builder. Because each call builds new objects,
 * the two selectors never return shared migration instances.
 */
package ru.calvovel.android.core.db.room.migration

import androidx.room.migration.Migration

import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookLinkedArtRoomMigration
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookRoomMigration
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRemoveGeoColumnsMigration
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRoomMigration
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRoomMigrationHostRegion
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRoomMigrationSubscriptionStatus
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRoomMigrationVarioQube
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticRoomMigrationVarioqubeAbVariants
import ru.calvovel.android.core.db.room.analytic.middleware.cache.CacheAnalyticMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesAvailabilityMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesChapterIdMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesFixMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesPagesMigration
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionMigration
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesMigration
import ru.calvovel.android.core.db.room.authorsubscription.AuthSubscriptionRoomMigration
import ru.calvovel.android.core.db.room.banner.BannerAddPixelLinkFieldMigration
import ru.calvovel.android.core.db.room.banner.BannersAddAdvertisingMarkingFieldMigration
import ru.calvovel.android.core.db.room.banner.BannersAddBannerTitleFieldMigration
import ru.calvovel.android.core.db.room.banner.BannersAddPositionFieldMigration
import ru.calvovel.android.core.db.room.banner.BannersRoomMigration
import ru.calvovel.android.core.db.room.book.additionalcovers.ArtAdditionalCoversMigration
import ru.calvovel.android.core.db.room.book.additionalcovers.RemoveArtAdditionalCoversMigration
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookMigration
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataMigration
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountMigration
import ru.calvovel.android.core.db.room.book.quote.BookQuoteToFoundationMigration
import ru.calvovel.android.core.db.room.book.quote.BookQuoteToRoomMigration
import ru.calvovel.android.core.db.room.book.synced.SyncedBookRoomMigration
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.AudioAutoBookmarkFoundationMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.AudioAutoBookmarkRoomMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.AudioBookmarkRoomMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.AudioSerialAutoBookmarkRoomMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.AudioSerialBookmarkRoomMigration
import ru.calvovel.android.core.db.room.bookmark.audio.migration.DeleteBookmarkRoomMigration
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkToFoundationMigration
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkToRoomMigration
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkToRoomMigration
import ru.calvovel.android.core.db.room.bookmark.webtoon.WebtoonAutoBookmarkMigration
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookToRoomMigration
import ru.calvovel.android.core.db.room.draftchapter.DraftChapterAddIsChangedFieldMigration
import ru.calvovel.android.core.db.room.draftchapter.DraftChapterAddReviewsCountFieldMigration
import ru.calvovel.android.core.db.room.draftchapter.DraftChapterRemoveFieldMigration
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersMigration
import ru.calvovel.android.core.db.room.freedraft.IsDraftFullFreeFlagDeletedRoomMigration
import ru.calvovel.android.core.db.room.freedraft.IsDraftFullFreeFlagMigration
import ru.calvovel.android.core.db.room.genre.GenreToRoomMigration
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionMigration
import ru.calvovel.android.core.db.room.news.NewsRoomMigration
import ru.calvovel.android.core.db.room.offer.AdsFreeOfferToPrefsAndDropOffersTableMigration
import ru.calvovel.android.core.db.room.offer.OfferRoomMigration
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionFoundationMigration
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionMigration
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsRoomMigration
import ru.calvovel.android.core.db.room.paper.ArtPaperMigration
import ru.calvovel.android.core.db.room.paper.WelvoViaDetailsAddCancellationAvailableMigration
import ru.calvovel.android.core.db.room.paper.WelvoViaDetailsAddOpeningHoursMigration
import ru.calvovel.android.core.db.room.paper.WelvoViaDetailsAddRetailNumberMigration
import ru.calvovel.android.core.db.room.paper.WelvoViaDetailsMigration
import ru.calvovel.android.core.db.room.paper.WelvoViaDetailsRemovePhoneMigration
import ru.calvovel.android.core.db.room.paper.PaperToArtMigration
import ru.calvovel.android.core.db.room.paper.RemovePaperArtsMigration
import ru.calvovel.android.core.db.room.paper.RemoveWelvoViaDetailsMigration
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedMigration
import ru.calvovel.android.core.db.room.position.BookPositionToFoundationMigration
import ru.calvovel.android.core.db.room.position.BookPositionToRoomMigration
import ru.calvovel.android.core.db.room.position.PdfBookPositionToFoundationMigration
import ru.calvovel.android.core.db.room.position.PdfBookPositionToRoomMigration
import ru.calvovel.android.core.db.room.profile.UserAddIsTesterColumnMigration
import ru.calvovel.android.core.db.room.profile.UserAddPurchasedCountColumnMigration
import ru.calvovel.android.core.db.room.profile.UserRemoveWinkColumnMigration
import ru.calvovel.android.core.db.room.profile.UserRoomMigration
import ru.calvovel.android.core.db.room.profile.UserSubscribeInfoMigration
import ru.calvovel.android.core.db.room.selvenix.SelveNixMigration
import ru.calvovel.android.core.db.room.readreport.ReadReportAggregateMigration
import ru.calvovel.android.core.db.room.readreport.ReadReportDraftStatisticMigration
import ru.calvovel.android.core.db.room.readreport.ReadReportMergeMigration
import ru.calvovel.android.core.db.room.readreport.ReadReportMigration
import ru.calvovel.android.core.db.room.readreport.ReaderReportReadAtMigration
import ru.calvovel.android.core.db.room.rightowner.RightOwnerRoomMigration
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionRoomMigration
import ru.calvovel.android.core.db.room.settings.ViewedPopupsMigration
import ru.calvovel.android.core.db.room.shelf.ShelfToRoomMigration
import ru.calvovel.android.core.db.room.stories.StoryRoomMigration
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookMigration
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageMigration

object RoomMigrationGenerator {

    /**
     * Returns a new list on every call, with one freshly constructed object per entry. Most
     * entries need only the logger; a few also take preferences, migrationProvider, timeUtils,
     * context or appConfigurationProvider from the same dependencies object. The list is neither
     * filtered nor sorted: it still holds migrations with migrateVersion of 1 or less and those
     * flagged invokesOnCreatingRoomDatabase, and the two selectors below pick from it.
     */
    @JvmStatic
    fun createMigrations(dependencies: RoomMigrationDependencies): List<BaseRoomMigration> {
        // Inside with, names such as logger, preferences, timeUtils, context, migrationProvider
        // and appConfigurationProvider resolve to properties of dependencies, so each constructor
        // call below only names what it needs.
        with(dependencies) {
            // Position here does not set the order across versions, because getMigrations re-sorts
            // by migrateVersion. It does matter among entries that share a migrateVersion: they
            // reach their MigrationContainer in this list order, and the first of them supplies
            // the container's startVersion. getMigrationForNewRoomDatabase also keeps this order.
            // A new entry's place therefore matters only relative to others with the same version.
            return listOf(
                NewsRoomMigration(logger),
                LitresAnalyticRoomMigration(logger),
                CacheAnalyticMigration(logger),
                SyncedBookRoomMigration(logger),
                OperatorSubscriptionsRoomMigration(logger),
                MyBooksSectionBookCountMigration(logger),
                OperatorSubscriptionMigration(
                    migrationProvider,
                    logger
                ),
                BannersRoomMigration(preferences, logger),
                ChapterMetadataMigration(logger),
                BannersAddAdvertisingMarkingFieldMigration(logger),
                LitresAnalyticRoomMigrationSubscriptionStatus(logger),
                OfferRoomMigration(logger),
                RightOwnerRoomMigration(logger),
                OperatorSubscriptionFoundationMigration(logger),
                StoryRoomMigration(preferences, logger),
                LitresAnalyticRoomMigrationVarioQube(logger),
                AuthSubscriptionRoomMigration(logger),
                BookToLinkedBookRoomMigration(logger),
                SelveNixMigration(logger),
                BookToLinkedBookLinkedArtRoomMigration(logger),
                LitresAnalyticRemoveGeoColumnsMigration(logger),
                MLModelVersionMigration(logger),
                BannersAddBannerTitleFieldMigration(logger),
                IsDraftFullFreeFlagMigration(logger),
                ArtFilesMigration(logger),
                LitresAnalyticRoomMigrationHostRegion(logger),
                ArtFilesFixMigration(logger),
                ReadReportMigration(logger),
                ArtFilesPagesMigration(logger),
                DownloadedWebtoonImageMigration(logger),
                WebtoonAutoBookmarkMigration(logger),
                GenreToRoomMigration(logger),
                BookToOperatorSubscriptionMigration(logger),
                PlayerSpeedMigration(logger),
                PdfBookPositionToRoomMigration(logger),
                PdfBookmarkToRoomMigration(logger),
                BookPositionToRoomMigration(logger),
                BookmarkToRoomMigration(logger),
                BookQuoteToRoomMigration(logger),
                BannersAddPositionFieldMigration(logger),
                AudioAutoBookmarkRoomMigration(logger),
                AudioBookmarkRoomMigration(logger),
                DeleteBookmarkRoomMigration(logger),
                IsDraftFullFreeFlagDeletedRoomMigration(logger),
                ReaderReportReadAtMigration(timeUtils, preferences, logger),
                ReadReportMergeMigration(preferences, logger, context, appConfigurationProvider, timeUtils),
                AudioAutoBookmarkFoundationMigration(logger),
                BannerAddPixelLinkFieldMigration(logger),
                PdfBookPositionToFoundationMigration(logger),
                DeleteUselessTablesRoomMigrations(logger),
                ArtPaperMigration(logger),
                LitresAnalyticRoomMigrationVarioqubeAbVariants(logger),
                WelvoViaDetailsMigration(logger),
                WelvoViaDetailsAddCancellationAvailableMigration(logger),
                BookPositionToFoundationMigration(logger),
                BookmarkToFoundationMigration(logger),
                BookQuoteToFoundationMigration(logger),
                DraftChaptersMigration(logger),
                ViewedPopupsMigration(logger),
                PaperToArtMigration(logger),
                WelvoViaDetailsAddRetailNumberMigration(logger),
                DownloadedBookToRoomMigration(logger),
                DraftChapterRemoveFieldMigration(logger),
                ShelfToRoomMigration(logger),
                WelvoViaDetailsAddOpeningHoursMigration(logger),
                AdsFreeOfferToPrefsAndDropOffersTableMigration(preferences, logger),
                UserLocalBookMigration(logger),
                ReadReportAggregateMigration(logger),
                UserRoomMigration(logger, migrationProvider),
                BookToAlternativeBookMigration(logger),
                ArtAdditionalCoversMigration(logger),
                ReadReportDraftStatisticMigration(logger),
                SequenceSubscriptionRoomMigration(logger),
                WelvoViaDetailsRemovePhoneMigration(logger),
                UserSubscribeInfoMigration(logger),
                DraftChapterAddReviewsCountFieldMigration(logger),
                UserAddIsTesterColumnMigration(logger),
                UserAddPurchasedCountColumnMigration(logger),
                ArtFilesChapterIdMigration(logger),
                DraftChapterAddIsChangedFieldMigration(logger),
                AudioSerialBookmarkRoomMigration(logger),
                RemovePaperArtsMigration(logger),
                RemoveArtAdditionalCoversMigration(logger),
                RemoveWelvoViaDetailsMigration(logger),
                AudioSerialAutoBookmarkRoomMigration(logger),
                UserRemoveWinkColumnMigration(logger),
                AudioSerialEpisodesMigration(logger),
                ArtFilesAvailabilityMigration(logger),
                ArtFilesRevisionMigration(logger)
            )
        }
    }

    /**
     * Returns the migrations that are invoked when the Room database is being created.
     */
    fun getMigrationForNewRoomDatabase(deps: RoomMigrationDependencies): List<BaseRoomMigration> {
        // Selects only by the invokesOnCreatingRoomDatabase flag and ignores migrateVersion. The
        // result keeps the list order from createMigrations and is empty if no migration sets the
        // flag.
        return createMigrations(deps)
            .filter { it.invokesOnCreatingRoomDatabase }
    }

    /**
     * Converts the migrations into Room Migration objects, one MigrationContainer per distinct
     * migrateVersion, in ascending order. Example: entries A (version 5), B (3), C (5) and D (1),
     * in that list order, give the following. D is dropped. Sorting yields B, A, C. Grouping
     * yields 3 → [B] and 5 → [A, C]. Two containers result: one ending at 3 with B, and one
     * running from A.startVersion to 5 that carries A and then C. Context, Crashlytics and logger
     * from deps go to every container. If nothing passes the filter, the result is empty.
     */
    fun getMigrations(deps: RoomMigrationDependencies): List<Migration> {
        // The filter runs before grouping, so a migration with version 1 or lower never reaches a
        // container. sortedBy is stable and groupBy keeps keys in first-seen order. Together they
        // make the containers ascend by version and keep list order inside each group. A
        // container's start is taken from the first migration in its group, whatever startVersion
        // the others in that group declare.
        return createMigrations(deps)
            .filter { it.migrateVersion > 1 }
            .sortedBy { it.migrateVersion }
            .groupBy { it.migrateVersion }
            .map { (outVersion, migrations) ->
                MigrationContainer(
                    startVersion = migrations.first().startVersion,
                    endVersion = outVersion,
                    context = deps.context,
                    firebaseCrashlytics = deps.firebaseCrashlytics,
                    logger = deps.logger,
                    migrations = migrations
                )
            }
    }
}
