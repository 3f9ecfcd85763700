/*
 * Implements the app's Room database over 47 tables: it creates, drops and checks their SQL schema
 * on a SQLite connection, and builds one DAO object per accessor the first time that accessor is
 * called. The Room runtime drives the class through the delegate returned by createOpenDelegate.
 * On a new file createAllTables builds every table and stamps room_master_table with the identity
 * hash. After a migration onValidateSchema compares each live table with a hard-coded expectation
 * and stops at the first difference. On every open, onOpen attaches the invalidation tracker.
 * createInvalidationTracker, clearAllTables, createAllTables, dropAllTables and onValidateSchema
 * all cover the same 47 table names in the same order, so a table added to the schema has to
 * appear in all five.
 */
package ru.calvovel.android.core.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao_Impl
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticDao
import ru.calvovel.android.core.db.room.analytic.LitresAnalyticDao_Impl
import ru.calvovel.android.core.db.room.analytic.middleware.cache.AnalyticCacheDao
import ru.calvovel.android.core.db.room.analytic.middleware.cache.AnalyticCacheDao_Impl
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao_Impl
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao_Impl
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao_Impl
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.db.room.banner.BannerDao
import ru.calvovel.android.core.db.room.banner.BannerDao_Impl
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao_Impl
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao_Impl
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao_Impl
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao_Impl
import ru.calvovel.android.core.db.room.book.synced.SyncedBookDao
import ru.calvovel.android.core.db.room.book.synced.SyncedBookDao_Impl
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao_Impl
import ru.calvovel.android.core.db.room.bookmark.audio.AudioAutoBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioAutoBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkDao
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.webtoon.WebtoonAutoBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.webtoon.WebtoonAutoBookmarkDao_Impl
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao_Impl
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao_Impl
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao
import ru.calvovel.android.core.db.room.genre.ArtIdToGenreIdDao_Impl
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao
import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao_Impl
import ru.calvovel.android.core.db.room.genre.GenreDao
import ru.calvovel.android.core.db.room.genre.GenreDao_Impl
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao_Impl
import ru.calvovel.android.core.db.room.genre.TagDao
import ru.calvovel.android.core.db.room.genre.TagDao_Impl
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao_Impl
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.core.db.room.news.NewsDao_Impl
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao_Impl
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao_Impl
import ru.calvovel.android.core.db.room.position.BookPositionDao
import ru.calvovel.android.core.db.room.position.BookPositionDao_Impl
import ru.calvovel.android.core.db.room.position.PdfBookPositionDao
import ru.calvovel.android.core.db.room.position.PdfBookPositionDao_Impl
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.db.room.profile.ProfileDao_Impl
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao_Impl
import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao
import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao_Impl
import ru.calvovel.android.core.db.room.readreport.ReadReportDao
import ru.calvovel.android.core.db.room.readreport.ReadReportDao_Impl
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao_Impl
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao
import ru.calvovel.android.core.db.room.sequencesubscription.SequenceSubscriptionDao_Impl
import ru.calvovel.android.core.db.room.settings.UserSettingsDao
import ru.calvovel.android.core.db.room.settings.UserSettingsDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookShelfDao
import ru.calvovel.android.core.db.room.shelf.BookShelfDao_Impl
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryDao_Impl
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao_Impl
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao_Impl
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao
import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao_Impl

/**
 * The concrete database the runtime hands out for AppRoomDatabase. The only state it keeps is the
 * 47 lazy DAO holders below, and each holder passes this instance to its _Impl constructor. The
 * open delegate built in createOpenDelegate reaches back into this object through
 * this@AppRoomDatabase_Impl when it starts invalidation tracking. The schema itself exists only as
 * SQL strings and TableInfo literals inside that delegate.
 */
class AppRoomDatabase_Impl : AppRoomDatabase() {
  /**
   * Kotlin's lazy without a mode argument is synchronized. If two threads call newsDao() at the
   * same moment, the lambda still runs once and both get the same NewsDao_Impl. Because the lambda
   * runs only on first access, the DAO never receives this object while it is still being
   * constructed, even though it is handed this from a property initializer.
   */
  private val newsDaoLazy: Lazy<NewsDao> = lazy {
    NewsDao_Impl(this)
  }

  /**
   * Same pattern as the holder above. Nothing is built until the matching accessor is first
   * called, and the built object then lives as long as this database instance. A database that
   * never calls that accessor never builds this DAO.
   */
  private val litresAnalyticDaoLazy: Lazy<LitresAnalyticDao> = lazy {
    LitresAnalyticDao_Impl(this)
  }

  /**
   * This holder backs cacheAnalyticDao(), whose name orders the words differently from the field
   * and its type. Search for the accessor, not the field, when tracing callers.
   */
  private val analyticCacheDaoLazy: Lazy<AnalyticCacheDao> = lazy {
    AnalyticCacheDao_Impl(this)
  }

  /**
   * Read only by syncedBookDao(). Like every holder here, its _Impl gets this database as its only
   * constructor argument.
   */
  private val syncedBookDaoLazy: Lazy<SyncedBookDao> = lazy {
    SyncedBookDao_Impl(this)
  }

  /**
   * Backs operatorSubscriptionsDao(), which is declared internal further down. The holder itself
   * is private, so code outside this class reaches the DAO only through that accessor.
   */
  private val operatorSubscriptionsDaoLazy: Lazy<OperatorSubscriptionsDao> = lazy {
    OperatorSubscriptionsDao_Impl(this)
  }

  /**
   * Backs myBooksSectionBookCountDao(). Construction is deferred until the first call, so opening
   * the database does not build this object.
   */
  private val myBooksSectionBookCountDaoLazy: Lazy<MyBooksSectionBookCountDao> = lazy {
    MyBooksSectionBookCountDao_Impl(this)
  }

  /**
   * Backs chapterMetadataDao(). The instance it creates is cached in the Lazy and returned
   * unchanged on later calls.
   */
  private val chapterMetadataDaoLazy: Lazy<ChapterMetadataDao> = lazy {
    ChapterMetadataDao_Impl(this)
  }

  /**
   * Backs bannersDao(); the accessor name is plural while the field and the DAO type are singular.
   */
  private val bannerDaoLazy: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  /**
   * Backs storyElementsDao(). It is declared before the holder for storyDao(), but declaration
   * order has no effect, because neither lambda runs during construction.
   */
  private val storyElementsDaoLazy: Lazy<StoryElementsDao> = lazy {
    StoryElementsDao_Impl(this)
  }

  /**
   * Backs storyDao(); built on first call and shared afterwards.
   */
  private val storyDaoLazy: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  /**
   * Backs rightOwnersDao(); built on first call and shared afterwards.
   */
  private val rightOwnersDaoLazy: Lazy<RightOwnersDao> = lazy {
    RightOwnersDao_Impl(this)
  }

  /**
   * Backs authorSubscriptionDao(). The accessor that reads it sits next to
   * sequenceSubscriptionDao() further down.
   */
  private val authorSubscriptionDaoLazy: Lazy<AuthorSubscriptionDao> = lazy {
    AuthorSubscriptionDao_Impl(this)
  }

  /**
   * Backs sequenceSubscriptionDao(). This holder comes before bookToLinkedBookDaoLazy here and in
   * the converter map, while the accessors list them in the same relative order.
   */
  private val sequenceSubscriptionDaoLazy: Lazy<SequenceSubscriptionDao> = lazy {
    SequenceSubscriptionDao_Impl(this)
  }

  /**
   * Backs bookToLinkedBookDao(); built on first call and shared afterwards.
   */
  private val bookToLinkedBookDaoLazy: Lazy<BookToLinkedBookDao> = lazy {
    BookToLinkedBookDao_Impl(this)
  }

  /**
   * Backs selveNixDao(). Its name is used as it stands; the validation block that uses the same
   * SelveNix naming checks the read_goal table.
   */
  private val selveNixDaoLazy: Lazy<SelveNixDao> = lazy {
    SelveNixDao_Impl(this)
  }

  /**
   * Backs mlModelVersionDao(); the field spells the prefix ml while the DAO type spells it ML.
   */
  private val mlModelVersionDaoLazy: Lazy<MLModelVersionDao> = lazy {
    MLModelVersionDao_Impl(this)
  }

  /**
   * Backs readReportDao(). It is separate from aggregateReadReportDaoLazy further down, which
   * backs aggregateReadReportDao().
   */
  private val readReportDaoLazy: Lazy<ReadReportDao> = lazy {
    ReadReportDao_Impl(this)
  }

  /**
   * Backs artFilesDao(); built on first call and shared afterwards.
   */
  private val artFilesDaoLazy: Lazy<ArtFilesDao> = lazy {
    ArtFilesDao_Impl(this)
  }

  /**
   * Backs artFilesRevisionDao(); built on first call and shared afterwards.
   */
  private val artFilesRevisionDaoLazy: Lazy<ArtFilesRevisionDao> = lazy {
    ArtFilesRevisionDao_Impl(this)
  }

  /**
   * Backs downloadedWebtoonImagesDao(), whose accessor name is plural although the field and type
   * are singular.
   */
  private val downloadedWebtoonImageDaoLazy: Lazy<DownloadedWebtoonImageDao> = lazy {
    DownloadedWebtoonImageDao_Impl(this)
  }

  /**
   * Backs webtoonAutoBookmarkDao(); built on first call and shared afterwards.
   */
  private val webtoonAutoBookmarkDaoLazy: Lazy<WebtoonAutoBookmarkDao> = lazy {
    WebtoonAutoBookmarkDao_Impl(this)
  }

  /**
   * Backs genreDao(), which is internal; the DAO is therefore visible only inside this module.
   */
  private val genreDaoLazy: Lazy<GenreDao> = lazy {
    GenreDao_Impl(this)
  }

  /**
   * Backs genreToChildrenDao(), which is internal like genreDao().
   */
  private val genreToChildrenDaoLazy: Lazy<GenreToChildrenDao> = lazy {
    GenreToChildrenDao_Impl(this)
  }

  /**
   * Backs artIdToTagIdDao(). Unlike the two genre accessors above, its accessor is public.
   */
  private val artIdToTagIdDaoLazy: Lazy<ArtIdToTagIdDao> = lazy {
    ArtIdToTagIdDao_Impl(this)
  }

  /**
   * Backs tagDao(); built on first call and shared afterwards.
   */
  private val tagDaoLazy: Lazy<TagDao> = lazy {
    TagDao_Impl(this)
  }

  /**
   * Backs artIdToGenreIdDao(); built on first call and shared afterwards.
   */
  private val artIdToGenreIdDaoLazy: Lazy<ArtIdToGenreIdDao> = lazy {
    ArtIdToGenreIdDao_Impl(this)
  }

  /**
   * Backs bookToOperatorSubscriptionDao(); built on first call and shared afterwards.
   */
  private val bookToOperatorSubscriptionDaoLazy: Lazy<BookToOperatorSubscriptionDao> = lazy {
    BookToOperatorSubscriptionDao_Impl(this)
  }

  /**
   * Backs playSpeedDao(); the accessor says play while the field and the DAO type say player.
   */
  private val playerSpeedDaoLazy: Lazy<PlayerSpeedDao> = lazy {
    PlayerSpeedDao_Impl(this)
  }

  /**
   * Backs pdfBookPositionDao(); built on first call and shared afterwards.
   */
  private val pdfBookPositionDaoLazy: Lazy<PdfBookPositionDao> = lazy {
    PdfBookPositionDao_Impl(this)
  }

  /**
   * Backs pdfBookmarkDao(); built on first call and shared afterwards.
   */
  private val pdfBookmarkDaoLazy: Lazy<PdfBookmarkDao> = lazy {
    PdfBookmarkDao_Impl(this)
  }

  /**
   * Backs bookPositionDao(); built on first call and shared afterwards.
   */
  private val bookPositionDaoLazy: Lazy<BookPositionDao> = lazy {
    BookPositionDao_Impl(this)
  }

  /**
   * Backs bookmarkDao(); built on first call and shared afterwards.
   */
  private val bookmarkDaoLazy: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  /**
   * Backs bookQuoteDao(); built on first call and shared afterwards.
   */
  private val bookQuoteDaoLazy: Lazy<BookQuoteDao> = lazy {
    BookQuoteDao_Impl(this)
  }

  /**
   * Backs audioBookmarkDao(). It is one of four audio bookmark holders that sit next to each other
   * here, each with its own accessor.
   */
  private val audioBookmarkDaoLazy: Lazy<AudioBookmarkDao> = lazy {
    AudioBookmarkDao_Impl(this)
  }

  /**
   * Backs audioSerialBookmarkDao(); built on first call and shared afterwards.
   */
  private val audioSerialBookmarkDaoLazy: Lazy<AudioSerialBookmarkDao> = lazy {
    AudioSerialBookmarkDao_Impl(this)
  }

  /**
   * Backs audioAutoBookmarkDao(); built on first call and shared afterwards.
   */
  private val audioAutoBookmarkDaoLazy: Lazy<AudioAutoBookmarkDao> = lazy {
    AudioAutoBookmarkDao_Impl(this)
  }

  /**
   * Backs audioSerialAutoBookmarkDao(); built on first call and shared afterwards.
   */
  private val audioSerialAutoBookmarkDaoLazy: Lazy<AudioSerialAutoBookmarkDao> = lazy {
    AudioSerialAutoBookmarkDao_Impl(this)
  }

  /**
   * Backs draftChaptersDao(); built on first call and shared afterwards.
   */
  private val draftChaptersDaoLazy: Lazy<DraftChaptersDao> = lazy {
    DraftChaptersDao_Impl(this)
  }

  /**
   * Backs audioSerialEpisodesDao(); built on first call and shared afterwards.
   */
  private val audioSerialEpisodesDaoLazy: Lazy<AudioSerialEpisodesDao> = lazy {
    AudioSerialEpisodesDao_Impl(this)
  }

  /**
   * Backs userSettingsDao(); built on first call and shared afterwards.
   */
  private val userSettingsDaoLazy: Lazy<UserSettingsDao> = lazy {
    UserSettingsDao_Impl(this)
  }

  /**
   * Backs downloadedBookDao(); built on first call and shared afterwards.
   */
  private val downloadedBookDaoLazy: Lazy<DownloadedBookDao> = lazy {
    DownloadedBookDao_Impl(this)
  }

  /**
   * Backs bookShelfDao(); built on first call and shared afterwards.
   */
  private val bookShelfDaoLazy: Lazy<BookShelfDao> = lazy {
    BookShelfDao_Impl(this)
  }

  /**
   * Backs bookIdToShelfIdDao(); built on first call and shared afterwards.
   */
  private val bookIdToShelfIdDaoLazy: Lazy<BookIdToShelfIdDao> = lazy {
    BookIdToShelfIdDao_Impl(this)
  }

  /**
   * Backs userLocalBookDao(); built on first call and shared afterwards.
   */
  private val userLocalBookDaoLazy: Lazy<UserLocalBookDao> = lazy {
    UserLocalBookDao_Impl(this)
  }

  /**
   * Backs getProfileUserDao(). That accessor is the only one named with a get prefix, and its name
   * differs from both the field and the ProfileDao type.
   */
  private val profileDaoLazy: Lazy<ProfileDao> = lazy {
    ProfileDao_Impl(this)
  }

  /**
   * Backs aggregateReadReportDao(); built on first call and shared afterwards.
   */
  private val aggregateReadReportDaoLazy: Lazy<AggregateReadReportDao> = lazy {
    AggregateReadReportDao_Impl(this)
  }

  /**
   * Backs bookToAlternativeBookDao(). It is the last of the 47 holders, and its accessor is the
   * last override in the class.
   */
  private val bookToAlternativeBookDaoLazy: Lazy<BookToAlternativeBookDao> = lazy {
    BookToAlternativeBookDao_Impl(this)
  }

  /**
   * Builds the tracker that watches writes to the listed tables, so that queries observing them
   * can be re-run. It takes this database, two empty maps and the table names as varargs. The
   * names must match the CREATE TABLE names in createAllTables; otherwise the tracker would watch
   * a table that does not exist, and a real table would go unwatched.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty: no table name is redirected to another table for tracking. This matches the
    // schema, where no CREATE statement makes a virtual or FTS table.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Left empty because the schema defines no views; there is nothing to resolve from a view name
    // to the base tables behind it.
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The 47 app table names, in the same order as clearAllTables, createAllTables, dropAllTables
    // and onValidateSchema. room_master_table is not listed, so the library's own bookkeeping row
    // is never reported as a change.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "news", "litres_analytic",
        "analytic_cache", "synced_books", "operator_subscriptions", "section_book_count",
        "banners_table", "chapter_metadata", "right_owner_table", "story_elements", "stories",
        "authorSubscription", "book_to_linked_book_table", "read_goal", "ml_model_version_table",
        "ArtFiles", "read_report", "downloaded_webtoon_image", "webtoon_auto_bookmark", "genre",
        "genre_to_children", "tag", "art_id_to_tag_id", "art_id_to_genre_id",
        "book_to_operator_sub_table", "player_speed", "pdf_book_position", "pdf_bookmark",
        "book_position", "bookmark", "book_quote", "audio_bookmarks", "audio_auto_bookmarks",
        "draft_chapter_entity_table_name", "viewed_popup", "downloaded_book", "book_shelf",
        "book_id_to_shelf_id", "user_local_book_new", "read_report_aggregate", "user",
        "book_to_alternative_book", "sequenceSubscription", "audio_serial_bookmarks",
        "audio_serial_auto_bookmarks", "audio_serial_episode_entity_table_name",
        "art_files_revision")
  }

  /**
   * Empties the 47 tables through the base class but keeps their definitions and
   * room_master_table. The false argument tells performClear that no foreign keys need special
   * handling. That matches the schema: every table's foreign-key set in onValidateSchema is empty,
   * and no CREATE statement declares REFERENCES.
   */
  override fun clearAllTables() {
    super.performClear(false, "news", "litres_analytic", "analytic_cache", "synced_books",
        "operator_subscriptions", "section_book_count", "banners_table", "chapter_metadata",
        "right_owner_table", "story_elements", "stories", "authorSubscription",
        "book_to_linked_book_table", "read_goal", "ml_model_version_table", "ArtFiles",
        "read_report", "downloaded_webtoon_image", "webtoon_auto_bookmark", "genre",
        "genre_to_children", "tag", "art_id_to_tag_id", "art_id_to_genre_id",
        "book_to_operator_sub_table", "player_speed", "pdf_book_position", "pdf_bookmark",
        "book_position", "bookmark", "book_quote", "audio_bookmarks", "audio_auto_bookmarks",
        "draft_chapter_entity_table_name", "viewed_popup", "downloaded_book", "book_shelf",
        "book_id_to_shelf_id", "user_local_book_new", "read_report_aggregate", "user",
        "book_to_alternative_book", "sequenceSubscription", "audio_serial_bookmarks",
        "audio_serial_auto_bookmarks", "audio_serial_episode_entity_table_name",
        "art_files_revision")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through
   * getRequiredConverters(). The runtime can then match them against converter instances supplied
   * when the database is built. Keys are interface classes such as NewsDao::class, not the _Impl
   * classes, and there is one entry for each of the 47 DAO accessors.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A plain mutable map keyed by KClass. A second put for the same interface would silently
    // replace the first list, so each put below uses a different DAO interface.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO's list is asked for once per call to this method. The lazy DAO holders are not
    // touched here, so building the map creates no DAO instances.
    _typeConvertersMap.put(NewsDao::class, NewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LitresAnalyticDao::class, LitresAnalyticDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AnalyticCacheDao::class, AnalyticCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SyncedBookDao::class, SyncedBookDao_Impl.getRequiredConverters())
    // Entries that wrap onto a second line have the same form as one-line entries: interface class
    // as key, that implementation's required converters as value.
    _typeConvertersMap.put(OperatorSubscriptionsDao::class,
        OperatorSubscriptionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyBooksSectionBookCountDao::class,
        MyBooksSectionBookCountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChapterMetadataDao::class,
        ChapterMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class, BannerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoryElementsDao::class, StoryElementsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoryDao::class, StoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RightOwnersDao::class, RightOwnersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AuthorSubscriptionDao::class,
        AuthorSubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SequenceSubscriptionDao::class,
        SequenceSubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookToLinkedBookDao::class,
        BookToLinkedBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SelveNixDao::class, SelveNixDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MLModelVersionDao::class, MLModelVersionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReadReportDao::class, ReadReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtFilesDao::class, ArtFilesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtFilesRevisionDao::class,
        ArtFilesRevisionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadedWebtoonImageDao::class,
        DownloadedWebtoonImageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebtoonAutoBookmarkDao::class,
        WebtoonAutoBookmarkDao_Impl.getRequiredConverters())
    // Genre-related entries follow, one per DAO: genre, genre-to-children, art-to-tag, tag and
    // art-to-genre. All five share the same key-and-value form.
    _typeConvertersMap.put(GenreDao::class, GenreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GenreToChildrenDao::class,
        GenreToChildrenDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtIdToTagIdDao::class, ArtIdToTagIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TagDao::class, TagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtIdToGenreIdDao::class, ArtIdToGenreIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookToOperatorSubscriptionDao::class,
        BookToOperatorSubscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlayerSpeedDao::class, PlayerSpeedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PdfBookPositionDao::class,
        PdfBookPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PdfBookmarkDao::class, PdfBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookPositionDao::class, BookPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookmarkDao::class, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookQuoteDao::class, BookQuoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioBookmarkDao::class, AudioBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioSerialBookmarkDao::class,
        AudioSerialBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioAutoBookmarkDao::class,
        AudioAutoBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioSerialAutoBookmarkDao::class,
        AudioSerialAutoBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DraftChaptersDao::class, DraftChaptersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioSerialEpisodesDao::class,
        AudioSerialEpisodesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserSettingsDao::class, UserSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadedBookDao::class, DownloadedBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookShelfDao::class, BookShelfDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookIdToShelfIdDao::class, BookIdToShelfIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserLocalBookDao::class, UserLocalBookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AggregateReadReportDao::class,
        AggregateReadReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookToAlternativeBookDao::class,
        BookToAlternativeBookDao_Impl.getRequiredConverters())
    // Returns the mutable map typed as a read-only Map. Each call builds a fresh map, so a caller
    // that mutates a cast copy does not affect later calls.
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no automatic migration here needs a spec class. The runtime therefore
   * has nothing to instantiate, and nothing to demand from the builder, for auto migrations.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs argument is never read, and the result is an empty list. This class
   * contributes no migration steps of its own; any upgrade path comes only from Migration objects
   * the runtime receives from elsewhere.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Builds the object the runtime calls while opening the file. createAllTables runs on a new
   * database, dropAllTables runs when the database is rebuilt from scratch, and onPreMigrate and
   * onPostMigrate bracket migrations. onValidateSchema checks the result, and onOpen runs on each
   * opened connection. Each call builds a new anonymous delegate that captures this database.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 79 is the schema version this code expects. The first string is the identity hash that
    // createAllTables writes into room_master_table, and the runtime compares the stored value
    // with it on open, so the two literals must stay character-for-character equal. The second
    // string is the legacy hash, which the runtime also accepts as a match.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(79,
        "24fef08a5499e2ac52e9c300414e6ca0", "c7aa9f0898d3a085a22294fd118a3830") {
      // Creates all 47 tables with IF NOT EXISTS. On a file that already has some of them, those
      // tables are left untouched, with their data and shape, and only the missing ones are added.
      // Each statement must mirror the TableInfo built for the same table in onValidateSchema: a
      // column, type, NOT NULL flag, primary key or default that differs in one place fails
      // validation.
      override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite track the highest id ever used and never hand it out again.
        // If rows 1 to 5 are inserted and then all deleted, the next insert still gets id 6. The
        // other tables declared INTEGER PRIMARY KEY AUTOINCREMENT below behave the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `internal_id` TEXT, `date` TEXT NOT NULL, `type` TEXT, `text` TEXT, `ticket_id` INTEGER NOT NULL, `spam_pack_id` TEXT, `url` TEXT, `opened` INTEGER NOT NULL)")
        // The key is a TEXT id supplied by the writer, not by SQLite. Inserting two events with
        // the same id runs into the primary key, and which row remains depends on the conflict
        // strategy the DAO uses. event_date is stored as TEXT here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `litres_analytic` (`id` TEXT NOT NULL, `event_date` TEXT NOT NULL, `event_type` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `params_json` TEXT NOT NULL, `sid` TEXT NOT NULL, `device_id` TEXT, `host` TEXT NOT NULL, `reg_date` TEXT, `autoreg` INTEGER, `belverex_status` TEXT NOT NULL, `subscription_status` TEXT NOT NULL, `app_version` TEXT, `device_model` TEXT NOT NULL, `os_version` TEXT, `ab_config_json` TEXT NOT NULL, `platform` TEXT NOT NULL, `vq_ab_uid` TEXT, `vq_ab_mobile_variants` TEXT, `sending_attempt` INTEGER NOT NULL, `error_desc` TEXT, `host_region` TEXT, `varioqube_ab_variants` TEXT, PRIMARY KEY(`id`))")
        // event_date here is INTEGER NOT NULL, unlike the TEXT event_date of the table above.
        // Validation expects each table's own affinity, so the two cannot be swapped.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `analytic_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `params` TEXT NOT NULL, `analytic_type` TEXT NOT NULL, `event_date` INTEGER NOT NULL)")
        // _id is the whole key, so each _id holds exactly one pair of text and audio book ids.
        // Both ids are NOT NULL, so a pair with one side missing cannot be stored as NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `synced_books` (`_id` INTEGER NOT NULL, `synced_text_book_id` INTEGER NOT NULL, `synced_audio_book_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
        // Only id, subscr_partner, status and valid_till are NOT NULL. The other 18 columns
        // (names, colours and logo URLs) accept NULL and are validated as nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator_subscriptions` (`id` INTEGER NOT NULL, `host` TEXT, `subscr_partner` TEXT NOT NULL, `status` INTEGER NOT NULL, `type` TEXT, `valid_till` INTEGER NOT NULL, `name` TEXT, `name_ru` TEXT, `short_name` TEXT, `short_name_ru` TEXT, `primary_color` TEXT, `primary_color_dark` TEXT, `primary_color_text` TEXT, `primary_color_text_dark` TEXT, `secondary_color` TEXT, `secondary_color_dark` TEXT, `secondary_color_text` TEXT, `secondary_color_text_dark` TEXT, `url_logo` TEXT, `url_logo_dark` TEXT, `url_logo_mini` TEXT, `url_logo_mini_dark` TEXT, PRIMARY KEY(`id`))")
        // One row per user_id. All eight counters are NOT NULL INTEGER, so a stored row always
        // carries a value for every section count.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `section_book_count` (`user_id` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `postponed` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `lists` INTEGER NOT NULL, `purchased` INTEGER NOT NULL, `readed` INTEGER NOT NULL, `in_library` INTEGER NOT NULL, `by_subscription` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
        // banner_id is the key. campaign_id, app_id and banner_position are NOT NULL integers,
        // while advertising_marking, banner_title and pixel_link may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banners_table` (`banner_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `transition_link` TEXT NOT NULL, `campaign_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `place_slug` TEXT NOT NULL, `advertising_marking` TEXT, `banner_title` TEXT, `banner_position` INTEGER NOT NULL, `pixel_link` TEXT, PRIMARY KEY(`banner_id`))")
        // chapterId alone is the key, not the pair with bookId. Two rows with the same chapterId
        // but different bookId cannot both exist, so chapter ids must be unique across books for
        // this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chapter_metadata` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`chapterId`))")
        // Composite key (book_id, right_owner_name). A book may have several owners, and an owner
        // may appear for several books, but a pair such as book 10 with owner A can be stored once
        // only.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `right_owner_table` (`book_id` INTEGER NOT NULL, `right_owner_name` TEXT NOT NULL, PRIMARY KEY(`book_id`, `right_owner_name`))")
        // story_id is nullable and has no foreign key to stories. SQLite does not check that it
        // points at an existing story, and deleting a story leaves its elements in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_elements` (`story_element_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `story_id` INTEGER, `story_type` TEXT, `story_item_type` TEXT, `story_deep_link` TEXT, `background_url` TEXT, `duration` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `is_reviewed` INTEGER NOT NULL)")
        // story_id here is the AUTOINCREMENT key; the same column name in the elements table above
        // is an ordinary nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`story_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `preview_url` TEXT)")
        // _id is TEXT here, while sequenceSubscription further down uses an INTEGER _id. The two
        // tables are keyed with different types.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `authorSubscription` (`_id` TEXT NOT NULL, `author_name` TEXT NOT NULL, `subscription_type` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // Composite key (main_book_id, linked_book_id), so each pair appears once.
        // linked_art_group is an ordinary NOT NULL column and is not part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_to_linked_book_table` (`main_book_id` INTEGER NOT NULL, `linked_book_id` INTEGER NOT NULL, `linked_art_group` TEXT NOT NULL, PRIMARY KEY(`main_book_id`, `linked_book_id`))")
        // This is the table validated under the SelveNix variable names below. Each id has one row
        // holding read, goal_to_read and last_updated_date, all NOT NULL integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `read_goal` (`id` INTEGER NOT NULL, `read` INTEGER NOT NULL, `goal_to_read` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by a TEXT id; the tag and the name are both NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ml_model_version_table` (`id` TEXT NOT NULL, `model_version_tag` TEXT NOT NULL, `model_version_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // is_available is the only column in the schema with a DEFAULT. A row inserted without it
        // gets 1, and onValidateSchema expects the default string "1" for it, so the default in
        // this statement and in the TableInfo literal must change together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArtFiles` (`art_file_id` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `file_type` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `size_in_bytes` INTEGER NOT NULL, `duration_in_seconds` INTEGER NOT NULL, `file_name` TEXT, `mime_type` TEXT, `pages` INTEGER, `chapter_id` INTEGER, `chapter_number` INTEGER, `is_available` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`art_file_id`))")
        // parent_uuid is plain nullable TEXT with no foreign key to read_report_aggregate.uuid.
        // Any link between a report and an aggregate row is kept only by the code that writes
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `read_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `consumption_quantity` INTEGER NOT NULL, `promille` INTEGER NOT NULL, `events_count` INTEGER NOT NULL, `art_type` INTEGER NOT NULL, `ownership_type` INTEGER NOT NULL, `read_at` INTEGER NOT NULL, `chapter_id` INTEGER, `parent_uuid` TEXT, `is_draft` INTEGER NOT NULL, `chapter_index` INTEGER)")
        // index is an SQL keyword, so the backticks are what let it be a column name here. Any
        // hand-written query on this table has to quote it the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_webtoon_image` (`id` TEXT NOT NULL, `webtoon_chapter_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // chapter_id is the key, so each chapter has at most one row. The TEXT id is an ordinary
        // NOT NULL column, and created_at is TEXT here but INTEGER in the audio bookmark tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `webtoon_auto_bookmark` (`chapter_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `page` INTEGER NOT NULL, `version` INTEGER, `device_name` TEXT, `percent` REAL, `synced` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`))")
        // local_id is the AUTOINCREMENT key, and genre_id has no unique constraint or index. The
        // same genre_id can be stored in more than one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `genre` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genre_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_root` INTEGER NOT NULL, `has_children` INTEGER NOT NULL, `cover_url` TEXT, `url` TEXT)")
        // Surrogate AUTOINCREMENT key with no uniqueness on (parent_id, children_id), so the same
        // parent-child pair can be inserted twice.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `genre_to_children` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_id` INTEGER NOT NULL, `children_id` INTEGER NOT NULL)")
        // tag_id is the key; name and uuid are NOT NULL and url may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`tag_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uuid` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`tag_id`))")
        // art_to_tag_id is a surrogate key, and nothing stops the same (art_id, tag_id) pair from
        // being stored twice.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `art_id_to_tag_id` (`art_to_tag_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `art_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL)")
        // Same shape as the art-to-tag table: a surrogate key and no uniqueness on (art_id,
        // genre_id).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `art_id_to_genre_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `art_id` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL)")
        // The key is the whole row (book_id, operator_sub_id), so a row records only that the pair
        // exists, and each pair exists once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_to_operator_sub_table` (`book_id` INTEGER NOT NULL, `operator_sub_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `operator_sub_id`))")
        // One speed per art_id, stored as REAL. synced is an INTEGER flag, because SQLite has no
        // boolean type and Room stores booleans as 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `player_speed` (`art_id` INTEGER NOT NULL, `speed` REAL NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`art_id`))")
        // percent is TEXT in this table and in pdf_bookmark, book_position, bookmark and
        // book_quote, but REAL in the audio and webtoon tables. Validation checks each table
        // against its own type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pdf_book_position` (`pdf_book_position_id` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `page` INTEGER NOT NULL, `last_update` TEXT NOT NULL, `percent` TEXT NOT NULL, `synced_with_server` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`pdf_book_position_id`))")
        // is_marked_as_need_to_delete is a NOT NULL flag column. Marking a row this way leaves it
        // in the table until a DELETE removes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pdf_bookmark` (`pdf_bookmark_id` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `page` INTEGER NOT NULL, `last_update` TEXT NOT NULL, `percent` TEXT NOT NULL, `synced_with_server` INTEGER NOT NULL, `is_marked_as_need_to_delete` INTEGER NOT NULL, PRIMARY KEY(`pdf_bookmark_id`))")
        // The key is the TEXT book_position_id, not art_id, so one art_id may appear in several
        // rows. version may be NULL, and is_epub is a NOT NULL flag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_position` (`book_position_id` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `pointer` TEXT NOT NULL, `last_update` TEXT NOT NULL, `percent` TEXT NOT NULL, `synced_with_server` INTEGER NOT NULL, `version` INTEGER, `is_epub` INTEGER NOT NULL, PRIMARY KEY(`book_position_id`))")
        // note is NOT NULL while chapter_title may be NULL. A bookmark row must always carry some
        // note value, even when it has no chapter title.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookmark_id` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `pointer` TEXT NOT NULL, `last_update` TEXT NOT NULL, `percent` TEXT NOT NULL, `synced_with_server` INTEGER NOT NULL, `note` TEXT NOT NULL, `is_marked_as_need_to_delete` INTEGER NOT NULL, `is_epub` INTEGER NOT NULL, `chapter_title` TEXT, PRIMARY KEY(`bookmark_id`))")
        // pointer_start and pointer_end are both NOT NULL TEXT. The column names column_is_epub
        // and column_title are used as they stand, and validation expects those exact spellings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_quote` (`book_quote_id` TEXT NOT NULL, `art_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `note` TEXT NOT NULL, `pointer_start` TEXT NOT NULL, `pointer_end` TEXT NOT NULL, `last_update` TEXT NOT NULL, `is_marked_as_need_to_delete` INTEGER NOT NULL, `synced_with_server` INTEGER NOT NULL, `percent` TEXT NOT NULL, `color_class` TEXT NOT NULL, `column_is_epub` INTEGER NOT NULL, `column_title` TEXT, PRIMARY KEY(`book_quote_id`))")
        // created_at is INTEGER here, and the key is the TEXT id, so several bookmarks may share
        // one art_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_bookmarks` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `art_id` INTEGER NOT NULL, `percent` REAL NOT NULL, `position_in_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `sync_with_server` INTEGER NOT NULL, `mark_to_delete` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // art_id is the key, so each art has at most one row. The TEXT id is only an ordinary
        // column and does not make rows unique.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_auto_bookmarks` (`art_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `chapter_index` INTEGER NOT NULL, `percent` REAL NOT NULL, `position_in_seconds` INTEGER NOT NULL, `sync_with_server` INTEGER NOT NULL, `mark_to_delete` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`art_id`))")
        // The key is id, although it is declared second. Key membership comes from PRIMARY
        // KEY(id), not from column order. index needs backticks for the same reason as in the
        // webtoon image table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `draft_chapter_entity_table_name` (`draft_chapter_parent_book_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `index` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `published_at` TEXT NOT NULL, `last_updated_at` TEXT NOT NULL, `reviews_count` INTEGER NOT NULL, `xpointer_start` TEXT, `xpointer_end` TEXT, `draft_chapter_is_soon_in_sales` INTEGER NOT NULL, `draft_chapter_is_changed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The only column is also the key. A row records no more than that a given name is
        // present, and inserting the same name twice runs into the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `viewed_popup` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // downloaded_book_id is the key. added_date and parent_webtoon_id may be NULL, while
        // is_encrypted and is_fragment are NOT NULL flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_book` (`downloaded_book_id` INTEGER NOT NULL, `added_date` TEXT, `is_encrypted` INTEGER NOT NULL, `is_fragment` INTEGER NOT NULL, `parent_webtoon_id` INTEGER, PRIMARY KEY(`downloaded_book_id`))")
        // id is the AUTOINCREMENT key and shelf_id is nullable with no uniqueness. Two rows may
        // carry the same shelf_id, or none at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shelf_id` INTEGER, `books_count` INTEGER NOT NULL, `title` TEXT)")
        // The TEXT id is the key. Nothing in the schema stops two rows with different ids from
        // holding the same (book_id, shelf_id) pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_id_to_shelf_id` (`id` TEXT NOT NULL, `book_id` INTEGER NOT NULL, `shelf_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by file_uri, so each URI has at most one row. Only time_first_upload is required
        // besides the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_local_book_new` (`file_uri` TEXT NOT NULL, `user_upload_id` INTEGER, `title` TEXT, `author` TEXT, `image_path` TEXT, `time_first_upload` INTEGER NOT NULL, PRIMARY KEY(`file_uri`))")
        // Holds the same metric columns as read_report but is keyed by a TEXT uuid instead of an
        // AUTOINCREMENT id, and has no parent_uuid column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `read_report_aggregate` (`uuid` TEXT NOT NULL, `book_id` INTEGER NOT NULL, `consumption_quantity` INTEGER NOT NULL, `promille` INTEGER NOT NULL, `events_count` INTEGER NOT NULL, `art_type` INTEGER NOT NULL, `ownership_type` INTEGER NOT NULL, `read_at` INTEGER NOT NULL, `chapter_id` INTEGER, `is_draft` INTEGER NOT NULL, `chapter_index` INTEGER, PRIMARY KEY(`uuid`))")
        // _id is the key and login the only required text column. real_balance is REAL, and every
        // flag and counter column is NOT NULL INTEGER, so a row needs values for all of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER NOT NULL, `login` TEXT NOT NULL, `description` TEXT, `first_name` TEXT, `last_name` TEXT, `nickname` TEXT, `email` TEXT, `phone` TEXT, `email_confirmed` INTEGER NOT NULL, `phone_confirmed` INTEGER NOT NULL, `phone_country_code` TEXT, `real_balance` REAL NOT NULL, `is_temporary_account` INTEGER NOT NULL, `biblio_type` INTEGER NOT NULL, `vk_user_name` TEXT, `vk_user_id` TEXT, `yandex_user_name` TEXT, `yandex_user_id` TEXT, `mail_user_name` TEXT, `mail_user_id` TEXT, `gp_user_name` TEXT, `gp_user_id` TEXT, `sber_user_name` TEXT, `sber_user_id` TEXT, `ok_user_name` TEXT, `ok_user_id` TEXT, `is_megafon` INTEGER NOT NULL, `privacy` TEXT, `i_follow_count` INTEGER NOT NULL, `my_followers_cnt` INTEGER NOT NULL, `avatar_url` TEXT, `currency` TEXT, `country` TEXT, `reviews_count` INTEGER NOT NULL, `hub_ab_test` TEXT, `birth_date` TEXT, `is_loyalty` INTEGER NOT NULL, `marketing_consent_status` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `trial_off` INTEGER NOT NULL, `is_tester` INTEGER NOT NULL, `purchased_count` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
        // Composite key (main_book_id, alternative_book_id); book_type is an ordinary NOT NULL
        // INTEGER column outside the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `book_to_alternative_book` (`main_book_id` INTEGER NOT NULL, `alternative_book_id` INTEGER NOT NULL, `book_type` INTEGER NOT NULL, PRIMARY KEY(`main_book_id`, `alternative_book_id`))")
        // _id is INTEGER here, unlike the TEXT _id of authorSubscription, and sequence_name is
        // required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sequenceSubscription` (`_id` INTEGER NOT NULL, `sequence_name` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // Unlike audio_bookmarks, rows here carry chapter_id instead of chapter_index and
        // last_updated_at instead of created_at. Both are NOT NULL INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_serial_bookmarks` (`id` TEXT NOT NULL, `last_updated_at` INTEGER NOT NULL, `art_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `percent` REAL NOT NULL, `position_in_seconds` INTEGER NOT NULL, `title` TEXT NOT NULL, `sync_with_server` INTEGER NOT NULL, `mark_to_delete` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // art_id is the key, so each art has one row. version and chapter_number are the only
        // nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_serial_auto_bookmarks` (`art_id` INTEGER NOT NULL, `id` TEXT NOT NULL, `last_updated_at` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `percent` REAL NOT NULL, `position_in_seconds` INTEGER NOT NULL, `sync_with_server` INTEGER NOT NULL, `mark_to_delete` INTEGER NOT NULL, `version` INTEGER, `chapter_number` INTEGER, PRIMARY KEY(`art_id`))")
        // id is the key, although it is declared after parent_book_id. duration_in_seconds, price
        // and currency may be NULL, while the three is_ flags are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_serial_episode_entity_table_name` (`parent_book_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `number` INTEGER NOT NULL, `published_at` TEXT NOT NULL, `reviews_count` INTEGER NOT NULL, `duration_in_seconds` INTEGER, `price` REAL, `currency` TEXT, `is_free` INTEGER NOT NULL, `is_owned` INTEGER NOT NULL, `is_coming_soon` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // One revision string per art_id, since art_id is the whole key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `art_files_revision` (`art_id` INTEGER NOT NULL, `revision` TEXT NOT NULL, PRIMARY KEY(`art_id`))")
        // The runtime's own bookkeeping table. It is not among the 47 names, so the tracker never
        // watches it, clearAllTables never empties it, and dropAllTables never drops it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 leaves exactly one row, however often
        // createAllTables runs. The hash written here must equal the first hash given to
        // RoomOpenDelegate above, or the stored and expected hashes disagree on the next open.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24fef08a5499e2ac52e9c300414e6ca0')")
      }

      // Drops each app table with IF EXISTS, so a table that is already gone does not stop the
      // others. room_master_table is not dropped; createAllTables overwrites its row when the
      // tables are rebuilt. All rows in the 47 tables are lost.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `news`")
        connection.execSQL("DROP TABLE IF EXISTS `litres_analytic`")
        connection.execSQL("DROP TABLE IF EXISTS `analytic_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `synced_books`")
        connection.execSQL("DROP TABLE IF EXISTS `operator_subscriptions`")
        connection.execSQL("DROP TABLE IF EXISTS `section_book_count`")
        connection.execSQL("DROP TABLE IF EXISTS `banners_table`")
        connection.execSQL("DROP TABLE IF EXISTS `chapter_metadata`")
        connection.execSQL("DROP TABLE IF EXISTS `right_owner_table`")
        connection.execSQL("DROP TABLE IF EXISTS `story_elements`")
        connection.execSQL("DROP TABLE IF EXISTS `stories`")
        connection.execSQL("DROP TABLE IF EXISTS `authorSubscription`")
        connection.execSQL("DROP TABLE IF EXISTS `book_to_linked_book_table`")
        connection.execSQL("DROP TABLE IF EXISTS `read_goal`")
        connection.execSQL("DROP TABLE IF EXISTS `ml_model_version_table`")
        connection.execSQL("DROP TABLE IF EXISTS `ArtFiles`")
        connection.execSQL("DROP TABLE IF EXISTS `read_report`")
        connection.execSQL("DROP TABLE IF EXISTS `downloaded_webtoon_image`")
        connection.execSQL("DROP TABLE IF EXISTS `webtoon_auto_bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `genre`")
        connection.execSQL("DROP TABLE IF EXISTS `genre_to_children`")
        connection.execSQL("DROP TABLE IF EXISTS `tag`")
        connection.execSQL("DROP TABLE IF EXISTS `art_id_to_tag_id`")
        connection.execSQL("DROP TABLE IF EXISTS `art_id_to_genre_id`")
        connection.execSQL("DROP TABLE IF EXISTS `book_to_operator_sub_table`")
        connection.execSQL("DROP TABLE IF EXISTS `player_speed`")
        connection.execSQL("DROP TABLE IF EXISTS `pdf_book_position`")
        connection.execSQL("DROP TABLE IF EXISTS `pdf_bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `book_position`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmark`")
        connection.execSQL("DROP TABLE IF EXISTS `book_quote`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_auto_bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `draft_chapter_entity_table_name`")
        connection.execSQL("DROP TABLE IF EXISTS `viewed_popup`")
        connection.execSQL("DROP TABLE IF EXISTS `downloaded_book`")
        connection.execSQL("DROP TABLE IF EXISTS `book_shelf`")
        connection.execSQL("DROP TABLE IF EXISTS `book_id_to_shelf_id`")
        connection.execSQL("DROP TABLE IF EXISTS `user_local_book_new`")
        connection.execSQL("DROP TABLE IF EXISTS `read_report_aggregate`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `book_to_alternative_book`")
        connection.execSQL("DROP TABLE IF EXISTS `sequenceSubscription`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_serial_bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_serial_auto_bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_serial_episode_entity_table_name`")
        connection.execSQL("DROP TABLE IF EXISTS `art_files_revision`")
      }

      // Left empty: creating the file adds tables but no starting rows, so every table begins
      // empty.
      override fun onCreate(connection: SQLiteConnection) {
      }

      // Attaches the invalidation tracker from createInvalidationTracker to each opened
      // connection. Writes made through a connection that skipped this step would not be reported
      // to observers of the 47 tables.
      override fun onOpen(connection: SQLiteConnection) {
        this@AppRoomDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Runs before any migration and drops FTS content-sync triggers through the library helper,
      // so migration SQL runs on tables without those triggers.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty: no triggers or other objects are restored after a migration.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the live schema one table at a time, in createAllTables order. For each table it
      // builds the expected TableInfo from literals, reads the actual one with read, and compares
      // them with equals. The first mismatch returns a failed result naming only that table, and
      // later tables are not checked. Only when all 47 match does the method reach the success
      // result at its end.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult
          {
        // The map key and the Column name are always the same string. TableInfo compares these
        // maps, so a key spelled differently from the real column name would count as a missing
        // column.
        val _columnsNews: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. Position 0 means not in the key, and 1, 2 and so on give the order within
        // the key. Here id is NOT NULL at position 1, matching id INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables.
        _columnsNews.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // false marks internal_id as nullable, matching its bare TEXT declaration. Setting it to
        // true while the CREATE statement lacks NOT NULL makes the comparison fail.
        _columnsNews.put("internal_id", TableInfo.Column("internal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("spam_pack_id", TableInfo.Column("spam_pack_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNews.put("opened", TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty because the table declares no foreign keys. A foreign key found on the live table
        // would not match this empty expectation.
        val _foreignKeysNews: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Empty because no index is declared for this table, or for any other table in this
        // schema.
        val _indicesNews: MutableSet<TableInfo.Index> = mutableSetOf()
        // Combines name, columns, foreign keys and indices into the expected description that is
        // compared with the live table below.
        val _infoNews: TableInfo = TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews)
        // read takes the table's actual columns, foreign keys and indices from the connection. A
        // table that does not exist comes back with no columns, which also fails the comparison.
        val _existingNews: TableInfo = read(connection, "news")
        // A mismatch in any column attribute, foreign key or index makes equals false, and the
        // method returns at once with both descriptions in the message.
        if (!_infoNews.equals(_existingNews)) {
          // trimMargin drops the empty first line and strips each remaining line up to and
          // including its leading bar. The message therefore reads: news(entity class), new line,
          // " Expected:", new line, the expected TableInfo, new line, " Found:", new line, the
          // live TableInfo.
          return RoomOpenDelegate.ValidationResult(false, """
              |news(ru.calvovel.android.core.models.room.News).
              | Expected:
              |""".trimMargin() + _infoNews + """
              |
              | Found:
              |""".trimMargin() + _existingNews)
        }
        // Second check, for the event table with the TEXT id. It has 23 columns, and only id
        // carries a key position.
        val _columnsLitresAnalytic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is TEXT at key position 1, unlike the INTEGER ids of the AUTOINCREMENT tables.
        _columnsLitresAnalytic.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("event_date", TableInfo.Column("event_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("event_type", TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("params_json", TableInfo.Column("params_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("sid", TableInfo.Column("sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("device_id", TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("host", TableInfo.Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("reg_date", TableInfo.Column("reg_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // autoreg is the one nullable INTEGER among these columns, matching its bare INTEGER
        // declaration.
        _columnsLitresAnalytic.put("autoreg", TableInfo.Column("autoreg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("belverex_status", TableInfo.Column("belverex_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("subscription_status", TableInfo.Column("subscription_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("app_version", TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("device_model", TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("os_version", TableInfo.Column("os_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("ab_config_json", TableInfo.Column("ab_config_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("vq_ab_uid", TableInfo.Column("vq_ab_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("vq_ab_mobile_variants", TableInfo.Column("vq_ab_mobile_variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // sending_attempt is NOT NULL, so every stored event carries an attempt count.
        _columnsLitresAnalytic.put("sending_attempt", TableInfo.Column("sending_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("error_desc", TableInfo.Column("error_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("host_region", TableInfo.Column("host_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLitresAnalytic.put("varioqube_ab_variants", TableInfo.Column("varioqube_ab_variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLitresAnalytic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLitresAnalytic: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLitresAnalytic: TableInfo = TableInfo("litres_analytic", _columnsLitresAnalytic,
            _foreignKeysLitresAnalytic, _indicesLitresAnalytic)
        val _existingLitresAnalytic: TableInfo = read(connection, "litres_analytic")
        if (!_infoLitresAnalytic.equals(_existingLitresAnalytic)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |litres_analytic(ru.calvovel.android.core.models.room.LitresAnalyticsEvent).
              | Expected:
              |""".trimMargin() + _infoLitresAnalytic + """
              |
              | Found:
              |""".trimMargin() + _existingLitresAnalytic)
        }
        // Check for analytic_cache: five columns, with id as the AUTOINCREMENT key.
        val _columnsAnalyticCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnalyticCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticCache.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticCache.put("params", TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticCache.put("analytic_type", TableInfo.Column("analytic_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // INTEGER NOT NULL here must stay in step with event_date INTEGER NOT NULL in the CREATE
        // statement.
        _columnsAnalyticCache.put("event_date", TableInfo.Column("event_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnalyticCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnalyticCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnalyticCache: TableInfo = TableInfo("analytic_cache", _columnsAnalyticCache,
            _foreignKeysAnalyticCache, _indicesAnalyticCache)
        val _existingAnalyticCache: TableInfo = read(connection, "analytic_cache")
        if (!_infoAnalyticCache.equals(_existingAnalyticCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |analytic_cache(ru.calvovel.android.core.models.room.AnalyticCacheDBEntity).
              | Expected:
              |""".trimMargin() + _infoAnalyticCache + """
              |
              | Found:
              |""".trimMargin() + _existingAnalyticCache)
        }
        // Check for synced_books: three NOT NULL INTEGER columns, with _id at key position 1.
        val _columnsSyncedBooks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSyncedBooks.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncedBooks.put("synced_text_book_id", TableInfo.Column("synced_text_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyncedBooks.put("synced_audio_book_id", TableInfo.Column("synced_audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyncedBooks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSyncedBooks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSyncedBooks: TableInfo = TableInfo("synced_books", _columnsSyncedBooks,
            _foreignKeysSyncedBooks, _indicesSyncedBooks)
        val _existingSyncedBooks: TableInfo = read(connection, "synced_books")
        if (!_infoSyncedBooks.equals(_existingSyncedBooks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |synced_books(ru.calvovel.android.core.models.book.SyncedBook).
              | Expected:
              |""".trimMargin() + _infoSyncedBooks + """
              |
              | Found:
              |""".trimMargin() + _existingSyncedBooks)
        }
        // Check for operator_subscriptions: 22 columns, four of them NOT NULL, with id at key
        // position 1.
        val _columnsOperatorSubscriptions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOperatorSubscriptions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("host", TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("subscr_partner", TableInfo.Column("subscr_partner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("valid_till", TableInfo.Column("valid_till", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("name_ru", TableInfo.Column("name_ru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("short_name", TableInfo.Column("short_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("short_name_ru", TableInfo.Column("short_name_ru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("primary_color", TableInfo.Column("primary_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("primary_color_dark", TableInfo.Column("primary_color_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("primary_color_text", TableInfo.Column("primary_color_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("primary_color_text_dark", TableInfo.Column("primary_color_text_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("secondary_color", TableInfo.Column("secondary_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("secondary_color_dark", TableInfo.Column("secondary_color_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("secondary_color_text", TableInfo.Column("secondary_color_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("secondary_color_text_dark", TableInfo.Column("secondary_color_text_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("url_logo", TableInfo.Column("url_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("url_logo_dark", TableInfo.Column("url_logo_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("url_logo_mini", TableInfo.Column("url_logo_mini", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOperatorSubscriptions.put("url_logo_mini_dark", TableInfo.Column("url_logo_mini_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOperatorSubscriptions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOperatorSubscriptions: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected description passes the table name as the first argument; it must equal the
        // name used in read below.
        val _infoOperatorSubscriptions: TableInfo = TableInfo("operator_subscriptions",
            _columnsOperatorSubscriptions, _foreignKeysOperatorSubscriptions,
            _indicesOperatorSubscriptions)
        val _existingOperatorSubscriptions: TableInfo = read(connection, "operator_subscriptions")
        if (!_infoOperatorSubscriptions.equals(_existingOperatorSubscriptions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |operator_subscriptions(ru.calvovel.android.core.models.room.OperatorSubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoOperatorSubscriptions + """
              |
              | Found:
              |""".trimMargin() + _existingOperatorSubscriptions)
        }
        // Check for section_book_count: user_id at key position 1 and eight NOT NULL counters.
        val _columnsSectionBookCount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSectionBookCount.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("in_progress", TableInfo.Column("in_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("postponed", TableInfo.Column("postponed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("archive", TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("lists", TableInfo.Column("lists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("purchased", TableInfo.Column("purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("readed", TableInfo.Column("readed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("in_library", TableInfo.Column("in_library", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSectionBookCount.put("by_subscription", TableInfo.Column("by_subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSectionBookCount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSectionBookCount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSectionBookCount: TableInfo = TableInfo("section_book_count", _columnsSectionBookCount,
            _foreignKeysSectionBookCount, _indicesSectionBookCount)
        val _existingSectionBookCount: TableInfo = read(connection, "section_book_count")
        if (!_infoSectionBookCount.equals(_existingSectionBookCount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |section_book_count(ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto).
              | Expected:
              |""".trimMargin() + _infoSectionBookCount + """
              |
              | Found:
              |""".trimMargin() + _existingSectionBookCount)
        }
        // Check for banners_table; banner_id holds key position 1.
        val _columnsBannersTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBannersTable.put("banner_id", TableInfo.Column("banner_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("transition_link", TableInfo.Column("transition_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("campaign_id", TableInfo.Column("campaign_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("app_id", TableInfo.Column("app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("place_slug", TableInfo.Column("place_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("advertising_marking", TableInfo.Column("advertising_marking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("banner_title", TableInfo.Column("banner_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("banner_position", TableInfo.Column("banner_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannersTable.put("pixel_link", TableInfo.Column("pixel_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBannersTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBannersTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBannersTable: TableInfo = TableInfo("banners_table", _columnsBannersTable,
            _foreignKeysBannersTable, _indicesBannersTable)
        val _existingBannersTable: TableInfo = read(connection, "banners_table")
        if (!_infoBannersTable.equals(_existingBannersTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banners_table(ru.calvovel.android.core.models.room.BannerEntity).
              | Expected:
              |""".trimMargin() + _infoBannersTable + """
              |
              | Found:
              |""".trimMargin() + _existingBannersTable)
        }
        // Check for chapter_metadata. The map lists bookId before chapterId, but only chapterId
        // gets a key position.
        val _columnsChapterMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChapterMetadata.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 1 on chapterId, with 0 on bookId, matches PRIMARY KEY(chapterId). Map order has
        // no part in deciding the key.
        _columnsChapterMetadata.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChapterMetadata.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChapterMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChapterMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChapterMetadata: TableInfo = TableInfo("chapter_metadata", _columnsChapterMetadata,
            _foreignKeysChapterMetadata, _indicesChapterMetadata)
        val _existingChapterMetadata: TableInfo = read(connection, "chapter_metadata")
        if (!_infoChapterMetadata.equals(_existingChapterMetadata)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |chapter_metadata(ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoChapterMetadata + """
              |
              | Found:
              |""".trimMargin() + _existingChapterMetadata)
        }
        // Check for right_owner_table, whose key spans two columns.
        val _columnsRightOwner: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRightOwner.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 records that right_owner_name is the second column of PRIMARY KEY(book_id,
        // right_owner_name); book_id above holds position 1.
        _columnsRightOwner.put("right_owner_name", TableInfo.Column("right_owner_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRightOwner: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRightOwner: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRightOwner: TableInfo = TableInfo("right_owner_table", _columnsRightOwner,
            _foreignKeysRightOwner, _indicesRightOwner)
        val _existingRightOwner: TableInfo = read(connection, "right_owner_table")
        if (!_infoRightOwner.equals(_existingRightOwner)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |right_owner_table(ru.calvovel.android.core.models.room.RightOwnersEntity).
              | Expected:
              |""".trimMargin() + _infoRightOwner + """
              |
              | Found:
              |""".trimMargin() + _existingRightOwner)
        }
        // Check for story_elements: ten columns, with story_element_id as the AUTOINCREMENT key.
        val _columnsStoryElements: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoryElements.put("story_element_id", TableInfo.Column("story_element_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // story_id is nullable here, matching its bare INTEGER declaration; no foreign key to
        // stories is expected.
        _columnsStoryElements.put("story_id", TableInfo.Column("story_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("story_type", TableInfo.Column("story_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("story_item_type", TableInfo.Column("story_item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("story_deep_link", TableInfo.Column("story_deep_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("background_url", TableInfo.Column("background_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryElements.put("is_reviewed", TableInfo.Column("is_reviewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryElements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryElements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoryElements: TableInfo = TableInfo("story_elements", _columnsStoryElements,
            _foreignKeysStoryElements, _indicesStoryElements)
        val _existingStoryElements: TableInfo = read(connection, "story_elements")
        if (!_infoStoryElements.equals(_existingStoryElements)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |story_elements(ru.calvovel.android.core.models.room.stories.StoryElementEntity).
              | Expected:
              |""".trimMargin() + _infoStoryElements + """
              |
              | Found:
              |""".trimMargin() + _existingStoryElements)
        }
        // Check for stories: three columns, with story_id at key position 1.
        val _columnsStories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStories.put("story_id", TableInfo.Column("story_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("preview_url", TableInfo.Column("preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStories: TableInfo = TableInfo("stories", _columnsStories, _foreignKeysStories,
            _indicesStories)
        val _existingStories: TableInfo = read(connection, "stories")
        if (!_infoStories.equals(_existingStories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |stories(ru.calvovel.android.core.models.room.stories.StoryEntity).
              | Expected:
              |""".trimMargin() + _infoStories + """
              |
              | Found:
              |""".trimMargin() + _existingStories)
        }
        // Check for authorSubscription, keyed by a TEXT _id.
        val _columnsAuthorSubscription: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAuthorSubscription.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthorSubscription.put("author_name", TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthorSubscription.put("subscription_type", TableInfo.Column("subscription_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAuthorSubscription: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAuthorSubscription: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAuthorSubscription: TableInfo = TableInfo("authorSubscription", _columnsAuthorSubscription,
            _foreignKeysAuthorSubscription, _indicesAuthorSubscription)
        val _existingAuthorSubscription: TableInfo = read(connection, "authorSubscription")
        if (!_infoAuthorSubscription.equals(_existingAuthorSubscription)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |authorSubscription(ru.calvovel.android.core.models.room.AuthorSubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoAuthorSubscription + """
              |
              | Found:
              |""".trimMargin() + _existingAuthorSubscription)
        }
        // Check for book_to_linked_book_table; main_book_id and linked_book_id take key positions
        // 1 and 2.
        val _columnsBookToLinkedBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookToLinkedBook.put("main_book_id", TableInfo.Column("main_book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookToLinkedBook.put("linked_book_id", TableInfo.Column("linked_book_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookToLinkedBook.put("linked_art_group", TableInfo.Column("linked_art_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookToLinkedBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookToLinkedBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookToLinkedBook: TableInfo = TableInfo("book_to_linked_book_table",
            _columnsBookToLinkedBook, _foreignKeysBookToLinkedBook, _indicesBookToLinkedBook)
        val _existingBookToLinkedBook: TableInfo = read(connection, "book_to_linked_book_table")
        if (!_infoBookToLinkedBook.equals(_existingBookToLinkedBook)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_to_linked_book_table(ru.calvovel.android.core.models.room.BookToLinkedBookEntity).
              | Expected:
              |""".trimMargin() + _infoBookToLinkedBook + """
              |
              | Found:
              |""".trimMargin() + _existingBookToLinkedBook)
        }
        // Variables here are named SelveNix, but the table they describe is read_goal, and a
        // mismatch message names SelveNixDbEntity as the entity.
        val _columnsSelveNix: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSelveNix.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSelveNix.put("read", TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSelveNix.put("goal_to_read", TableInfo.Column("goal_to_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSelveNix.put("last_updated_date", TableInfo.Column("last_updated_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSelveNix: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSelveNix: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSelveNix: TableInfo = TableInfo("read_goal", _columnsSelveNix, _foreignKeysSelveNix,
            _indicesSelveNix)
        val _existingSelveNix: TableInfo = read(connection, "read_goal")
        if (!_infoSelveNix.equals(_existingSelveNix)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |read_goal(ru.calvovel.android.core.models.room.SelveNixDbEntity).
              | Expected:
              |""".trimMargin() + _infoSelveNix + """
              |
              | Found:
              |""".trimMargin() + _existingSelveNix)
        }
        // Check for ml_model_version_table: three NOT NULL TEXT columns keyed by id.
        val _columnsMlModelVersion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMlModelVersion.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMlModelVersion.put("model_version_tag", TableInfo.Column("model_version_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMlModelVersion.put("model_version_name", TableInfo.Column("model_version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMlModelVersion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMlModelVersion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMlModelVersion: TableInfo = TableInfo("ml_model_version_table",
            _columnsMlModelVersion, _foreignKeysMlModelVersion, _indicesMlModelVersion)
        val _existingMlModelVersion: TableInfo = read(connection, "ml_model_version_table")
        if (!_infoMlModelVersion.equals(_existingMlModelVersion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ml_model_version_table(ru.calvovel.android.core.models.room.MlModelVersionEntity).
              | Expected:
              |""".trimMargin() + _infoMlModelVersion + """
              |
              | Found:
              |""".trimMargin() + _existingMlModelVersion)
        }
        // Check for ArtFiles: twelve columns, with art_file_id at key position 1.
        val _columnsArtFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtFiles.put("art_file_id", TableInfo.Column("art_file_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("chapter_index", TableInfo.Column("chapter_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("file_type", TableInfo.Column("file_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("size_in_bytes", TableInfo.Column("size_in_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("duration_in_seconds", TableInfo.Column("duration_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("file_name", TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("mime_type", TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("pages", TableInfo.Column("pages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFiles.put("chapter_number", TableInfo.Column("chapter_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The only Column with a non-null default: "1" must match DEFAULT 1 in the CREATE
        // statement, or the check fails.
        _columnsArtFiles.put("is_available", TableInfo.Column("is_available", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtFiles: TableInfo = TableInfo("ArtFiles", _columnsArtFiles, _foreignKeysArtFiles,
            _indicesArtFiles)
        val _existingArtFiles: TableInfo = read(connection, "ArtFiles")
        if (!_infoArtFiles.equals(_existingArtFiles)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ArtFiles(ru.calvovel.android.core.models.artfiles.ArtFileEntity).
              | Expected:
              |""".trimMargin() + _infoArtFiles + """
              |
              | Found:
              |""".trimMargin() + _existingArtFiles)
        }
        // Check for read_report: twelve columns, with an AUTOINCREMENT id.
        val _columnsReadReport: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReadReport.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("consumption_quantity", TableInfo.Column("consumption_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("promille", TableInfo.Column("promille", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("events_count", TableInfo.Column("events_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("art_type", TableInfo.Column("art_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("ownership_type", TableInfo.Column("ownership_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("read_at", TableInfo.Column("read_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // parent_uuid is nullable TEXT, so a report row may exist with no parent value.
        _columnsReadReport.put("parent_uuid", TableInfo.Column("parent_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("is_draft", TableInfo.Column("is_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReport.put("chapter_index", TableInfo.Column("chapter_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadReport: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReadReport: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReadReport: TableInfo = TableInfo("read_report", _columnsReadReport,
            _foreignKeysReadReport, _indicesReadReport)
        val _existingReadReport: TableInfo = read(connection, "read_report")
        if (!_infoReadReport.equals(_existingReadReport)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |read_report(ru.calvovel.android.core.models.room.ReadReportDbEntity).
              | Expected:
              |""".trimMargin() + _infoReadReport + """
              |
              | Found:
              |""".trimMargin() + _existingReadReport)
        }
        // Check for downloaded_webtoon_image, keyed by a TEXT id.
        val _columnsDownloadedWebtoonImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadedWebtoonImage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedWebtoonImage.put("webtoon_chapter_id", TableInfo.Column("webtoon_chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedWebtoonImage.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Inside a Kotlin string, index needs no quoting; only SQL statements need the backticks.
        _columnsDownloadedWebtoonImage.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadedWebtoonImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadedWebtoonImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadedWebtoonImage: TableInfo = TableInfo("downloaded_webtoon_image",
            _columnsDownloadedWebtoonImage, _foreignKeysDownloadedWebtoonImage,
            _indicesDownloadedWebtoonImage)
        val _existingDownloadedWebtoonImage: TableInfo = read(connection, "downloaded_webtoon_image")
        if (!_infoDownloadedWebtoonImage.equals(_existingDownloadedWebtoonImage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |downloaded_webtoon_image(ru.calvovel.android.core.models.room.DownloadedWebtoonImageDbEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadedWebtoonImage + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadedWebtoonImage)
        }
        // Check for webtoon_auto_bookmark; chapter_id, not id, holds key position 1.
        val _columnsWebtoonAutoBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWebtoonAutoBookmark.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("device_name", TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // percent is a nullable REAL here, unlike the NOT NULL REAL percent in the audio tables.
        _columnsWebtoonAutoBookmark.put("percent", TableInfo.Column("percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebtoonAutoBookmark.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWebtoonAutoBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWebtoonAutoBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWebtoonAutoBookmark: TableInfo = TableInfo("webtoon_auto_bookmark",
            _columnsWebtoonAutoBookmark, _foreignKeysWebtoonAutoBookmark,
            _indicesWebtoonAutoBookmark)
        val _existingWebtoonAutoBookmark: TableInfo = read(connection, "webtoon_auto_bookmark")
        if (!_infoWebtoonAutoBookmark.equals(_existingWebtoonAutoBookmark)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |webtoon_auto_bookmark(ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoWebtoonAutoBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingWebtoonAutoBookmark)
        }
        // Check for genre; local_id is the key and genre_id an ordinary NOT NULL column.
        val _columnsGenre: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGenre.put("local_id", TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("genre_id", TableInfo.Column("genre_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("is_root", TableInfo.Column("is_root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("has_children", TableInfo.Column("has_children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("cover_url", TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenre: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGenre: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGenre: TableInfo = TableInfo("genre", _columnsGenre, _foreignKeysGenre, _indicesGenre)
        val _existingGenre: TableInfo = read(connection, "genre")
        if (!_infoGenre.equals(_existingGenre)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |genre(ru.calvovel.android.core.models.genre.GenreEntity).
              | Expected:
              |""".trimMargin() + _infoGenre + """
              |
              | Found:
              |""".trimMargin() + _existingGenre)
        }
        // Check for genre_to_children: surrogate id plus the parent and child ids.
        val _columnsGenreToChildren: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGenreToChildren.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreToChildren.put("parent_id", TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreToChildren.put("children_id", TableInfo.Column("children_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenreToChildren: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGenreToChildren: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGenreToChildren: TableInfo = TableInfo("genre_to_children", _columnsGenreToChildren,
            _foreignKeysGenreToChildren, _indicesGenreToChildren)
        val _existingGenreToChildren: TableInfo = read(connection, "genre_to_children")
        if (!_infoGenreToChildren.equals(_existingGenreToChildren)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |genre_to_children(ru.calvovel.android.core.models.genre.GenreToChildrenEntity).
              | Expected:
              |""".trimMargin() + _infoGenreToChildren + """
              |
              | Found:
              |""".trimMargin() + _existingGenreToChildren)
        }
        // Check for tag; tag_id is the key and url the only nullable column.
        val _columnsTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTag.put("tag_id", TableInfo.Column("tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTag: TableInfo = TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag)
        val _existingTag: TableInfo = read(connection, "tag")
        if (!_infoTag.equals(_existingTag)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tag(ru.calvovel.android.core.models.genre.TagEntity).
              | Expected:
              |""".trimMargin() + _infoTag + """
              |
              | Found:
              |""".trimMargin() + _existingTag)
        }
        // Check for art_id_to_tag_id; art_to_tag_id is the key.
        val _columnsArtIdToTagId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtIdToTagId.put("art_to_tag_id", TableInfo.Column("art_to_tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtIdToTagId.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtIdToTagId.put("tag_id", TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtIdToTagId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtIdToTagId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtIdToTagId: TableInfo = TableInfo("art_id_to_tag_id", _columnsArtIdToTagId,
            _foreignKeysArtIdToTagId, _indicesArtIdToTagId)
        val _existingArtIdToTagId: TableInfo = read(connection, "art_id_to_tag_id")
        if (!_infoArtIdToTagId.equals(_existingArtIdToTagId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |art_id_to_tag_id(ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity).
              | Expected:
              |""".trimMargin() + _infoArtIdToTagId + """
              |
              | Found:
              |""".trimMargin() + _existingArtIdToTagId)
        }
        // Check for art_id_to_genre_id; id is the key and both link columns are NOT NULL.
        val _columnsArtIdToGenreId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtIdToGenreId.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtIdToGenreId.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtIdToGenreId.put("genre_id", TableInfo.Column("genre_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtIdToGenreId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtIdToGenreId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtIdToGenreId: TableInfo = TableInfo("art_id_to_genre_id", _columnsArtIdToGenreId,
            _foreignKeysArtIdToGenreId, _indicesArtIdToGenreId)
        val _existingArtIdToGenreId: TableInfo = read(connection, "art_id_to_genre_id")
        if (!_infoArtIdToGenreId.equals(_existingArtIdToGenreId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |art_id_to_genre_id(ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity).
              | Expected:
              |""".trimMargin() + _infoArtIdToGenreId + """
              |
              | Found:
              |""".trimMargin() + _existingArtIdToGenreId)
        }
        // Check for book_to_operator_sub_table; both columns are in the key, at positions 1 and 2.
        val _columnsBookToOperatorSub: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookToOperatorSub.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookToOperatorSub.put("operator_sub_id", TableInfo.Column("operator_sub_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookToOperatorSub: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookToOperatorSub: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookToOperatorSub: TableInfo = TableInfo("book_to_operator_sub_table",
            _columnsBookToOperatorSub, _foreignKeysBookToOperatorSub, _indicesBookToOperatorSub)
        val _existingBookToOperatorSub: TableInfo = read(connection, "book_to_operator_sub_table")
        if (!_infoBookToOperatorSub.equals(_existingBookToOperatorSub)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_to_operator_sub_table(ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoBookToOperatorSub + """
              |
              | Found:
              |""".trimMargin() + _existingBookToOperatorSub)
        }
        // Check for player_speed: art_id at key position 1, speed as REAL.
        val _columnsPlayerSpeed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayerSpeed.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerSpeed.put("speed", TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerSpeed.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayerSpeed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayerSpeed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayerSpeed: TableInfo = TableInfo("player_speed", _columnsPlayerSpeed,
            _foreignKeysPlayerSpeed, _indicesPlayerSpeed)
        val _existingPlayerSpeed: TableInfo = read(connection, "player_speed")
        if (!_infoPlayerSpeed.equals(_existingPlayerSpeed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |player_speed(ru.calvovel.android.core.models.room.PlayerSpeedEntity).
              | Expected:
              |""".trimMargin() + _infoPlayerSpeed + """
              |
              | Found:
              |""".trimMargin() + _existingPlayerSpeed)
        }
        // Check for pdf_book_position, keyed by the TEXT pdf_book_position_id.
        val _columnsPdfBookPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPdfBookPosition.put("pdf_book_position_id", TableInfo.Column("pdf_book_position_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookPosition.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookPosition.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookPosition.put("last_update", TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // percent is expected as TEXT here, as declared in the CREATE statement; reading it as
        // REAL would not match.
        _columnsPdfBookPosition.put("percent", TableInfo.Column("percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookPosition.put("synced_with_server", TableInfo.Column("synced_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookPosition.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPdfBookPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPdfBookPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPdfBookPosition: TableInfo = TableInfo("pdf_book_position", _columnsPdfBookPosition,
            _foreignKeysPdfBookPosition, _indicesPdfBookPosition)
        val _existingPdfBookPosition: TableInfo = read(connection, "pdf_book_position")
        if (!_infoPdfBookPosition.equals(_existingPdfBookPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pdf_book_position(ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity).
              | Expected:
              |""".trimMargin() + _infoPdfBookPosition + """
              |
              | Found:
              |""".trimMargin() + _existingPdfBookPosition)
        }
        // Check for pdf_bookmark, keyed by the TEXT pdf_bookmark_id.
        val _columnsPdfBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPdfBookmark.put("pdf_bookmark_id", TableInfo.Column("pdf_bookmark_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("last_update", TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("percent", TableInfo.Column("percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("synced_with_server", TableInfo.Column("synced_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfBookmark.put("is_marked_as_need_to_delete", TableInfo.Column("is_marked_as_need_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPdfBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPdfBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPdfBookmark: TableInfo = TableInfo("pdf_bookmark", _columnsPdfBookmark,
            _foreignKeysPdfBookmark, _indicesPdfBookmark)
        val _existingPdfBookmark: TableInfo = read(connection, "pdf_bookmark")
        if (!_infoPdfBookmark.equals(_existingPdfBookmark)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |pdf_bookmark(ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoPdfBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingPdfBookmark)
        }
        // Check for book_position: eight columns, with version the only nullable one.
        val _columnsBookPosition: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookPosition.put("book_position_id", TableInfo.Column("book_position_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("pointer", TableInfo.Column("pointer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("last_update", TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("percent", TableInfo.Column("percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("synced_with_server", TableInfo.Column("synced_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookPosition.put("is_epub", TableInfo.Column("is_epub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookPosition: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookPosition: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookPosition: TableInfo = TableInfo("book_position", _columnsBookPosition,
            _foreignKeysBookPosition, _indicesBookPosition)
        val _existingBookPosition: TableInfo = read(connection, "book_position")
        if (!_infoBookPosition.equals(_existingBookPosition)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_position(ru.calvovel.android.core.models.position.fb3.BookPositionEntity).
              | Expected:
              |""".trimMargin() + _infoBookPosition + """
              |
              | Found:
              |""".trimMargin() + _existingBookPosition)
        }
        // Check for bookmark: ten columns, with chapter_title the only nullable one.
        val _columnsBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookmark.put("bookmark_id", TableInfo.Column("bookmark_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("pointer", TableInfo.Column("pointer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("last_update", TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("percent", TableInfo.Column("percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("synced_with_server", TableInfo.Column("synced_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("is_marked_as_need_to_delete", TableInfo.Column("is_marked_as_need_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("is_epub", TableInfo.Column("is_epub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("chapter_title", TableInfo.Column("chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookmark: TableInfo = TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark,
            _indicesBookmark)
        val _existingBookmark: TableInfo = read(connection, "bookmark")
        if (!_infoBookmark.equals(_existingBookmark)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookmark(ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingBookmark)
        }
        // Check for book_quote: thirteen columns, with column_title the only nullable one.
        val _columnsBookQuote: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookQuote.put("book_quote_id", TableInfo.Column("book_quote_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("pointer_start", TableInfo.Column("pointer_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("pointer_end", TableInfo.Column("pointer_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("last_update", TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("is_marked_as_need_to_delete", TableInfo.Column("is_marked_as_need_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("synced_with_server", TableInfo.Column("synced_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("percent", TableInfo.Column("percent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("color_class", TableInfo.Column("color_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("column_is_epub", TableInfo.Column("column_is_epub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookQuote.put("column_title", TableInfo.Column("column_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookQuote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookQuote: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookQuote: TableInfo = TableInfo("book_quote", _columnsBookQuote, _foreignKeysBookQuote,
            _indicesBookQuote)
        val _existingBookQuote: TableInfo = read(connection, "book_quote")
        if (!_infoBookQuote.equals(_existingBookQuote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_quote(ru.calvovel.android.core.models.quotes.BookQuoteEntity).
              | Expected:
              |""".trimMargin() + _infoBookQuote + """
              |
              | Found:
              |""".trimMargin() + _existingBookQuote)
        }
        // Check for audio_bookmarks, keyed by the TEXT id.
        val _columnsAudioBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioBookmarks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("chapter_index", TableInfo.Column("chapter_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("percent", TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("position_in_seconds", TableInfo.Column("position_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("sync_with_server", TableInfo.Column("sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioBookmarks.put("mark_to_delete", TableInfo.Column("mark_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioBookmarks: TableInfo = TableInfo("audio_bookmarks", _columnsAudioBookmarks,
            _foreignKeysAudioBookmarks, _indicesAudioBookmarks)
        val _existingAudioBookmarks: TableInfo = read(connection, "audio_bookmarks")
        if (!_infoAudioBookmarks.equals(_existingAudioBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |audio_bookmarks(ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoAudioBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingAudioBookmarks)
        }
        // Check for audio_auto_bookmarks; art_id holds key position 1 and id is an ordinary
        // column.
        val _columnsAudioAutoBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioAutoBookmarks.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("chapter_index", TableInfo.Column("chapter_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("percent", TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("position_in_seconds", TableInfo.Column("position_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("sync_with_server", TableInfo.Column("sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("mark_to_delete", TableInfo.Column("mark_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioAutoBookmarks.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioAutoBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioAutoBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioAutoBookmarks: TableInfo = TableInfo("audio_auto_bookmarks",
            _columnsAudioAutoBookmarks, _foreignKeysAudioAutoBookmarks, _indicesAudioAutoBookmarks)
        val _existingAudioAutoBookmarks: TableInfo = read(connection, "audio_auto_bookmarks")
        if (!_infoAudioAutoBookmarks.equals(_existingAudioAutoBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |audio_auto_bookmarks(ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoAudioAutoBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingAudioAutoBookmarks)
        }
        // Check for draft_chapter_entity_table_name. The first column,
        // draft_chapter_parent_book_id, is not in the key.
        val _columnsDraftChapter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDraftChapter.put("draft_chapter_parent_book_id", TableInfo.Column("draft_chapter_parent_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id carries key position 1, although it is the second entry in the map.
        _columnsDraftChapter.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("is_free", TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("published_at", TableInfo.Column("published_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("last_updated_at", TableInfo.Column("last_updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("reviews_count", TableInfo.Column("reviews_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("xpointer_start", TableInfo.Column("xpointer_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("xpointer_end", TableInfo.Column("xpointer_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("draft_chapter_is_soon_in_sales", TableInfo.Column("draft_chapter_is_soon_in_sales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDraftChapter.put("draft_chapter_is_changed", TableInfo.Column("draft_chapter_is_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDraftChapter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDraftChapter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDraftChapter: TableInfo = TableInfo("draft_chapter_entity_table_name",
            _columnsDraftChapter, _foreignKeysDraftChapter, _indicesDraftChapter)
        val _existingDraftChapter: TableInfo = read(connection, "draft_chapter_entity_table_name")
        if (!_infoDraftChapter.equals(_existingDraftChapter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |draft_chapter_entity_table_name(ru.calvovel.android.core.models.room.DraftChapterEntity).
              | Expected:
              |""".trimMargin() + _infoDraftChapter + """
              |
              | Found:
              |""".trimMargin() + _existingDraftChapter)
        }
        // Check for viewed_popup: a single TEXT column that is also the key.
        val _columnsViewedPopup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsViewedPopup.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewedPopup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesViewedPopup: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoViewedPopup: TableInfo = TableInfo("viewed_popup", _columnsViewedPopup,
            _foreignKeysViewedPopup, _indicesViewedPopup)
        val _existingViewedPopup: TableInfo = read(connection, "viewed_popup")
        if (!_infoViewedPopup.equals(_existingViewedPopup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |viewed_popup(ru.calvovel.android.core.models.room.ViewedPopupEntity).
              | Expected:
              |""".trimMargin() + _infoViewedPopup + """
              |
              | Found:
              |""".trimMargin() + _existingViewedPopup)
        }
        // Check for downloaded_book; downloaded_book_id holds key position 1.
        val _columnsDownloadedBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadedBook.put("downloaded_book_id", TableInfo.Column("downloaded_book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedBook.put("added_date", TableInfo.Column("added_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedBook.put("is_encrypted", TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedBook.put("is_fragment", TableInfo.Column("is_fragment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedBook.put("parent_webtoon_id", TableInfo.Column("parent_webtoon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadedBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadedBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadedBook: TableInfo = TableInfo("downloaded_book", _columnsDownloadedBook,
            _foreignKeysDownloadedBook, _indicesDownloadedBook)
        val _existingDownloadedBook: TableInfo = read(connection, "downloaded_book")
        if (!_infoDownloadedBook.equals(_existingDownloadedBook)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |downloaded_book(ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadedBook + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadedBook)
        }
        // Check for book_shelf; shelf_id and title are nullable, books_count is not.
        val _columnsBookShelf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookShelf.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelf.put("shelf_id", TableInfo.Column("shelf_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelf.put("books_count", TableInfo.Column("books_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookShelf.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookShelf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookShelf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookShelf: TableInfo = TableInfo("book_shelf", _columnsBookShelf, _foreignKeysBookShelf,
            _indicesBookShelf)
        val _existingBookShelf: TableInfo = read(connection, "book_shelf")
        if (!_infoBookShelf.equals(_existingBookShelf)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_shelf(ru.calvovel.android.core.db.room.shelf.BookShelfEntity).
              | Expected:
              |""".trimMargin() + _infoBookShelf + """
              |
              | Found:
              |""".trimMargin() + _existingBookShelf)
        }
        // Check for book_id_to_shelf_id, keyed by a TEXT id.
        val _columnsBookIdToShelfId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookIdToShelfId.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookIdToShelfId.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookIdToShelfId.put("shelf_id", TableInfo.Column("shelf_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookIdToShelfId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookIdToShelfId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookIdToShelfId: TableInfo = TableInfo("book_id_to_shelf_id", _columnsBookIdToShelfId,
            _foreignKeysBookIdToShelfId, _indicesBookIdToShelfId)
        val _existingBookIdToShelfId: TableInfo = read(connection, "book_id_to_shelf_id")
        if (!_infoBookIdToShelfId.equals(_existingBookIdToShelfId)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_id_to_shelf_id(ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdEntity).
              | Expected:
              |""".trimMargin() + _infoBookIdToShelfId + """
              |
              | Found:
              |""".trimMargin() + _existingBookIdToShelfId)
        }
        // Check for user_local_book_new, keyed by file_uri.
        val _columnsUserLocalBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserLocalBook.put("file_uri", TableInfo.Column("file_uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLocalBook.put("user_upload_id", TableInfo.Column("user_upload_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLocalBook.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLocalBook.put("author", TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLocalBook.put("image_path", TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLocalBook.put("time_first_upload", TableInfo.Column("time_first_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserLocalBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserLocalBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserLocalBook: TableInfo = TableInfo("user_local_book_new", _columnsUserLocalBook,
            _foreignKeysUserLocalBook, _indicesUserLocalBook)
        val _existingUserLocalBook: TableInfo = read(connection, "user_local_book_new")
        if (!_infoUserLocalBook.equals(_existingUserLocalBook)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_local_book_new(ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity).
              | Expected:
              |""".trimMargin() + _infoUserLocalBook + """
              |
              | Found:
              |""".trimMargin() + _existingUserLocalBook)
        }
        // Check for read_report_aggregate; uuid is the key in place of the AUTOINCREMENT id of
        // read_report.
        val _columnsReadReportAggregate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReadReportAggregate.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("consumption_quantity", TableInfo.Column("consumption_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("promille", TableInfo.Column("promille", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("events_count", TableInfo.Column("events_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("art_type", TableInfo.Column("art_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("ownership_type", TableInfo.Column("ownership_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("read_at", TableInfo.Column("read_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("is_draft", TableInfo.Column("is_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReadReportAggregate.put("chapter_index", TableInfo.Column("chapter_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReadReportAggregate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReadReportAggregate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReadReportAggregate: TableInfo = TableInfo("read_report_aggregate",
            _columnsReadReportAggregate, _foreignKeysReadReportAggregate, _indicesReadReportAggregate)
        val _existingReadReportAggregate: TableInfo = read(connection, "read_report_aggregate")
        if (!_infoReadReportAggregate.equals(_existingReadReportAggregate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |read_report_aggregate(ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity).
              | Expected:
              |""".trimMargin() + _infoReadReportAggregate + """
              |
              | Found:
              |""".trimMargin() + _existingReadReportAggregate)
        }
        // Check for user: 42 columns, with _id at key position 1.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("login", TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email_confirmed", TableInfo.Column("email_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone_confirmed", TableInfo.Column("phone_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone_country_code", TableInfo.Column("phone_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // real_balance is the only REAL column in this table, and it is NOT NULL.
        _columnsUser.put("real_balance", TableInfo.Column("real_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_temporary_account", TableInfo.Column("is_temporary_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("biblio_type", TableInfo.Column("biblio_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vk_user_name", TableInfo.Column("vk_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("vk_user_id", TableInfo.Column("vk_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("yandex_user_name", TableInfo.Column("yandex_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("yandex_user_id", TableInfo.Column("yandex_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mail_user_name", TableInfo.Column("mail_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mail_user_id", TableInfo.Column("mail_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("gp_user_name", TableInfo.Column("gp_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("gp_user_id", TableInfo.Column("gp_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("sber_user_name", TableInfo.Column("sber_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("sber_user_id", TableInfo.Column("sber_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ok_user_name", TableInfo.Column("ok_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ok_user_id", TableInfo.Column("ok_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_megafon", TableInfo.Column("is_megafon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("privacy", TableInfo.Column("privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("i_follow_count", TableInfo.Column("i_follow_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("my_followers_cnt", TableInfo.Column("my_followers_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("reviews_count", TableInfo.Column("reviews_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("hub_ab_test", TableInfo.Column("hub_ab_test", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("birth_date", TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_loyalty", TableInfo.Column("is_loyalty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("marketing_consent_status", TableInfo.Column("marketing_consent_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("trial_off", TableInfo.Column("trial_off", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_tester", TableInfo.Column("is_tester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("purchased_count", TableInfo.Column("purchased_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user(ru.calvovel.android.core.models.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // Check for book_to_alternative_book; main_book_id and alternative_book_id take key
        // positions 1 and 2.
        val _columnsBookToAlternativeBook: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookToAlternativeBook.put("main_book_id", TableInfo.Column("main_book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookToAlternativeBook.put("alternative_book_id", TableInfo.Column("alternative_book_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookToAlternativeBook.put("book_type", TableInfo.Column("book_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookToAlternativeBook: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookToAlternativeBook: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookToAlternativeBook: TableInfo = TableInfo("book_to_alternative_book",
            _columnsBookToAlternativeBook, _foreignKeysBookToAlternativeBook,
            _indicesBookToAlternativeBook)
        val _existingBookToAlternativeBook: TableInfo = read(connection, "book_to_alternative_book")
        if (!_infoBookToAlternativeBook.equals(_existingBookToAlternativeBook)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |book_to_alternative_book(ru.calvovel.android.core.models.room.BookToAlternativeBookEntity).
              | Expected:
              |""".trimMargin() + _infoBookToAlternativeBook + """
              |
              | Found:
              |""".trimMargin() + _existingBookToAlternativeBook)
        }
        // Check for sequenceSubscription, keyed by an INTEGER _id.
        val _columnsSequenceSubscription: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSequenceSubscription.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSequenceSubscription.put("sequence_name", TableInfo.Column("sequence_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSequenceSubscription: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSequenceSubscription: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSequenceSubscription: TableInfo = TableInfo("sequenceSubscription",
            _columnsSequenceSubscription, _foreignKeysSequenceSubscription,
            _indicesSequenceSubscription)
        val _existingSequenceSubscription: TableInfo = read(connection, "sequenceSubscription")
        if (!_infoSequenceSubscription.equals(_existingSequenceSubscription)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sequenceSubscription(ru.calvovel.android.core.models.room.SequenceSubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoSequenceSubscription + """
              |
              | Found:
              |""".trimMargin() + _existingSequenceSubscription)
        }
        // Check for audio_serial_bookmarks, keyed by the TEXT id.
        val _columnsAudioSerialBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioSerialBookmarks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("last_updated_at", TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("percent", TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("position_in_seconds", TableInfo.Column("position_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("sync_with_server", TableInfo.Column("sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialBookmarks.put("mark_to_delete", TableInfo.Column("mark_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioSerialBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioSerialBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioSerialBookmarks: TableInfo = TableInfo("audio_serial_bookmarks",
            _columnsAudioSerialBookmarks, _foreignKeysAudioSerialBookmarks,
            _indicesAudioSerialBookmarks)
        val _existingAudioSerialBookmarks: TableInfo = read(connection, "audio_serial_bookmarks")
        if (!_infoAudioSerialBookmarks.equals(_existingAudioSerialBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |audio_serial_bookmarks(ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoAudioSerialBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingAudioSerialBookmarks)
        }
        // Check for audio_serial_auto_bookmarks; art_id holds key position 1, and version and
        // chapter_number are nullable.
        val _columnsAudioSerialAutoBookmarks: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsAudioSerialAutoBookmarks.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("last_updated_at", TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("chapter_id", TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("percent", TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("position_in_seconds", TableInfo.Column("position_in_seconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("sync_with_server", TableInfo.Column("sync_with_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("mark_to_delete", TableInfo.Column("mark_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("version", TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialAutoBookmarks.put("chapter_number", TableInfo.Column("chapter_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioSerialAutoBookmarks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioSerialAutoBookmarks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioSerialAutoBookmarks: TableInfo = TableInfo("audio_serial_auto_bookmarks",
            _columnsAudioSerialAutoBookmarks, _foreignKeysAudioSerialAutoBookmarks,
            _indicesAudioSerialAutoBookmarks)
        val _existingAudioSerialAutoBookmarks: TableInfo = read(connection, "audio_serial_auto_bookmarks")
        if (!_infoAudioSerialAutoBookmarks.equals(_existingAudioSerialAutoBookmarks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |audio_serial_auto_bookmarks(ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoAudioSerialAutoBookmarks + """
              |
              | Found:
              |""".trimMargin() + _existingAudioSerialAutoBookmarks)
        }
        // Check for the serial episode table; id is the key, although it is the second entry.
        val _columnsAudioSerialEpisode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudioSerialEpisode.put("parent_book_id", TableInfo.Column("parent_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("number", TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("published_at", TableInfo.Column("published_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("reviews_count", TableInfo.Column("reviews_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("duration_in_seconds", TableInfo.Column("duration_in_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("is_free", TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("is_owned", TableInfo.Column("is_owned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioSerialEpisode.put("is_coming_soon", TableInfo.Column("is_coming_soon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioSerialEpisode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudioSerialEpisode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudioSerialEpisode: TableInfo = TableInfo("audio_serial_episode_entity_table_name",
            _columnsAudioSerialEpisode, _foreignKeysAudioSerialEpisode, _indicesAudioSerialEpisode)
        val _existingAudioSerialEpisode: TableInfo = read(connection, "audio_serial_episode_entity_table_name")
        if (!_infoAudioSerialEpisode.equals(_existingAudioSerialEpisode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |audio_serial_episode_entity_table_name(ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity).
              | Expected:
              |""".trimMargin() + _infoAudioSerialEpisode + """
              |
              | Found:
              |""".trimMargin() + _existingAudioSerialEpisode)
        }
        // Last check, for art_files_revision: art_id at key position 1 and a NOT NULL revision.
        val _columnsArtFilesRevision: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtFilesRevision.put("art_id", TableInfo.Column("art_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtFilesRevision.put("revision", TableInfo.Column("revision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtFilesRevision: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtFilesRevision: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtFilesRevision: TableInfo = TableInfo("art_files_revision", _columnsArtFilesRevision,
            _foreignKeysArtFilesRevision, _indicesArtFilesRevision)
        val _existingArtFilesRevision: TableInfo = read(connection, "art_files_revision")
        if (!_infoArtFilesRevision.equals(_existingArtFilesRevision)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |art_files_revision(ru.calvovel.android.core.models.artfiles.ArtFilesRevisionEntity).
              | Expected:
              |""".trimMargin() + _infoArtFilesRevision + """
              |
              | Found:
              |""".trimMargin() + _existingArtFilesRevision)
        }
        // Reached only when all 47 comparisons matched. The message is null because there is no
        // difference to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Returns the delegate. Each call to createOpenDelegate builds a new one, all referring to
    // this same database.
    return _openDelegate
  }

  /**
   * The first call runs the lazy lambda and builds NewsDao_Impl around this database. Every later
   * call returns that same object, so callers get one shared instance per database.
   */
  public override fun newsDao(): NewsDao = newsDaoLazy.value

  /**
   * Returns the cached DAO from its holder; built on first call.
   */
  public override fun litresAnalyticDao(): LitresAnalyticDao = litresAnalyticDaoLazy.value

  /**
   * The name reads cacheAnalyticDao, but the value comes from analyticCacheDaoLazy and has the
   * AnalyticCacheDao type.
   */
  public override fun cacheAnalyticDao(): AnalyticCacheDao = analyticCacheDaoLazy.value

  /**
   * Returns the shared SyncedBookDao, building it on the first call.
   */
  public override fun syncedBookDao(): SyncedBookDao = syncedBookDaoLazy.value

  /**
   * internal override limits callers to this module, even though the holder behind it is the same
   * kind as the public ones.
   */
  internal override fun operatorSubscriptionsDao(): OperatorSubscriptionsDao =
      operatorSubscriptionsDaoLazy.value

  /**
   * Returns the shared MyBooksSectionBookCountDao from its holder.
   */
  public override fun myBooksSectionBookCountDao(): MyBooksSectionBookCountDao =
      myBooksSectionBookCountDaoLazy.value

  /**
   * Returns the shared ChapterMetadataDao from its holder.
   */
  public override fun chapterMetadataDao(): ChapterMetadataDao = chapterMetadataDaoLazy.value

  /**
   * Plural name, backed by the singular bannerDaoLazy.
   */
  public override fun bannersDao(): BannerDao = bannerDaoLazy.value

  /**
   * Returns the shared StoryElementsDao; independent of storyDao() below, each with its own
   * holder.
   */
  public override fun storyElementsDao(): StoryElementsDao = storyElementsDaoLazy.value

  public override fun storyDao(): StoryDao = storyDaoLazy.value

  public override fun rightOwnersDao(): RightOwnersDao = rightOwnersDaoLazy.value

  /**
   * Returns the shared AuthorSubscriptionDao from its holder.
   */
  public override fun authorSubscriptionDao(): AuthorSubscriptionDao = authorSubscriptionDaoLazy.value

  public override fun sequenceSubscriptionDao(): SequenceSubscriptionDao =
      sequenceSubscriptionDaoLazy.value

  public override fun bookToLinkedBookDao(): BookToLinkedBookDao = bookToLinkedBookDaoLazy.value

  /**
   * Returns the shared SelveNixDao from selveNixDaoLazy; the name is used as it stands.
   */
  public override fun selveNixDao(): SelveNixDao = selveNixDaoLazy.value

  public override fun mlModelVersionDao(): MLModelVersionDao = mlModelVersionDaoLazy.value

  /**
   * Returns the shared ReadReportDao; the aggregate DAO comes from a separate accessor.
   */
  public override fun readReportDao(): ReadReportDao = readReportDaoLazy.value

  public override fun artFilesDao(): ArtFilesDao = artFilesDaoLazy.value

  public override fun artFilesRevisionDao(): ArtFilesRevisionDao = artFilesRevisionDaoLazy.value

  /**
   * Plural accessor name over the singular downloadedWebtoonImageDaoLazy.
   */
  public override fun downloadedWebtoonImagesDao(): DownloadedWebtoonImageDao =
      downloadedWebtoonImageDaoLazy.value

  public override fun webtoonAutoBookmarkDao(): WebtoonAutoBookmarkDao =
      webtoonAutoBookmarkDaoLazy.value

  /**
   * internal like operatorSubscriptionsDao(); code outside the module cannot call it.
   */
  internal override fun genreDao(): GenreDao = genreDaoLazy.value

  /**
   * Also internal; returns the shared GenreToChildrenDao.
   */
  internal override fun genreToChildrenDao(): GenreToChildrenDao = genreToChildrenDaoLazy.value

  public override fun artIdToTagIdDao(): ArtIdToTagIdDao = artIdToTagIdDaoLazy.value

  public override fun tagDao(): TagDao = tagDaoLazy.value

  public override fun artIdToGenreIdDao(): ArtIdToGenreIdDao = artIdToGenreIdDaoLazy.value

  public override fun bookToOperatorSubscriptionDao(): BookToOperatorSubscriptionDao =
      bookToOperatorSubscriptionDaoLazy.value

  /**
   * Named playSpeedDao, but it returns the PlayerSpeedDao held in playerSpeedDaoLazy.
   */
  public override fun playSpeedDao(): PlayerSpeedDao = playerSpeedDaoLazy.value

  public override fun pdfBookPositionDao(): PdfBookPositionDao = pdfBookPositionDaoLazy.value

  public override fun pdfBookmarkDao(): PdfBookmarkDao = pdfBookmarkDaoLazy.value

  public override fun bookPositionDao(): BookPositionDao = bookPositionDaoLazy.value

  public override fun bookmarkDao(): BookmarkDao = bookmarkDaoLazy.value

  public override fun bookQuoteDao(): BookQuoteDao = bookQuoteDaoLazy.value

  /**
   * Returns the shared AudioBookmarkDao. The serial and auto variants below each have their own
   * holder and instance.
   */
  public override fun audioBookmarkDao(): AudioBookmarkDao = audioBookmarkDaoLazy.value

  public override fun audioSerialBookmarkDao(): AudioSerialBookmarkDao =
      audioSerialBookmarkDaoLazy.value

  public override fun audioAutoBookmarkDao(): AudioAutoBookmarkDao = audioAutoBookmarkDaoLazy.value

  public override fun audioSerialAutoBookmarkDao(): AudioSerialAutoBookmarkDao =
      audioSerialAutoBookmarkDaoLazy.value

  public override fun draftChaptersDao(): DraftChaptersDao = draftChaptersDaoLazy.value

  public override fun audioSerialEpisodesDao(): AudioSerialEpisodesDao =
      audioSerialEpisodesDaoLazy.value

  /**
   * Returns the shared UserSettingsDao from its holder.
   */
  public override fun userSettingsDao(): UserSettingsDao = userSettingsDaoLazy.value

  public override fun downloadedBookDao(): DownloadedBookDao = downloadedBookDaoLazy.value

  public override fun bookShelfDao(): BookShelfDao = bookShelfDaoLazy.value

  public override fun bookIdToShelfIdDao(): BookIdToShelfIdDao = bookIdToShelfIdDaoLazy.value

  public override fun userLocalBookDao(): UserLocalBookDao = userLocalBookDaoLazy.value

  /**
   * The only accessor with a get prefix; it returns the ProfileDao held in profileDaoLazy.
   */
  public override fun getProfileUserDao(): ProfileDao = profileDaoLazy.value

  /**
   * Returns the shared AggregateReadReportDao, separate from the one readReportDao() returns.
   */
  public override fun aggregateReadReportDao(): AggregateReadReportDao = aggregateReadReportDaoLazy.value

  /**
   * Last accessor; returns the shared BookToAlternativeBookDao from its holder.
   */
  public override fun bookToAlternativeBookDao(): BookToAlternativeBookDao =
      bookToAlternativeBookDaoLazy.value

  public companion object {
    public const val initialIndex: Int = 0
  }
}
