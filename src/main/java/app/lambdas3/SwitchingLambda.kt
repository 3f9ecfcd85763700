/*
 * A single two-argument function object runs one of several bodies, chosen by the integer kind it
 * is built with. Most branches are Koin definition bodies that take a Scope as the first argument
 * and resolve their dependencies from it. Others run Compose content with the Composer and change
 * flags passed as the two arguments, and one saves an AnnotatedString. Callers must pass arguments
 * of the types the chosen branch casts to, or a ClassCastException follows.
 */
package app.lambdas3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.save
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.data.SubscriptionBrandIdentityRepositoryImpl
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.bookcard.domain.creator.AdditionalInfoCreator
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem
import ru.calvovel.android.follows.data.paging.FollowsPersonsPaginatorImpl
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.network.foundation.api.CouponsApi
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.player.shared.domain.usecase.SeekPrevChapterUseCase
import ru.calvovel.android.player.shared.startplayingtracking.data.BookTimeTrackerDataProviderImpl
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.DownloadAllQuotesButton
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.SelveNixYearlyBlockBookCoverViewHolderBinder
import ru.calvovel.android.strings.R

/**
 * The kind is fixed when the instance is built, so each instance always runs the same branch; any
 * value other than 0 to 14 falls through to the CouponsApi branch.
 */
class SwitchingLambda(val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped and cast inside each branch; the Scope branches ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> AdditionalInfoCreator((p1 as Scope).get<LTLocaleHelper>())
        1 -> (p1 as Scope).get<AppRoomDatabase>().bookPositionDao()
        // The content is empty, so it draws nothing, but the composer and flags are still cast and
        // passed, so they must be of the right types.
        2 -> invokeComposable(p1, p2) {}
        3 -> invokeComposable(p1, p2) { RedeemedBookGiftItem(1, false) {} }
        4 -> {
            // Here p1 is the saver scope and p2 is the value being saved.
            val scope = p1 as SaverScope
            val string = p2 as AnnotatedString
            // The library's AnnotatedString saver: the text and its annotation ranges, in that
            // order, in one list (its range-list saver is private to the library, so that saver's
            // save body, LambdaDispatcher12(3), is called; no ranges save as false).
            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
            arrayListOf(save(string.text), string.annotations?.let { LambdaDispatcher12(3)(scope, it) } ?: false)
        }
        5 -> SubscriptionBrandIdentityRepositoryImpl((p1 as Scope).get<SubscriptionApi>())
        6 -> invokeComposable(p1, p2) {
            Text(
                stringResource(R.string.subscription_download_dialog_message),
                style = LitresTextStyles.bodyM
            )
        }
        7 -> CheckPhoneAvailableUseCase((p1 as Scope).get<AuthRepository>())
        // Returns Unit and ignores both arguments.
        8 -> Unit
        9 -> invokeComposable(p1, p2) { DownloadAllQuotesButton({}) }
        // The start-time tracking module's definition of the tracker data provider.
        10 -> BookTimeTrackerDataProviderImpl((p1 as Scope).androidApplication())
        // Both dependencies come from the same scope, resolved in constructor order.
        11 -> NotifyTopUpCompleteUseCase((p1 as Scope).get<RefreshUserScenario>(), (p1 as Scope).get<PurchaseUiManager>())
        // Uses neither argument and builds a new binder on each call.
        12 -> SelveNixYearlyBlockBookCoverViewHolderBinder()
        // The type to resolve is inferred from the constructor's parameter type.
        13 -> SeekPrevChapterUseCase((p1 as Scope).get())
        // Each call creates a new paginator over the resolved repository.
        14 -> FollowsPersonsPaginatorImpl((p1 as Scope).get<FollowsRepository>())
        else -> (p1 as Scope).get<Retrofit>(named("default_retrofit")).create(CouponsApi::class.java)
    }

    // Runs composable content with the composer and change flags handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
