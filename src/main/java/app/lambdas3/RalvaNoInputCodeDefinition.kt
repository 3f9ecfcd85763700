/*
 * Dispatches on a fixed integer id to run one of many unrelated small bodies. These are Koin
 * definitions that build objects from a Scope, composable content drawn with a supplied Composer,
 * and plain two-argument functions such as an equality check or a field selector. Each call casts
 * its untyped arguments to whatever its branch expects, so passing the wrong types for an id
 * throws ClassCastException. Any id not matched by a numbered branch builds an API client from a
 * qualified Retrofit instance.
 */
package app.lambdas3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import ru.calvovel.android.checkout.parts.payments.mobile.saveStateHandler
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterErrorLayout
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.di.createFallbackMediaItems
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerControlsViewKt
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.stories.domain.StoryPreloadUtil
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenPromoArtInfoUseCase

/**
 * The id picks the branch on every invoke, so one instance always runs the same body and can be
 * called repeatedly.
 */
public class RalvaNoInputCodeDefinition(
  @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * Most Scope branches read only p1; branch 22 also reads p2 as a ParametersHolder, while
   * branches 4 and 18 read only p2.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (this.id) {
      0 -> {
          // Dependencies are resolved with a null qualifier and null parameters, so each one is
          // the unqualified binding of its type.
          val p1 = p1 as Scope
          ru.calvovel.android.bookcard.domain.creator.QuotesCreator(p1.get(ru.calvovel.android.resourceprovider.ResourceProvider::class,
              null, null))
      }
      1 -> {
          val p1 = p1 as Scope
          // The branch returns the DAO taken from the resolved database, not the database itself.
          p1.get<ru.calvovel.android.core.db.room.AppRoomDatabase>(ru.calvovel.android.core.db.room.AppRoomDatabase::class,null,
              null).downloadedBookDao()
      }
      // Composable lambdas are compiled to (Composer, Int) functions, so they are run with the given composer.
      2 -> (@Composable {
          Column(Modifier.fillMaxSize()) {
              // remember keeps one no-op lambda across recompositions, so the callback passed to
              // the error layout keeps the same identity.
              ChooseChapterErrorLayout(CommonErrorStateType.DataLoadError, remember { {} })
          }
      } as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      3 -> {
          val p1 = p1 as Scope
          // Dispatchers.IO is passed in directly rather than resolved from the scope.
          ru.calvovel.android.genres.domain.tags.RequestPopularTagsByGenreIdUseCase(p1.get(ru.calvovel.android.genres.domain.tags.TagRepository::class,
              null, null), kotlinx.coroutines.Dispatchers.IO)
      }
      4 -> {
          // p1 is ignored and the numeric weight is returned, for example 700 for FontWeight.Bold.
          val p2 = p2 as FontWeight
          p2.weight
      }
      5 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.ralvano.presentation.RalvaNoInputCodeViewModel(p1.get(ru.calvovel.android.ralvano.AttachUserPhoneStateHandler::class,
              null, null),
              p1.get(ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase::class,
                  null, null),
              p1.get(ru.calvovel.android.commons.di.CustomTabsOpen::class, null, null))
      }
      6 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase(p1.get(ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository::class,
              null, null))
      }
      7 -> {
          val p1 = p1 as Scope
          OpenPromoArtInfoUseCase(p1.get(ru.calvovel.android.core.navigator.AppNavigator::class,
              null, null),
              p1.get(ru.calvovel.android.core.di.app.AppConfigurationProvider::class, null, null))
      }
      8 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase(p1.get(ru.calvovel.android.account.domain.user.UserDbRepository::class,
              null, null))
      }
      // No dependencies are needed, so neither argument is read or cast and any values may be
      // passed.
      9 -> ru.calvovel.android.book.options.domain.IsBookAvailableForExportUseCase()
      10 -> (@Composable {
          ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel.Snackbar.mock().View()
      } as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      11 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase(p1.get(ru.calvovel.android.authorization.domain.AuthRepository::class,
              null, null))
      }
      12 -> {
          val p1 = p1 as Scope
          // The state handler scope is resolved under this qualifier and kept in p1x because the
          // same instance goes both to the handler constructor and to saveStateHandler.
          val qualifier = named("MOBILE_PAYMENT_STATE_HANDLER_SCOPE")
          val p1x: ru.calvovel.tea.StateHandlerScope = p1.get(ru.calvovel.tea.StateHandlerScope::class,qualifier,
              null)
          // The value returned is the result of saveStateHandler applied to the new handler, not
          // the bare handler.
          ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandlerImpl(p1.get(ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePhoneEffectHandler::class,
              null, null),p1.get(ru.calvovel.tea.StateHandlerLogger::class, null, null),p1x,
              p1.get(ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentReducer::class,
                  null, null)).saveStateHandler(p1x,p1.get(ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository::class,
              null, null))
      }
      13 -> (@Composable {
          // The text is a fixed literal styled with the bodyM text style.
          Text("Litres text field placeholder",
              style = ru.calvovel.android.design.compose.typography.LitresTextStyles.bodyM)
      } as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      14 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.account.data.UserDbRepositoryImpl(p1.get(ru.calvovel.android.logger.Logger::class, null, null),
              p1.get(ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository::class, null, null),
              p1.get(ru.calvovel.android.account.UserAccountScope::class, null, null),
              p1.get(com.google.firebase.crashlytics.FirebaseCrashlytics::class, null, null),
              p1.get(ru.calvovel.android.core.db.room.profile.ProfileDao::class, null, null))
      }
      // Two positions count as equal when both index and bookId match, and any other fields are
      // ignored. For example, index 3 with bookId 10 on both sides gives true even if other
      // properties differ.
      15 -> (p1 as ContentPosition).let { old -> val new = p2 as ContentPosition; old.index == new.index && old.bookId == new.bookId }
      16 -> (@Composable {
          ru.calvovel.android.playerx.ui.player.compose.PlayerDriverModeLayoutPreview()
      } as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      // Both arguments are forwarded unchanged, and whatever onPlayPauseClick returns becomes the
      // result.
      17 -> ComposableSingletonsPlayerControlsViewKt.onPlayPauseClick(p1 as PlayPauseState, p2 as PlayerClickSource)
      // p1 is ignored, and the result is the hubId of the tile passed as p2.
      18 -> (p2 as ArtSliderTileItem).hubId
      19 -> {
          val p1 = p1 as Scope
          // The Application registered with Koin is passed in, not a value obtained through get.
          StoryPreloadUtil(p1.androidApplication())
      }
      20 -> {
          val p1 = p1 as Scope
          ru.calvovel.android.quotes.data.QuotesRepositoryImpl(p1.get(ru.calvovel.android.network.foundation.api.QuotesApi::class,
              null, null))
      }
      21 -> ru.calvovel.android.belverex.BuyByBalanceMiddleware()
      // The scope and the caller's parameters are both forwarded, so createFallbackMediaItems
      // decides what to build from them.
      22 -> createFallbackMediaItems(p1 as Scope, (p2 as ParametersHolder))
      23 -> (@Composable {
          // The logo is drawn without scaling, centred in a 102 dp square with a white background
          // whose corners are rounded to 27 dp.
          Image(androidx.compose.ui.res.painterResource(ru.calvovel.android.design.R.drawable.ic_logo),
              null,
              Modifier.size(102.dp).background(Color.White, RoundedCornerShape(27.dp)),
              contentScale = androidx.compose.ui.layout.ContentScale.None)
      } as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      else -> {
          // Every id not listed above reaches this branch, including negative ids and any id above
          // 23.
          val p1 = p1 as Scope
          val retrofit: retrofit2.Retrofit =
              p1.get(retrofit2.Retrofit::class,
                  named("default_retrofit"),null)
          retrofit.create(ru.calvovel.android.network.foundation.api.OnboardingApi::class.java)
      }
  }
}
