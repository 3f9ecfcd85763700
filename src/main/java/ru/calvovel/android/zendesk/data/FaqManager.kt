/*
 * Keeps a local copy of the Zendesk Help Center FAQ in four ORMLite tables and answers FAQ screens
 * from that copy. sync first replaces the suggested articles and then calls syncAllCategories,
 * which fetches categories, then the sections of every category in parallel, then the articles of
 * every section in parallel, downloads article images through Glide and swaps the cached tables in
 * one pass. Each SDK request is bridged to coroutines by handing a CompletableDeferred to a
 * callback object. The click handlers read the cache and skip any level that holds exactly one
 * entry before navigating in the caller's UI scope. syncDeferred is shared state that lets
 * overlapping callers of syncAllCategories await the same run.
 */
package ru.calvovel.android.zendesk.data

import android.content.res.Resources
import android.graphics.BitmapFactory

import com.bumptech.glide.Glide
import com.j256.ormlite.dao.Dao

import app.common.di.helpers.AppConfigurationHelper

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.core.analytics.FaqAnalytics
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.faq.FaqArticle
import ru.calvovel.android.core.models.faq.FaqCategory
import ru.calvovel.android.core.models.faq.FaqSection
import ru.calvovel.android.core.models.faq.FaqSuggestedArticle
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.zendesk.FaqNavigator

import timber.log.Timber

import zendesk.support.SuggestedArticleSearch
import zendesk.support.Support

/**
 * Implements CoroutineScope itself, so the bare launch calls below start in coroutineContext
 * rather than in a caller's scope.
 */
class FaqManager(
    private val databaseHelper: DatabaseHelper,
    private val preferences: LTPreferences,
    appConfigurationProvider: AppConfigurationProvider
) : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read once at construction; it picks the label names used by loadArticles and
     * loadSuggestedArticles.
     */
    private val appConfiguration = appConfigurationProvider.appConfiguration

    /**
     * The DAOs are created lazily on first use, so constructing the manager does not open any
     * table.
     */
    private val faqCategoryDao: Dao<FaqCategory, Long> by lazy { databaseHelper.getDao(FaqCategory::class.java) }
    private val faqSectionDao: Dao<FaqSection, Long> by lazy { databaseHelper.getDao(FaqSection::class.java) }
    private val faqArticleDao: Dao<FaqArticle, Long> by lazy { databaseHelper.getDao(FaqArticle::class.java) }
    /**
     * Resolved eagerly from Koin at construction, so construction fails if no FaqAnalytics
     * definition is registered.
     */
    private val analytics: FaqAnalytics = KoinJavaComponent.getKoin().get(FaqAnalytics::class)
    private val faqSuggestedArticleDao: Dao<FaqSuggestedArticle, Long> by lazy {
        databaseHelper.getDao(
            FaqSuggestedArticle::class.java
        )
    }
    /**
     * Screen width in scaled density units, truncated to Int; for example 1080 px at a
     * scaledDensity of 2.75 gives 392.
     */
    val widthPage by lazy {
        (Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.scaledDensity).toInt()
    }
    /**
     * Registration order is kept and duplicates are allowed, because add does not check; remove
     * drops only the first match.
     */
    internal val listeners = mutableListOf<FaqManagerListener>()
    /**
     * Non-null while a syncAllCategories run may still be in flight; that run sets it back to null
     * when it ends.
     */
    private var syncDeferred: Deferred<Boolean>? = null

    fun getArticleDao(): Dao<FaqArticle, Long> = faqArticleDao

    fun addListener(listener: FaqManagerListener) {
        listeners.add(listener)
    }

    /**
     * Unlike the other getters, this returns an empty list for an empty table and null only when
     * the query throws.
     */
    fun getAllArticles(): List<FaqArticle>? {
        return try {
            getArticleDao().queryForAll()
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Null both when no row has this id and when the query throws.
     */
    fun getArticle(articleId: Long): FaqArticle? {
        return try {
            getArticleDao().queryBuilder().where().idEq(articleId).queryForFirst()
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * An empty result becomes null, so callers cannot tell an empty section from a failed query.
     */
    fun getArticles(sectionId: Long): List<FaqArticle>? {
        return try {
            getArticleDao().queryBuilder().where().eq("section_id", sectionId).query()
                .takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    fun getCategories(): List<FaqCategory>? {
        return try {
            faqCategoryDao.queryForAll().takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Filters on the category_id column; empty and failed queries both give null.
     */
    fun getSections(categoryId: Long): List<FaqSection>? {
        return try {
            faqSectionDao.queryBuilder().where().eq("category_id", categoryId)
                .query().takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    fun getSuggestedArticles(): List<FaqSuggestedArticle>? {
        return try {
            faqSuggestedArticleDao.queryForAll().takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * When Support has no provider, the ?. calls skip the request and the deferred is returned
     * without being completed here; the callback object is the only code given the deferred.
     */
    private fun loadCategories(): Deferred<List<FaqCategory>> {
        val deferred = CompletableDeferred<List<FaqCategory>>()
        Support.INSTANCE.provider()?.helpCenterProvider()?.getCategories(
            FaqManagerLoadCategoriesClosure1x1(deferred)
        )
        return deferred
    }

    /**
     * The category id travels with the result so that awaitAll().toMap() in syncAllCategories can
     * key sections by category.
     */
    private fun loadSections(categoryId: Long): Deferred<Pair<Long, List<FaqSection>>> {
        val deferred = CompletableDeferred<Pair<Long, List<FaqSection>>>()
        Support.INSTANCE.provider()?.helpCenterProvider()?.getSections(
            categoryId,
            FaqManagerLoadSectionsClosure1x1(deferred, categoryId)
        )
        return deferred
    }

    private fun loadArticles(sectionId: Long): Deferred<Pair<Long, List<FaqArticle>>> {
        val deferred = CompletableDeferred<Pair<Long, List<FaqArticle>>>()
        Support.INSTANCE.provider()?.helpCenterProvider()?.getArticles(
            sectionId,
            when (appConfiguration) {
                AppConfiguration.LITRES -> "android_read"
                AppConfiguration.LISTEN -> "android_listen"
                else -> null
            },
            FaqManagerLoadArticlesClosure1x1(deferred, sectionId)
        )
        return deferred
    }

    /**
     * The search uses the device default locale and the promoted label that matches the
     * configuration, or null for other configurations.
     */
    fun loadSuggestedArticles(): CompletableDeferred<List<FaqSuggestedArticle>> {
        val deferred = CompletableDeferred<List<FaqSuggestedArticle>>()
        Support.INSTANCE.provider()?.helpCenterProvider()?.getSuggestedArticles(
            SuggestedArticleSearch.Builder().forLocale(Locale.getDefault()).withLabelNames(
                when (appConfiguration) {
                    AppConfiguration.LITRES -> "android_read_promoted"
                    AppConfiguration.LISTEN -> "android_listen_promoted"
                    else -> null
                }
            ).build(),
            FaqManagerLoadSuggestedArticlesClosure1x1(deferred)
        )
        return deferred
    }

    fun onAllCategoriesClicked(uiScope: CoroutineScope, navigation: FaqNavigator) {
        // Runs on the IO scope because getCategories queries the database; only navigation moves
        // to uiScope.
        launch {
            val categories = getCategories()
            // A size other than 1 covers null, empty and several categories, all of which open the
            // category list; exactly one category is entered directly.
            if (categories?.size != 1) {
                uiScope.launch(block = FaqManagerOnAllCategoriesClickedClosure1x1(navigation))
            } else {
                onCategoryClicked(
                    categories.first().id,
                    categories.first().title,
                    uiScope,
                    navigation
                )
            }
        }
    }

    /**
     * Runs on the calling thread; when reached from onAllCategoriesClicked this is the IO scope.
     * Applies the same rule: exactly one section is entered directly, anything else opens the
     * section list.
     */
    fun onCategoryClicked(
        categoryId: Long,
        categoryTitle: String,
        uiScope: CoroutineScope,
        navigation: FaqNavigator
    ) {
        val sections = getSections(categoryId)
        if (sections?.size != 1) {
            uiScope.launch(block = FaqManagerOnCategoryClickedClosure(navigation, categoryId, categoryTitle))
        } else {
            onSectionClicked(sections.first().id, sections.first().title, uiScope, navigation)
        }
    }

    fun onSectionClicked(
        sectionId: Long,
        sectionTitle: String,
        uiScope: CoroutineScope,
        navigation: FaqNavigator
    ) {
        val articles = getArticles(sectionId)
        // Exactly one article goes straight to the article closure with the list; null, empty or
        // several articles open the section screen.
        if (articles?.size != 1) {
            uiScope.launch(block = FaqManagerOnSectionClickedClosure2(navigation, sectionId, sectionTitle))
        } else {
            uiScope.launch(block = FaqManagerOnSectionClickedClosure(navigation, articles))
        }
    }

    fun removeListener(listener: FaqManagerListener) {
        listeners.remove(listener)
    }

    fun sync() {
        // Under the FREE_READ configuration, as reported through CoreDependencyStorage, nothing is
        // synced.
        if (AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage) == AppConfiguration.FREE_READ) return

        val currentTime = System.currentTimeMillis()
        // The stored value is a deadline, start time plus one day, so the check lets a sync
        // through once a day; the default 0 means a first run always syncs.
        val lastSyncTime = preferences.getLong(PREFS_KEY_FAQ_LAST_SYNC_TIME, 0L)
        if (lastSyncTime < currentTime) {
            launch {
                val startTime = System.currentTimeMillis()
                // Suggested articles are awaited before the category sync starts.
                val suggestedArticles = loadSuggestedArticles().await()

                try {
                    // If create throws after the delete succeeded, the error is swallowed and the
                    // suggested table stays empty until a later sync.
                    faqSuggestedArticleDao.deleteBuilder().delete()
                    faqSuggestedArticleDao.create(suggestedArticles)
                } catch (t: Throwable) {
                    // NOP
                }

                // syncAllCategories already stores its deferred in syncDeferred; if a run was
                // active, the same deferred is awaited instead of a new one.
                syncDeferred = syncAllCategories()
                val success = this@FaqManager.syncDeferred!!.await()
                // The success flag is handed to the closure on the main dispatcher together with
                // this manager.
                withContext(Dispatchers.Main, FaqManagerSyncClosure1x1(success, this@FaqManager))
            }
        }
    }

    /**
     * Reads the first width and height attribute values from an img fragment; each is 0 when
     * missing or not a number, so width="400" height="300" gives (400, 300).
     */
    private fun findImageSize(image: String): Pair<Int, Int> {
        val tempMatcherW = Pattern.compile("width=\"\\d*\"").matcher(image)
        val tempMatcherH = Pattern.compile("height=\"\\d*\"").matcher(image)
        var width = 0
        var height = 0
        if (tempMatcherW.find()) {
            // Skips 'width="' (7 characters) and drops the closing quote. An empty value such as
            // width="" gives 0.
            width = tempMatcherW.group(0)?.substring(7)?.dropLast(1)?.toIntOrNull() ?: 0
        }
        if (tempMatcherH.find()) {
            // The height prefix, height=", is 8 characters.
            height = tempMatcherH.group(0)?.substring(8)?.dropLast(1)?.toIntOrNull() ?: 0
        }

        return width to height
    }


    /**
     * Returns a deferred that completes with true when the article table holds rows after the run,
     * and false otherwise.
     */
    fun syncAllCategories(): Deferred<Boolean>{
        val currentTime = System.currentTimeMillis()

        val currentDeferred = syncDeferred
        // A run in progress is shared: a second caller gets the same deferred instead of starting
        // another download.
        if (currentDeferred != null && currentDeferred.isActive) {
            return currentDeferred
        }

        // Published before launch so that calls arriving during this run find it active.
        val res = CompletableDeferred<Boolean>()
        syncDeferred = res

        launch {
            try {
                val categoriesResponse: List<FaqCategory> = loadCategories().await()

                val categoryIds = mutableMapOf<Long, FaqCategory>()
                val sectionsResponse = categoriesResponse.map {
                    categoryIds[it.id] = it
                    loadSections(it.id)
                }.awaitAll().toMap().values.flatten()

                val articlesMap = sectionsResponse.map {
                    loadArticles(it.id)
                }.awaitAll().toMap()
                val articlesResponse = articlesMap.values.flatten()

                // Sections without articles are dropped, and a category is kept only if one of its
                // sections survives; a category whose two sections hold zero and three articles is
                // stored with one section.
                val sections = sectionsResponse.filter { section ->
                    !articlesMap[section.id].isNullOrEmpty()
                }

                val categories = mutableSetOf<FaqCategory>()

                sections.forEach { section ->
                    categoryIds[section.categoryId]?.let {
                        categories.add(it)
                    }
                }

                // Article bodies and images are prepared before the three tables are cleared, so a
                // failed image download keeps the current cache. A failure in the inserts still
                // leaves the cache empty until the next successful sync.
                val articles = (
                    articlesResponse.map { article ->
                        val tempMatcher = Pattern.compile("((src=\\\")(\\S*)(\\\"))").matcher(article.body)
                        // Both maps are keyed by the remote URL and filled together, so every key
                        // of images also has an entry in sizes.
                        val images = HashMap<String, String>()
                        val sizes = mutableMapOf<String, Pair<Int,Int>>()

                        // Download every image of the article and remember its local file and original size
                        while (tempMatcher.find()){
                            // Group 3 of the pattern is the URL between the quotes after src=.
                            val picUrl = if (tempMatcher.groupCount() > 3) tempMatcher.group(3) else null
                            picUrl?.let {
                                // submit().get() blocks this IO thread until the file is
                                // downloaded; any exception ends the whole run in the catch below.
                                Glide.with(CoreDependencyStorage.coreDependency.context)
                                    .asFile()
                                    .load(it)
                                    .submit().get().let { file ->
                                    BitmapFactory.decodeFile(file.absolutePath)?.let {bitmap ->
                                        sizes[it] = (bitmap.width to bitmap.height)
                                        // Only the pixel size is needed, so the bitmap is released
                                        // at once; a file that does not decode is not recorded and
                                        // its URL stays remote.
                                        bitmap.recycle()
                                        images[it] = "file:///${file.absolutePath}"
                                    }
                                }
                            }
                        }

                        // A Float, so sizes are written with decimals: a widthPage of 392 gives
                        // 360.64.
                        val newWidth = widthPage.times(0.92f)
                        val body = StringBuilder()
                        // Point images to the local files and scale them to the page width
                        article.body
                            .split("<img")
                            .forEach { s ->
                                var result = s

                                // split removes the "<img" opener from each fragment; a fragment
                                // holding a downloaded URL gets "<img " put back in front when
                                // result is rebuilt below.
                                images.forEach { (prev, current) ->
                                    if (result.contains(prev)) {
                                        val replaced = result.replace(prev, current)
                                        val (oldWidth, oldHeight) = requireNotNull(sizes[prev])
                                        // Measured after the URL swap, from the attributes already
                                        // present in the fragment.
                                        val (currentWidth, currentHeight) = findImageSize(replaced)
                                        // Built from the exact attribute text found, so
                                        // replaceFirst rewrites that attribute in place.
                                        val width = "width=\"$currentWidth\"".toRegex()
                                        val height = "height=\"$currentHeight\"".toRegex()

                                        // Uses the downloaded bitmap's ratio: an 800x600 image at
                                        // width 360.64 gives 270.48.
                                        val newHeight = newWidth.times(oldHeight).div(oldWidth)

                                        // Three cases by the attributes present: with both, the
                                        // tag's own ratio is kept; with one, appendMissingAttr
                                        // gets that attribute's regex and the computed sizes; with
                                        // neither, width and height from the bitmap ratio are
                                        // inserted right after src.
                                        result = "<img " + when{
                                            currentWidth > 0 -> {
                                                when{
                                                    currentHeight > 0 -> {
                                                        // For width="400" height="300" at newWidth 360.64
                                                        // this yields width="360.64" height="270.48".
                                                        height
                                                            .replaceFirst(
                                                                width.replaceFirst(
                                                                    replaced,
                                                                    "width=\"$newWidth\""
                                                                ),
                                                                "height=\"${newWidth.times(currentHeight).div(currentWidth)}\""
                                                            )
                                                    }
                                                    else -> {
                                                        replaced.appendMissingAttr(width, newWidth, newHeight)
                                                    }
                                                }
                                            }
                                            currentHeight > 0 -> {
                                                replaced.appendMissingAttr(height, newWidth, newHeight)
                                            }
                                            else -> {
                                                "src=\"$current\"".toRegex().replaceFirst(
                                                    replaced, "src=\"$current\"" +
                                                            " width=\"$newWidth\"" +
                                                            " height=\"$newHeight\""
                                                )
                                            }
                                        }
                                    }
                                }

                                body.append(result)
                            }

                        // The stored body starts with the title as an h2 heading, followed by the
                        // rewritten HTML.
                        FaqArticle(article.id, article.sectionId, article.title, "<h2>${article.title}</h2>$body")
                    }
                )
                // A delete builder with no where clause clears each whole table; this is reached
                // only after every article body is ready.
                faqCategoryDao.deleteBuilder().delete()
                faqSectionDao.deleteBuilder().delete()
                getArticleDao().deleteBuilder().delete()
                faqCategoryDao.create(categories)
                faqSectionDao.create(sections)
                getArticleDao().create(articles)

                // The deadline uses the time captured when this method started, and is written
                // only after all inserts succeed.
                preferences.putLong(PREFS_KEY_FAQ_LAST_SYNC_TIME, currentTime + TimeUnit.DAYS.toMillis(1))
                val faqCount = getArticleDao().countOf()

                // An empty result is reported as a cache error even when nothing threw.
                if (faqCount.toInt() == 0) analytics.trackFaqLoadCacheError("Something went wrong")
            } catch (t: Throwable) {
                Timber.e(t)
                analytics.trackFaqLoadCacheError(t.message ?: "Something went wrong")
                // Completing an already completed deferred has no effect, so callers of a failed
                // run see false even though the line below runs too.
                res.complete(false)
            }

            // True only if the article table has rows; a failing count gives false.
            res.complete(runCatching { getArticleDao().countOf() > 0L }.getOrDefault(false))
            // Cleared so the next call starts a new run instead of returning this finished
            // deferred.
            syncDeferred = null
        }

        return res
    }

    /**
     * Delegates to scope, so every launch in this class runs on Dispatchers.IO whatever thread
     * calls it.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    companion object {

        /**
         * Holds the epoch time in milliseconds after which sync may run again, not the time of the
         * last sync.
         */
        private const val PREFS_KEY_FAQ_LAST_SYNC_TIME = "faq_last_sync_time"
    }
}
