/*
 * Loads the application's Koin modules into the global Koin context, which must already be
 * running, and logs how long the load took. DiInitializerImpl joins the fixed module list from its
 * companion with the extra modules from the injected AdditionModuleProvider. A private flag,
 * guarded by the instance lock, records a successful load, so later calls on the same instance
 * skip the work. Koin must already be started before initDi runs, because the method resolves its
 * Logger from GlobalContext before loading anything. isDiInitialized exposes that same flag.
 */
package ru.calvovel.android.di

import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import ru.calvovel.android.dataStoreModule
import ru.calvovel.android.belverex.belverexModule
import ru.calvovel.android.belverex.shareManagerModule
import ru.calvovel.android.belverex.di.belverexMiniLandingModule
import ru.calvovel.android.belverex.management.di.belverexManagementModule
import ru.calvovel.android.belverex.cancel.di.belverexCancelFlowModule
import ru.calvovel.android.abtesthub.di.abTestModule
import ru.calvovel.android.account.di.accountModule
import ru.calvovel.android.account.di.userModule
import ru.calvovel.android.adultdialog.di.adultModule
import ru.calvovel.android.analytic.defaultdata.di.defaultDataCollectorModule
import ru.calvovel.android.analytic.manager.di.analyticProvidersModule
import ru.calvovel.android.analytics.di.analyticsModule
import ru.calvovel.android.analytics.di.litresAnalyticsModule
import ru.calvovel.android.appconnection.di.appConnectionModule
import ru.calvovel.android.appmetricanalytics.di.appMetricaAnalyticModule
import ru.calvovel.android.appsflyeranalytics.di.appsFlyerAnalyticModule
import ru.calvovel.android.artfiles.di.artFilesModule
import ru.calvovel.android.artfiles.syncer.di.audioArtFilesSyncerModule
import ru.calvovel.android.attachmail.di.attachUserMailModule
import ru.calvovel.android.ralvano.di.attachUserPhoneModule
import ru.calvovel.android.audiobookmark.di.bookmarksModule
import ru.calvovel.android.audioserial.di.audioSerialModule
import ru.calvovel.android.audioserialbookmark.di.audioSerialBookmarksModule
import ru.calvovel.android.audioserialupsell.di.audioSerialEpisodeUpsellModule
import ru.calvovel.android.author.di.authorsModule
import ru.calvovel.android.authorization.di.authCommonModule
import ru.calvovel.android.authorslist.di.authorsListModule
import ru.calvovel.android.avatar.shared.di.avatarModule
import ru.calvovel.android.book.promotion.di.bookPromotionModule
import ru.calvovel.android.book.url.generator.bookUrlGeneratorModule
import ru.calvovel.android.book.sync.position.di.textAndAudioSyncModule
import ru.calvovel.android.bookcard.di.newBookcardModule
import ru.calvovel.android.bookcompletestatus.domain.di.bookCompleteStatusModule
import ru.calvovel.android.bookinfo.di.bookInfoModule
import ru.calvovel.android.bookmark.di.bookmarkModule
import ru.calvovel.android.bookmark.di.sharedBookmarkModule
import ru.calvovel.android.bookposition.di.bookPositionModule
import ru.calvovel.android.ralvifen.di.booklistCacheModule
import ru.calvovel.android.solnovio.di.solnoVioModule
import ru.calvovel.android.chapterlist.di.chapterListModule
import ru.calvovel.android.checkout.di.checkoutModule
import ru.calvovel.android.cleardata.di.clearDataModule
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.di.module.coreModule
import ru.calvovel.android.darkmode.di.darkmodeModule
import ru.calvovel.android.data.bookinfo.bookRepoModule
import ru.calvovel.android.dataloader.di.dataLoaderModule
import ru.calvovel.android.debug.crashdialog.di.debugCrashDialogModule
import ru.calvovel.android.di.activity.result.activityResultModule
import ru.calvovel.android.di.analytic.newAnalyticModule
import ru.calvovel.android.di.booklist.postponedModule
import ru.calvovel.android.di.checkoutcompletion.checkoutCompletionNavigatorModule
import ru.calvovel.android.di.collection.supportCollectionModule
import ru.calvovel.android.di.compound.userAuthCompoundModule
import ru.calvovel.android.di.deeplink.deeplinkModule
import ru.calvovel.android.di.dependencyprovider.dependencyProviderModule
import ru.calvovel.android.di.genre.supportGenreModule
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment
import ru.calvovel.android.di.sequence.sequenceModule
import ru.calvovel.android.di.sync.playerSyncModule
import ru.calvovel.android.dialog.velbetec.di.velbeTecModule
import ru.calvovel.android.dialogmanager.di.dialogManagerModule
import ru.calvovel.android.downloader.di.downloadModule
import ru.calvovel.android.draftrebranding.di.draftRebrandingModule
import ru.calvovel.android.editorial.detail.di.editorialDetailModule
import ru.calvovel.android.fb3reader.di.readerSyncModule
import ru.calvovel.android.feature.pdfreader.di.pdfReaderModule
import ru.calvovel.android.features.yandexcaptcha.di.yandexCaptchaModule
import ru.calvovel.android.feedback.di.ixreNiaModule
import ru.calvovel.android.filters.di.filtersModule
import ru.calvovel.android.firstsessiononboarding.di.firstSessionOnboardingModule
import ru.calvovel.android.foundation.booklist.di.foundationBookListModule
import ru.calvovel.android.genre.di.sharedGenreModule
import ru.calvovel.android.get.book.di.bookModule
import ru.calvovel.android.hashing.di.hashingModule
import ru.calvovel.android.homepage.di.homepageModule
import ru.calvovel.android.inappupdate.domain.di.inAppUpdateModule
import ru.calvovel.android.lastlogin.di.lastAuthoriseModule
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.mybooks.di.sharedMyBooksModule
import ru.calvovel.android.network.di.catalitNetworkModule
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.network.time.di.networkTimeModule
import ru.calvovel.android.news.di.newsModule
import ru.calvovel.android.notificationsubscription.di.notificationSubscriptionModule
import ru.calvovel.android.otsiddialog.di.otsidDialogModule
import ru.calvovel.android.paywall.di.paywallModule
import ru.calvovel.android.pdfposition.di.pdfPositionModule
import ru.calvovel.android.performance.di.performanceModule
import ru.calvovel.android.player.shared.startplayingtracking.di.startTimeTrackingDiModule
import ru.calvovel.android.playerspeed.di.playerSpeedModule
import ru.calvovel.android.pricemapper.di.priceMapperModule
import ru.calvovel.android.purchases.common.di.purchaseCommonModule
import ru.calvovel.android.purchases.requestorder.di.requestOrderModule
import ru.calvovel.android.push.di.pushModule
import ru.calvovel.android.rateapp.di.rateAppModule
import ru.calvovel.android.reader.readerModule
import ru.calvovel.android.reader.di.readerTextModule
import ru.calvovel.android.reader.readernew.di.newReaderModules
import ru.calvovel.android.readerbutton.di.bookButtonModule
import ru.calvovel.android.readeronboarding.di.readerOnboardingModule
import ru.calvovel.android.selvenix.di.goalAchieveModule
import ru.calvovel.android.selvenix.di.selveNixModule
import ru.calvovel.android.readreport.di.readReportModule
import ru.calvovel.android.redirect.domain.di.redirectModule
import ru.calvovel.android.resourceprovider.resourceModule
import ru.calvovel.android.reviews.di.reviewsModule
import ru.calvovel.android.search.request.di.pendingSearchRequestModule
import ru.calvovel.android.shared.adsfree.di.adsFreeModule
import ru.calvovel.android.shared.author.di.sharedAuthorModule
import ru.calvovel.android.shared.fourthbook.di.fourthBookModule
import ru.calvovel.android.shared.inapp.di.inAppModule
import ru.calvovel.android.shared.lastopenedbook.di.lastOpenedBookModule
import ru.calvovel.android.shared.offlinemode.di.shouldShowOfflineModeModule
import ru.calvovel.android.shared.reader.consumption.di.readerConsumptionModule
import ru.calvovel.android.shared.upsell.di.upsellSharedModule
import ru.calvovel.android.shelves.di.foldersModule
import ru.calvovel.android.slider.di.sliderModule
import ru.calvovel.android.splash.splashModule
import ru.calvovel.android.subscription.common.di.subscriptionCommonModule
import ru.calvovel.android.subscription.di.litresSubscriptionModules
import ru.calvovel.android.subscription.operator.di.operatorSubscriptionModule
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.ui.attachlibrary.di.attachLibraryModule
import ru.calvovel.android.ui.bookcard.bookCardModule
import ru.calvovel.android.ui.fragments.booklists.base.di.bookListModule
import ru.calvovel.android.user.block.di.blockUserModule
import ru.calvovel.android.user.mybooks.di.createBookListModule
import ru.calvovel.android.user.mybooks.di.myBooksModule
import ru.calvovel.android.userlocalbook.di.userLocalBookModule
import ru.calvovel.android.vpn.di.proxyStatusModule
import ru.calvovel.android.webtoon.di.sharedWebtoonModule
import ru.calvovel.android.webtoon.di.webtoonModule
import ru.calvovel.android.di.playerx.playerXSupportModule
import ru.calvovel.android.webtoonupsell.di.webtoonUpsellModule
import ru.calvovel.android.year.review.di.yearReviewModule
import ru.calvovel.search.di.searchModules
import ru.calvovel.viewedpopups.di.viewedPopupsModule

/**
 * The provider is the only source of modules beyond getAppModules, and its list is appended after
 * the app modules. With a provider returning two modules, the load list is everything from
 * getAppModules() followed by those two.
 */
class DiInitializerImpl(
    private val additionModuleProvider: AdditionModuleProvider,
) : DiInitializer {

    /**
     * clazz is used only for its simple name in the log token. For a class named App, the token is
     * "App InitDi".
     */
    override fun initDi(clazz: Class<*>) {
        // Locking on this makes the flag check and the load one step. Two threads calling initDi
        // on the same instance cannot both load modules: the second waits, then finds the flag
        // set. Separate instances have separate locks and separate flags.
        synchronized(this) {
            // Once a load has succeeded, later calls return without doing anything, so this
            // instance never loads the same modules twice.
            if (!diInitialized) {
                val token = clazz.simpleName + " InitDi"
                // The Logger is resolved before loading, so a Logger definition must already be
                // registered in the started Koin context. GlobalContext.get() throws
                // IllegalStateException when Koin has not been started, and that exception leaves
                // initDi with the flag still false.
                val logger = GlobalContext.get().get<Logger>()

                // measureTimedValue returns both the block's result and the elapsed time. Only the
                // duration is read afterwards.
                @OptIn(ExperimentalTime::class)
                val timedValue = measureTimedValue {
                    // With createEagerInstances = true, Koin creates every definition marked
                    // createdAtStart right after registering the modules. The measured time
                    // therefore covers both registration and those eager creations, and any
                    // failure while creating them is thrown from this call.
                    GlobalContext.get().loadModules(
                        modules = (getAppModules() + additionModuleProvider.provide()),
                        createEagerInstances = true
                    )
                }
                // The duration is truncated to whole milliseconds. A load taking 1234.7 ms logs
                // "App InitDi: 1234" under the tag MeasureAppTime.
                logger.i(tag = "MeasureAppTime", message = "$token: ${timedValue.duration.inWholeMilliseconds}")
                // The flag is set only after loadModules and the log call have both returned. If
                // loading throws, the flag stays false and the next initDi call attempts the whole
                // load again.
                diInitialized = true
            }
        }

    }

    /**
     * Returns true only after an initDi call on this instance has finished loading. It still
     * returns false while a load is in progress.
     */
    override fun isDiInitialized(): Boolean {
        return diInitialized
    }

    /**
     * The flag is an instance property set to false at construction. Its position after the
     * methods does not matter: it reads false until the first successful load.
     */
    private var diInitialized = false

    /**
     * Placing the module list in the companion lets callers obtain it without an initializer
     * instance or a provider.
     */
    public companion object {
        /**
         * Builds a new list on every call. Entries written with parentheses are function calls
         * evaluated at that moment, while bare names refer to existing module values. The result
         * holds only the app's own modules; initDi adds the provider's extras.
         */
        public fun getAppModules(): List<Module> {
            // The first part is a fixed listOf of single modules. The second part is appended
            // after it, and the combined order is the order in which loadModules receives them.
            return listOf(
                coreModule(),
                hashingModule(),
                appModule,
                playerXSupportModule,
                javaAppKoinModule,
                splashModule(),
                mainModule(),
                belverexModule(),
                accountModule(),
                bookCardModule(),
                readerModule(), readerConsumptionModule(),
                newsModule(),
                userAuthCompoundModule(),
                litresAnalyticsModule(),
                startTimeTrackingDiModule(),
                analyticProvidersModule,
                defaultDataCollectorModule,
                networkTimeModule,
                performanceModule(),
                bookRepoModule(),
                supportHomepageModule,
                resourceModule(),
                editorialDetailModule,
                adultModule(),
                textAndAudioSyncModule(),
                playerSyncModule(),
                bookModule,
                purchaseCommonModule,
                blockUserModule(),
                sequenceModule(),
                bookInfoModule,
                bookUrlGeneratorModule(),
                audioSerialModule,
                draftRebrandingModule,
                readerTextModule(),
                shareManagerModule(),
                inAppUpdateModule(),
                postponedModule(),
                foldersModule(),
                myBooksModule(),
                createBookListModule,
                rateAppModule(),
                appMetricaAnalyticModule(),
                appsFlyerAnalyticModule(),
                bookCompleteStatusModule(),
                activityResultModule(),
                globalListenersHolderModule(),
                featureTilesModule,
                bookListModule,
                redirectModule(),
                pendingSearchRequestModule(),
                artFilesModule(),
                audioArtFilesSyncerModule(),
                attachUserPhoneModule(),
                attachUserMailModule(),
                goalAchieveModule(),
                selveNixModule,
                userModule(),
                supportGenreModule(),
                belverexMiniLandingModule(),
                ixreNiaModule(),
                sliderModule,
                webtoonModule(),
                readReportModule(),
                sharedWebtoonModule(),
                bookmarkModule(),
                audioSerialEpisodeUpsellModule,
                webtoonUpsellModule,
                notificationSubscriptionModule,
                sharedAuthorModule(),
                playerSpeedModule(),
                sharedMyBooksModule(),
                filtersModule(),
                yearReviewModule(),
                pdfPositionModule(),
                clearDataModule(),
                velbeTecModule(),
                attachLibraryModule(),
                sharedBookmarkModule(),
                bookPositionModule(),
                belverexManagementModule,
                belverexCancelFlowModule(), // the abonement's cancel flow
                pushModule(),
                sharedGenreModule(),
                checkoutCompletionNavigatorModule,
                lastOpenedBookModule(),
                authorsModule,
                shouldShowOfflineModeModule(),
                requestOrderModule,
                dataLoaderModule,
                viewedPopupsModule(),
                dependencyProviderModule(),
                fourthBookModule,
                postponeServiceModule(),
                navigatorModule(),
                downloadModule(),
                imageModule(),
                managerModule(),
                oldAppAnalyticsModule(),
                deeplinkModule(),
                catalitNetworkModule(),
                operatorSubscriptionModule(),
                ebookReaderModule(),
                partnersModule(),
                foundationBookListModule(),
                upsellSharedModule(),
                paywallModule,
                solnoVioModule,
                darkmodeModule,
                newAnalyticModule,
                readerOnboardingModule(),
                networkFoundationModule(),
                adsFreeModule,
                firstSessionOnboardingModule(),
                bookPromotionModule(),
                authorsListModule,
                analyticsModule(),
                userLocalBookModule,
                reviewsModule(),
                inAppModule(),
                priceMapperModule,
                proxyStatusModule,
                dataStoreModule,
                debugCrashDialogModule,
                lastAuthoriseModule,
                appConnectionModule,
                yandexCaptchaModule(),
                otsidDialogModule,
            ) + mutableListOf<Module>().apply {
                // A function added with addAll returns a list of modules, and that list is
                // flattened into the result. If homepageModule() returned three modules, they
                // become three separate entries rather than one nested list.
                addAll(homepageModule())
                addAll(checkoutModule())
                addAll(searchModules())
                // chapterListModule is a single module value, so add inserts it as one entry
                // without any call.
                add(chapterListModule)
                addAll(newBookcardModule())
                add(supportCollectionModule)
                // the book list screens' scopes (BooksListFragment: a selection's books, as HeaderPlaceholderFragment shows them)
                addAll(XmlToComposeBookListFragment.koinModules)
                // abTestModule() returns one module, so it goes through add rather than addAll.
                add(abTestModule())
                add(dialogManagerModule)
                add(avatarModule)
                add(bookmarksModule)
                add(audioSerialBookmarksModule)
                add(pdfReaderModule)
                add(bookButtonModule())
                // authCommonModule() returns a list, so addAll spreads its modules into the
                // result.
                addAll(authCommonModule())
                // booklistCacheModule() and readerSyncModule() are called here, so their modules
                // are built each time getAppModules runs.
                add(booklistCacheModule())
                add(readerSyncModule())
                add(subscriptionCommonModule)
                // litresSubscriptionModules() yields several modules, which are flattened into the
                // result just as checkoutModule() is above.
                addAll(litresSubscriptionModules())
                // newReaderModules are the last app modules in the list. Inside initDi, only the
                // provider's extras come after them.
                addAll(newReaderModules())
            }
        }
    }
}
