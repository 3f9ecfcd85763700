/*
 * Defines the app's single Room database. The @Database annotation lists the entity classes that
 * become its tables, fixes the schema version and registers the type converters used for
 * non-primitive columns. The abstract class exposes one accessor per DAO. Room's annotation
 * processor generates the concrete subclass that creates the tables and implements every accessor,
 * so callers get an instance through Room's builder and reach data only through the returned DAOs.
 * Every DAO from one instance works on the same database file and can take part in the same
 * transactions.
 */
package ru.calvovel.android.core.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticDao
import ru.calvovel.android.core.db.room.analytic.middleware.cache.AnalyticCacheDao
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao
import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity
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
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao
import ru.calvovel.android.core.db.room.position.BookPositionDao
import ru.calvovel.android.core.db.room.position.PdfBookPositionDao
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao
import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao
import ru.calvovel.android.core.db.room.readreport.ReadReportDao
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao
import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdEntity
import ru.calvovel.android.core.db.room.shelf.BookShelfDao
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao
import ru.calvovel.android.core.models.UserEntity
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.core.models.genre.TagEntity
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity
import ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity
import ru.calvovel.android.core.models.quotes.BookQuoteEntity
import ru.calvovel.android.core.models.room.AnalyticCacheDBEntity
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.core.models.room.BannerEntity
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity
import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity
import ru.calvovel.android.core.models.room.DraftChapterEntity
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent
import ru.calvovel.android.core.models.room.MlModelVersionEntity
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.models.room.NotificationSubscriptionTypeConverter
import ru.calvovel.android.core.models.room.OperatorSubscriptionEntity
import ru.calvovel.android.core.models.room.PlayerSpeedEntity
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.core.models.room.ReadReportAggregateConverters
import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.core.models.room.RightOwnersEntity
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity
import ru.calvovel.android.core.models.room.ViewedPopupEntity
import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity

/**
 * Each class in entities becomes a table in this one database. Adding, removing or changing the
 * fields of any of them changes the schema. When that happens the version must be raised and a
 * matching migration or destructive fallback supplied where the database is built; otherwise Room
 * refuses to open an existing file whose stored identity hash no longer matches. Version 79 is the
 * number written into the SQLite file and compared on every open. With exportSchema = false Room
 * writes no schema JSON, so no exported history exists to diff against or to drive migration
 * tests.
 */
@Database(
    entities = [News::class,
        LitresAnalyticsEvent::class,
        AnalyticCacheDBEntity::class,
        SyncedBook::class,
        OperatorSubscriptionEntity::class,
        MyBooksSectionBookCountDto::class,
        BannerEntity::class,
        ChapterMetadataEntity::class,
        RightOwnersEntity::class,
        StoryElementEntity::class,
        StoryEntity::class,
        AuthorSubscriptionEntity::class,
        BookToLinkedBookEntity::class,
        SelveNixDbEntity::class,
        MlModelVersionEntity::class,
        ArtFileEntity::class,
        ReadReportDbEntity::class,
        DownloadedWebtoonImageDbEntity::class,
        WebtoonAutoBookmarkEntity::class,
        GenreEntity::class,
        GenreToChildrenEntity::class,
        TagEntity::class,
        ArtIdToTagIdEntity::class,
        ArtIdToGenreIdEntity::class,
        BookToOperatorSubscriptionEntity::class,
        PlayerSpeedEntity::class,
        PdfBookPositionEntity::class,
        PdfBookmarkEntity::class,
        BookPositionEntity::class,
        BookmarkEntity::class,
        BookQuoteEntity::class,
        AudioBookmarkEntity::class,
        AudioAutoBookmarkEntity::class,
        DraftChapterEntity::class,
        ViewedPopupEntity::class,
        DownloadedBookEntity::class,
        BookShelfEntity::class,
        BookIdToShelfIdEntity::class,
        UserLocalBookEntity::class,
        ReadReportDbAggregateEntity::class,
        UserEntity::class,
        BookToAlternativeBookEntity::class,
        SequenceSubscriptionEntity::class,
        AudioSerialBookmarkEntity::class,
        AudioSerialAutoBookmarkEntity::class,
        AudioSerialEpisodeEntity::class,
        ArtFilesRevisionEntity::class],
    exportSchema = false,
    version = 79
)
/**
 * Converters registered at database level apply to every entity and DAO here, so any column or
 * query parameter of a type they handle is stored through them. Removing one makes code generation
 * fail for any entity still holding that type. Changing a converter's output format alters how
 * existing rows are read without any schema version change or migration.
 */
@TypeConverters(
    value = [ArtFileTypeConverter::class,
        NotificationSubscriptionTypeConverter::class,
        ReadReportAggregateConverters::class]
)
/**
 * The class is abstract because Room generates the implementation. The generated subclass creates
 * each DAO on first request and returns that same instance on later calls to the accessor.
 */
abstract class AppRoomDatabase : RoomDatabase() {
    // Room needs no annotation on these getters. It treats each abstract, argument-free method
    // that returns a DAO type as an accessor, so adding a parameter to one would make code
    // generation fail.
    abstract fun newsDao(): NewsDao

    // This name breaks the plain xxxDao() pattern of its neighbours. That is harmless, since Room
    // goes by the return type and the method name matters only to callers.
    abstract fun getProfileUserDao(): ProfileDao

    abstract fun litresAnalyticDao(): LitresAnalyticDao

    abstract fun cacheAnalyticDao(): AnalyticCacheDao

    abstract fun syncedBookDao(): SyncedBookDao

    // The internal modifier limits this accessor to the module that declares the database. Code in
    // other modules cannot obtain this DAO from the database directly, though the generated
    // subclass still implements it.
    internal abstract fun operatorSubscriptionsDao(): OperatorSubscriptionsDao

    abstract fun bookToOperatorSubscriptionDao(): BookToOperatorSubscriptionDao

    // The section book count class is listed among the entities despite its Dto suffix. Its rows
    // therefore live in a table of this database like any other entity, and that table is covered
    // by the version and migration rules above.
    abstract fun myBooksSectionBookCountDao(): MyBooksSectionBookCountDao

    abstract fun bannersDao(): BannerDao

    abstract fun chapterMetadataDao(): ChapterMetadataDao

    abstract fun rightOwnersDao(): RightOwnersDao

    abstract fun storyElementsDao(): StoryElementsDao

    abstract fun storyDao(): StoryDao

    abstract fun authorSubscriptionDao(): AuthorSubscriptionDao

    abstract fun selveNixDao(): SelveNixDao

    abstract fun bookToLinkedBookDao(): BookToLinkedBookDao

    abstract fun mlModelVersionDao(): MLModelVersionDao

    abstract fun artFilesDao(): ArtFilesDao

    abstract fun artFilesRevisionDao(): ArtFilesRevisionDao

    abstract fun readReportDao(): ReadReportDao

    abstract fun aggregateReadReportDao(): AggregateReadReportDao

    abstract fun downloadedWebtoonImagesDao(): DownloadedWebtoonImageDao

    abstract fun webtoonAutoBookmarkDao(): WebtoonAutoBookmarkDao

    // This is internal like the operator subscriptions accessor, so the genre table can only be
    // reached through this DAO by code inside this module.
    internal abstract fun genreDao(): GenreDao

    // Also internal, so genre-to-children links stay reachable from this module only. This differs
    // from tags and the art-to-genre and art-to-tag links below, whose accessors are public.
    internal abstract fun genreToChildrenDao(): GenreToChildrenDao

    abstract fun tagDao(): TagDao

    abstract fun artIdToGenreIdDao(): ArtIdToGenreIdDao

    abstract fun artIdToTagIdDao(): ArtIdToTagIdDao

    // The accessor name shortens its return type, PlayerSpeedDao. Callers must use playSpeedDao(),
    // and renaming it changes only call sites, not the schema.
    abstract fun playSpeedDao(): PlayerSpeedDao

    abstract fun pdfBookPositionDao(): PdfBookPositionDao

    abstract fun pdfBookmarkDao(): PdfBookmarkDao

    abstract fun bookPositionDao(): BookPositionDao

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun bookQuoteDao(): BookQuoteDao

    abstract fun audioBookmarkDao(): AudioBookmarkDao

    abstract fun audioAutoBookmarkDao(): AudioAutoBookmarkDao

    abstract fun draftChaptersDao(): DraftChaptersDao

    // Downloaded books, shelves, shelf links and user local books each have their own entity class
    // in the list above. Their DAOs share this database, so a caller can run Room's transaction
    // helper on this instance to update several of them together.
    abstract fun downloadedBookDao(): DownloadedBookDao

    abstract fun bookShelfDao(): BookShelfDao

    abstract fun bookIdToShelfIdDao(): BookIdToShelfIdDao

    abstract fun userLocalBookDao(): UserLocalBookDao

    abstract fun bookToAlternativeBookDao(): BookToAlternativeBookDao

    // The user settings DAO has no entity of its own name in the entities list. Whatever tables
    // its queries touch must still be among the listed classes, or Room rejects those queries when
    // it generates code.
    abstract fun userSettingsDao(): UserSettingsDao

    abstract fun sequenceSubscriptionDao(): SequenceSubscriptionDao

    abstract fun audioSerialBookmarkDao(): AudioSerialBookmarkDao

    abstract fun audioSerialAutoBookmarkDao(): AudioSerialAutoBookmarkDao

    // Like every accessor here, this one compiles only if the tables its queries name are
    // registered in the entities list, because Room checks each query against that schema at build
    // time. Adding a new DAO therefore means adding its entities above and raising the version.
    abstract fun audioSerialEpisodesDao(): AudioSerialEpisodesDao

}
