/*
 * Builds either one Koin-provided object or one preview composable body, chosen by the index fixed
 * when the dispatcher is constructed. For dependency definitions, the first argument is cast to a
 * Koin Scope, and the needed collaborators are resolved from it with get or androidApplication.
 * For composable bodies, the same two arguments are read as the Compose Composer and the
 * change-flag Int, then handed to invokeComposable. This lets callers treat both kinds of work as
 * a single two-argument function, at the cost of runtime casts that throw ClassCastException when
 * the arguments do not fit the chosen branch.
 */
package app.lambdas3

import app.di.typed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthCallbacksAggregator
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.brivito.ui.DiscountedBookUiModel
import ru.calvovel.android.features.brivito.ui.IntroductoryPeriodDurationUiModel
import ru.calvovel.android.features.brivito.ui.BriviToCallbacks
import ru.calvovel.android.features.brivito.ui.BriviToDataLayout
import ru.calvovel.android.features.brivito.ui.BriviToUiState
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.player.shared.data.PlayerServiceStarter
import ru.calvovel.android.playerx.di.playerXServiceDefinition
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.settings.task.UserAuthGetReaderSettingsTask
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentLayout
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiEventState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiState
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.FolderMapper
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTariffListTopBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreatorImpl
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalyticImpl

/**
 * Koin definitions (scope, parameters) and composable bodies (composer, change flags),
 * selected by [index].
 */
public class DefinitionDispatcher6(@JvmField public val index: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Definition branches return the constructed object. Composable branches return Unit, because
   * invokeComposable returns Unit. The index never changes after construction, so repeated calls
   * on one instance always take the same branch.
   */
  public override fun invoke(first: Any?, second: Any?): Any? = when (index) {
    // Index 0 ignores both arguments and creates a new instance on every call.
    0 -> UpdateReviewItemFieldsInListAction()
    1 -> {
      val scope = first as Scope
      // androidApplication() resolves the Application registered with Koin's Android extension.
      // Each get call throws if the scope has no definition for the requested type.
      PlayerServiceStarter(scope.androidApplication(),
          scope.get<CoroutineDispatcherProvider>(), scope.get<Logger>(),
          scope.get<SharedPlayerDependencyProvider>(), scope.get<FirebaseCrashlytics>())
    }

    // The loader only receives the Application, so every other input it uses must come from that
    // context.
    2 -> FontTypefaceLoader((first as Scope).androidApplication())
    3 -> LoadNewsUseCase((first as Scope).get<NewsRepository>())
    4 -> RefreshCurrentPageArtListFromCacheUseCase((first as Scope).get<ArtListPaginationFoundationRepository>())
    // Like index 0, this branch reads neither argument.
    5 -> FolderMapper()
    // The close icon takes its tint from the theme's contentGray5 colour and its accessibility
    // text from a string resource. The test tag string lets UI tests locate this icon by that
    // exact value, so renaming the tag breaks those lookups.
    6 -> invokeComposable(first, second) {
      Icon(
          imageVector = Icons.Filled.Close,
          tint = MaterialTheme.colorScheme.contentGray5,
          contentDescription = stringResource(R.string.toolbar_up_button_action_content_description),
          modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_CLOSE_ICON_TAG"),
      )
    }

    7 -> {
      val scope = first as Scope
      CoversUtils(scope.get<Logger>(), scope.androidApplication())
    }

    // This branch renders only the coupon promocode label. It uses the bodyL text style and the
    // theme's secondary content colour.
    8 -> invokeComposable(first, second) {
      Text(
          text = stringResource(R.string.redeem_coupon_promocode),
          style = LitresTextStyles.bodyL,
          color = MaterialTheme.colorScheme.contentSecondary,
      )
    }

    // The layout receives a fixed Data state built from the discounted-book and
    // introductory-period stubs. The two positional false flags are passed as they stand.
    9 -> invokeComposable(first, second) {
      // Each callback is wrapped in remember, so the same lambda instance is returned at this
      // position on every recomposition. The last callback accepts a Boolean and ignores it.
      BriviToDataLayout(
          BriviToUiState.Data(
              DiscountedBookUiModel.discountedBookUiModelStub,
              "399 \u20bd",
              false,
              false,
              IntroductoryPeriodDurationUiModel.introductoryPeriodDurationUiModelStub,
          ),
          BriviToCallbacks(
              // The R8 outlines b1(12)/m3_2(11)/hr(10)/o3_2(9) were the preview's no-op callbacks.
              remember { {} },
              remember { {} },
              remember { {} },
              remember { { _: Boolean -> } },
          ),
      )
    }

    10 -> invokeComposable(first, second) {
      // The event state, SnackbarHostState and FocusRequester are remembered. Without this, each
      // recomposition would create new ones, which would reset the event state to None and drop
      // any shown snackbar or focus link.
      WriteReplyForCommentLayout(
          WriteReplyForCommentUiState.WriteReplyForCommentData.writeReplyForCommentDataStub,
          remember { mutableStateOf<WriteReplyForCommentUiEventState>(WriteReplyForCommentUiEventState.None) },
          remember { SnackbarHostState() },
          remember { FocusRequester() },
          WriteReplyForCommentCallbacks.collectWriteReplyForCommentCallbacksForPreview(),
      )
    }

    11 -> {
      val scope = first as Scope
      // The aggregator is given the auth observer and a one-element list holding only the
      // reader-settings task.
      UserAuthCallbacksAggregator(scope.get<UserAuthObserver>(),
          listOf(scope.get<UserAuthGetReaderSettingsTask>()))
    }

    12 -> invokeComposable(first, second) {
      // The tariff list holds two plans: the plain stub, and a copy of it. copy keeps every field
      // of the stub except the four named ones. Those become the max subscription type, the ANNUAL
      // period, and 599.0 for both prices.
      LitresSubscriptionLandingTariffListTopBlock(
          LitresSubscriptionLandingTopItemUiState.TariffList(
              persistentListOf(
                  SubscriptionPlanUiModel.subscriptionPlanUiModelStub,
                  SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                      // This version's names (type/period/price/fullPrice); its model has no
                      // selection flag (the selection is SelectableDuration's isSelected).
                      subscriptionType = SubscriptionPlanUiType.subscriptionMaxStub,
                      subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                      periodPrice = 599.0F,
                      prolongPrice = 599.0F,
                  ),
              ),
              SubscriptionPlanPeriodUiType.generateUiModels(remember { { it: SubscriptionPlanPeriodUiType -> it == SubscriptionPlanPeriodUiType.ANNUAL } }).toPersistentList(),
              true,
          ),
      )
    }

    // The analytics implementation depends only on the resolved AnalyticWrapper.
    13 -> MyBooksAnalyticImpl((first as Scope).get<AnalyticWrapper>())
    // This is the only branch that reads the second argument as a Koin ParametersHolder. Building
    // is delegated to playerXServiceDefinition together with the scope.
    14 -> playerXServiceDefinition(first as Scope, second as ParametersHolder)
    else -> {
      // Every index not matched above, including negative values and values above 14, reaches this
      // branch and builds TilesActionsCreatorImpl.
      val scope = first as Scope
      // The five dependencies are resolved in constructor order. Each get throws if its type is
      // not defined in the scope.
      TilesActionsCreatorImpl(scope.get<ResourceProvider>(),
          scope.get<BookDownloadingStatus>(), scope.get<BookViewHolderStatus>(),
          scope.get<BookShelvesManager>(), scope.get<AppConfigurationProvider>())
    }
  }

  /** Runs [content] with the given composer and change flags. */
  @Suppress("UNCHECKED_CAST")
  private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
      (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
