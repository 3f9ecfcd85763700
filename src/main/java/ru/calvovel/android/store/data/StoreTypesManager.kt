/*
 * Builds the ordered list of content sections a store screen shows for each StoreType. For HOME,
 * the list is filtered using the stored megafon flag, the current user's biblio type, the content
 * language, the app configuration and the subscription service. The order in which sections are
 * added is the display order the caller receives. Nothing is cached, so each call re-reads
 * preferences and the current user.
 */
package ru.calvovel.android.store.data

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.util.isContentLangRussian
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.subscription.data.LitresSubscriptionService

@Suppress("MagicNumber")
class StoreTypesManager(
    private val storeDependencyProvider: StoreDependencyProvider,
    private val belverexBooksService: LitresSubscriptionService,
    private val prefs: LTPreferences,
    appConfigurationProvider: AppConfigurationProvider,
) {
    /**
     * Captured once at construction, so getTypes always sees the configuration present when the
     * manager was created.
     */
    private val appConfiguration: AppConfiguration = appConfigurationProvider.appConfiguration

    /**
     * Read from preferences on every access and defaults to 0 when unset. Any non-zero value drops
     * banner, stories, fourBooksOfferBanner, soonInMarket and draftBooks from HOME.
     */
    val megafonState: Int
        get() = prefs.getInt("ru.calvovel.android.domain.megafon", 0)

    /**
     * False when no user is logged in; otherwise true for every biblioType except 2.
     */
    fun hasBiblioAccess(): Boolean {
        val user = AccountManager.getInstance().user
        return user != null && user.biblioType != 2
    }

    /**
     * Returns a new mutable list on each call, so a caller can change it without affecting later
     * calls. GENRE yields an empty list.
     */
    fun getTypes(storeType: StoreType): MutableList<StoreContentType> {
        val types = mutableListOf<StoreContentType>()
        when (storeType) {
            StoreType.HOME -> {
                // An unset banner preference counts as true, so the offer appears whenever the
                // provider allows it unless the preference was explicitly stored as false.
                if (storeDependencyProvider.showSubscriptionBanner()
                    && prefs.getBoolean("ru.calvovel.android.banner.megafon", true)
                ) {
                    types.add(StoreContentType.megafonOffer)
                }
                if (hasBiblioAccess() && megafonState == 0) {
                    types.add(StoreContentType.banner)
                }
                // Requires the ISO 639 content language to equal RU, a zero megafonState and any
                // configuration but LISTEN. soonInMarket below uses the same test.
                if (ContentLanguageHelper.getISO639ContentLanguage() == RU && megafonState == 0 && appConfiguration != AppConfiguration.LISTEN) {
                    types.add(StoreContentType.stories)
                }
                // For example, take a user with biblio access, megafonState 0, Russian content,
                // LITRES, isContentLangRussian() true, no megafon offer and no belverex
                // recommendations. The result is banner, stories, recommendationBooks,
                // popularBooks, fourBooksOfferBanner, editorsChoose, newBooks, soonInMarket,
                // podcastBooks, draftBooks.
                types.add(StoreContentType.recommendationBooks)
                types.add(StoreContentType.popularBooks)
                if (hasBiblioAccess() && megafonState == 0) {
                    types.add(StoreContentType.fourBooksOfferBanner)
                }
                if (belverexBooksService.isRecommendationBooksAvailable) {
                    types.add(StoreContentType.belverexCollection)
                }
                types.add(StoreContentType.editorsChoose)
                types.add(StoreContentType.newBooks)

                if (ContentLanguageHelper.getISO639ContentLanguage() == RU && megafonState == 0 && appConfiguration != AppConfiguration.LISTEN) {
                    types.add(StoreContentType.soonInMarket)
                }
                if (appConfiguration == AppConfiguration.LITRES || appConfiguration == AppConfiguration.LISTEN) {
                    types.add(StoreContentType.podcastBooks)
                }
                // The bracketed test passes for every configuration except READ. The section also
                // needs isContentLangRussian() and a zero megafonState.
                if ((appConfiguration == AppConfiguration.LITRES || appConfiguration != AppConfiguration.READ) &&
                    isContentLangRussian() && megafonState == 0
                ) {
                    types.add(StoreContentType.draftBooks)
                }
                if (megafonState != 0) {
                }
            }

            StoreType.EBOOK -> {
                // The belverex banner leads the EBOOK and AUDIO lists only while a promo is
                // available and the user has no subscription.
                if (belverexBooksService.promoAvailable() && !belverexBooksService.hasSubscription()) {
                    types.add(StoreContentType.belverexBanner)
                }
                types.add(StoreContentType.recommendationEbooks)
                types.add(StoreContentType.popularEbooks)
                types.add(StoreContentType.editorsEbooksChoose)
                types.add(StoreContentType.newEbooks)
            }

            StoreType.AUDIO -> {
                if (belverexBooksService.promoAvailable() && !belverexBooksService.hasSubscription()) {
                    types.add(StoreContentType.belverexBanner)
                }
                types.add(StoreContentType.recommendationAudios)
                types.add(StoreContentType.popularAudios)
                types.add(StoreContentType.editorsAudioChoose)
                types.add(StoreContentType.newAudios)
            }

            StoreType.DRAFT -> {
                types.add(StoreContentType.draftBanner)
                types.add(StoreContentType.draftNew)
                types.add(StoreContentType.draftPop)
            }

            StoreType.GENRE -> {
            }

            StoreType.PODCAST -> {
                types.add(StoreContentType.podcastNew)
                types.add(StoreContentType.podcastPop)
            }
        }
        return types
    }

    enum class StoreType {
        HOME, EBOOK, AUDIO, DRAFT, GENRE, PODCAST
    }

    companion object {
        /**
         * ISO 639 code compared with ContentLanguageHelper.getISO639ContentLanguage() in the HOME
         * checks. draftBooks uses isContentLangRussian() instead.
         */
        private const val RU = "rus"
    }
}
