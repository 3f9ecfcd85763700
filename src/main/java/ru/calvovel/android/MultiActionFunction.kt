/*
 * Packs three unrelated two-argument callbacks into one function object: a navigation step that
 * decides how to warn about proxy use, a Compose body that draws the PDF reader top bar's back
 * button, and a Koin factory that builds a BelverexPresenter. The constructor's payload carries
 * the one captured value each body needs. That payload, p1 and p2 are cast to the types the chosen
 * body expects, so a wrong-typed argument makes the cast throw at invoke time. Every body returns
 * Unit except the factory, which returns the new presenter.
 */
package ru.calvovel.android

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.domain.usecases.GetBelverexRebillsUseCase
import ru.calvovel.android.belverex.fragments.subscription.BelverexPresenter
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.vpn.presentation.ProxyUserAlertDialog

/**
 * One function object shared by several unrelated two-argument lambdas; [kind] selects the body to run.
 */
class MultiActionFunction(
    private val payload: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Any kind other than the two named constants falls through to the presenter factory, so kind
     * 2, 7 or -1 all build a BelverexPresenter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        KIND_PUSH_FRAGMENT -> {
            val navigator = payload as AppNavigatorImpl
            val navigation = p1 as BaseNavigation
            val context = p2 as Context
            // True only when the current fragment hosts a Compose navigator whose current route is
            // a ComposeScreen flagged usableUnderProxy. A non-Compose fragment, a null route or a
            // non-ComposeScreen route all give false.
            val composeRoutePushedIsUsableUnderProxy = (navigation.getCurrentFragment() as? ComposeFeatureNavigator)
                ?.navigator
                ?.state
                ?.currentRoute
                ?.let { screen -> (screen as? ComposeScreen)?.usableUnderProxy == true }
                ?: false
            // Nothing is shown when the route allows proxy use or when the context is the reader
            // activity.
            if (!composeRoutePushedIsUsableUnderProxy && context !is ReaderViewActivity) {
                // The full proxy screen is chosen only when no dialog is current and the bottom
                // navigation is shown. A context that is not a BottomNavigationVisibilityChecker
                // yields null, which counts as shown. A context that is not MainActivity then
                // shows nothing.
                if (navigator.getCurrentDialogUseCase() == null &&
                    (context as? BottomNavigationVisibilityChecker)?.isBottomNavShowed() != false
                ) {
                    (context as? MainActivity)?.handleShowingProxyScreen()
                } else {
                    // Otherwise, for example while a dialog is open or the bottom bar is hidden,
                    // the alert dialog is shown over the current screen.
                    ProxyUserAlertDialog(ProxyScreenArgs(true), context).show()
                }
            }
            Unit
        }
        KIND_PDF_TOPAPPBAR_ACTION -> {
            val onBackIconClick = payload as () -> Unit
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs unless the low two bits of changed are 0b10. For example, changed = 2
            // passes false and lets the composer skip, while changed = 0 passes true and forces
            // execution.
            if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                // Trace events are emitted only while a trace is recording, and this start must
                // stay paired with the end call below.
                if (isTraceInProgress()) {
                    traceEventStart(
                        982332395,
                        changed,
                        -1,
                        "ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBar.<anonymous> (PdfReaderTopAppBar.kt:91)"
                    )
                }
                // Built on each execution, the lambda uses the payload as the button's click
                // handler.
                val backButton: @Composable () -> Unit = {
                    IconButton(
                        onClick = onBackIconClick,
                        modifier = Modifier.testTag("PDF_READER_LAYOUT_TOP_APP_BAR_BACK_BTN_TAG"),
                        content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                    )
                }
                // Composable lambdas compile to (Composer, Int) functions, which lets this non-composable body run one.
                @Suppress("UNCHECKED_CAST")
                (backButton as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // A skipped call must still move the composer past this group so later composition
                // stays aligned.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // The payload is the qualifier name here. Only the navigator, the Google Play
            // subscription service and the analytics are looked up under named(type); every other
            // dependency is resolved unqualified from the same scope.
            val type = payload as String
            val scope = p1 as Scope
            BelverexPresenter(
                navigator = scope.get<BelverexNavigator>(named(type)),
                subscriptionService = scope.get<BelverexService>(),
                googlePlaySubscriptionService = scope.get<GooglePlaySubscriptionService>(named(type)),
                prefs = scope.get<LTPreferences>(),
                belverexItemsService = scope.get<BelverexItemsService>(),
                subscriptionCodesHandler = scope.get<SubscriptionCodesHandler>(),
                accountService = scope.get<LitresAccountService>(),
                subscriptionAnalytics = scope.get<SubscriptionAnalytics>(),
                adultContentManager = scope.get<AdultContentManager>(),
                getBelverexRebillsUseCase = scope.get<GetBelverexRebillsUseCase>(),
                belverexAnalytics = scope.get<BelverexAnalytics>(named(type)),
                artSliderItemMapper = scope.get<ArtSliderItemMapper>(),
                changeAutoRenewSubscriptionStatusUseCase = scope.get<ChangeAutoRenewSubscriptionStatusUseCase>(),
                purchaseDependencyProvider = scope.get<PurchaseDependencyProvider>(),
                coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
                getUserUseCase = scope.get<GetUserUseCase>(),
            )
        }
    }

    companion object {
        const val KIND_PUSH_FRAGMENT = 0
        const val KIND_PDF_TOPAPPBAR_ACTION = 1

    }
}
