/*
 * Builds the Koin configuration used at app start. It binds the Android context, calls
 * kotzillaAnalytics only for one app configuration, publishes two global properties, loads
 * startModule eagerly and hands a long list of feature modules to lazyModules. The block is stored
 * in the returned KoinConfiguration, and its calls take effect when a caller applies that
 * configuration.
 */
package ru.calvovel.android.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.lazyModules
import org.koin.dsl.KoinConfiguration
import ru.calvovel.android.LitresApp
import ru.calvovel.android.auth.di.authFeatureModule
import ru.calvovel.android.banner.bannerModule
import ru.calvovel.android.bonusannounce.di.bonusAnnounceModule
import ru.calvovel.android.book.options.bookOptionsModule
import ru.calvovel.android.bookquote.di.bookQuoteModule
import ru.calvovel.android.collections.di.selectionModule
import ru.calvovel.android.commons.di.PropertyName
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.coupons.di.couponsModule
import ru.calvovel.android.dateformatter.di.dateFormatterModule
import ru.calvovel.android.di.account.credentialModule
import ru.calvovel.android.di.editorsChoiceModule
import ru.calvovel.android.di.playerx.playerXSupportModuleLazy
import ru.calvovel.android.di.profileModule
import ru.calvovel.android.di.review.reviewModule
import ru.calvovel.android.di.startModule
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
import ru.calvovel.android.shared.library.di.libraryModule
import ru.calvovel.android.softhardupdate.di.softHardUpdateModule
import ru.calvovel.android.stories.di.storiesModule
import ru.calvovel.android.subscription.belverex.di.belverexSharedModule
import ru.calvovel.android.subscription.prolong.dialog.di.prolongationSubscriptionModule
import ru.calvovel.android.ui.infoforlogin.di.infoForLoginModule
import ru.calvovel.android.user.loyalty.di.loyaltyModule
import org.koin.dsl.koinConfiguration
import ru.calvovel.android.core.di.app.AppConfiguration

/**
 * Holds no state; each initStartDi call returns a new configuration.
 */
object StartDiInitializer {

    /**
     * appConfiguration is read only to decide the kotzillaAnalytics call; application supplies
     * both the Android context and the tablet flag.
     */
    fun initStartDi(
        application: Application,
        appConfiguration: AppConfiguration
    ): KoinConfiguration = koinConfiguration {
        // Registers the application as the Android Context, so definitions in these modules can
        // obtain it through androidContext().
        androidContext(application)
        // For any other app configuration the block skips this call and goes straight on to the
        // properties.
        if (appConfiguration.isLitresRus()) {
            kotzillaAnalytics()
        }
        // Stored as Koin properties and read back with getProperty under the same PropertyName
        // keys; both values are computed when the block runs, so IS_TABLET takes whatever
        // application.isTablet returns at that moment.
        properties(mutableMapOf(PropertyName.APP_TYPE.value to LitresApp.getATypeForApp(),
                PropertyName.IS_TABLET.value to application.isTablet))
        // startModule is the only module loaded eagerly here, so its definitions are available as
        // soon as the container starts.
        modules(startModule)
        // Lazy modules load asynchronously after start rather than during it. Entries written with
        // parentheses are built by a function call, and the rest are existing values; all must be
        // lazy modules. profileModule also brings in its included modules.
        lazyModules(authFeatureModule(), credentialModule(), genreModule(), tagsModule(),
                prolongationSubscriptionModule(), bonusAnnounceModule(), reviewModule(), loyaltyModule,
                upsellModule(), bookQuoteModule(), quotesModule(), editorsChoiceModule(),
                infoForLoginModule(), bookOptionsModule(), bannerModule(), storiesModule(), selectionModule(),
                couponsModule(), playerSettingsModule(), featureSequenceModule(), sharedSequenceModule,
                miniArtBlockModule(), followsModule(), profileModule(), couponsFeatureModule,
                operatorSubscriptionDialogModule(), libraryModule(), playerXSupportModuleLazy, playerXModuleLazy,
                belverexSharedModule, dateFormatterModule(), downloadedBookModule(), downloaderModule,
                recommendationsSurveyFeatureModule, recommendationsSurveySharedModule, softHardUpdateModule)
    }
}
