// Reaches kotlinx.coroutines' internal ReceiveChannel.cancelConsumed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.customdebug.pushgeneration.navigation.pushGenerationNavGraph
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import rx.Observable
import rx.Subscription

/**
 * Type-erased single-argument function whose behaviour is picked by caseId, with captured holding
 * the one value each case closes over. Each branch casts captured and p1 to the types it expects,
 * so a mismatch fails with ClassCastException. Any caseId outside 0 to 11 falls into the last
 * branch.
 */
class CaseDispatchFunction(
    val captured: Any?,
    val caseId: Int
  ) : (Any?) -> Any? {

  /**
   * Builds the case-9 instance with the page-change message as the captured value, so invoking it
   * reduces that message over a PdfReaderState.Content passed as p1.
   */
  constructor(message: PdfReaderMsg.CurrentPageChanged, reducer: PdfReaderReducer) : this(message, 9)

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?): Any? = when (caseId) {
    // Returns the line index of item p1 as computed by the span layout provider.
    0 -> (captured as LazyGridSpanLayoutProvider).getLineIndexOfItem(p1 as Int)
    1 -> {
      (captured as SelectionManager).isInTouchMode = p1 as Boolean
      Unit
    }
    2 -> {
      (p1 as GraphicsLayerScope).alpha = (captured as SearchBarState).progress
      Unit
    }

    3 -> {
      val holder = captured as BookViewHolder
      // A null content, book info or promo data falls through to an empty promo marking instead of
      // failing, and hubId may likewise be null.
      val promoData = (holder.content as ArtContent?)
          ?.bookInfo
          ?.castToMiniBookDomain()
          ?.promoData
      val promoMarking = promoData?.promoMarking ?: ""
      UserEvent.OpenPromoArtInfo(
          promoMarking,
          (holder.content as ArtContent?)?.hubId
      )
    }
    4 -> {
      val channels = captured as Array<ReceiveChannel<*>>
      var exception: Throwable? = null
      // Every channel is cancelled even if an earlier one throws. The first failure is kept, later
      // ones are attached to it as suppressed, and it is rethrown only after the loop, so no
      // channel is skipped.
      for (element in channels) {
          try {
              element.cancelConsumed(p1 as Throwable?)
          } catch (throwable: Throwable) {
              if (exception == null) {
                  exception = throwable
              } else {
                  exception.addSuppressed(throwable)
              }
          }
      }
      if (exception != null)
          throw exception
      Unit
    }

    5 -> {
      val partnerHelper = captured as PartnerHelper
      // Any code other than 404 schedules a retry, while 404 clears the three stored partner
      // preference keys instead.
      if ((p1 as Int) != 404) {
          // Повторная попытка через 15 минут, если она ещё не запланирована
          val subscription: Subscription? = partnerHelper.subscription
          // A retry is scheduled only when none is pending, so repeated failures do not stack
          // timers. The new Subscription is stored so the next failure sees it until it completes
          // or is unsubscribed.
          if (subscription == null || subscription.isUnsubscribed) {
              partnerHelper.subscription = Observable.just<Any?>(null)
                  .delay(15L, TimeUnit.MINUTES)
                  .subscribe { _ -> partnerHelper.sendPartnerIdIfNeeded() }
          }
      } else {
          LTPreferences.getInstance().remove("ru.calvovel.android.partners.ref")
          LTPreferences.getInstance().remove("ru.calvovel.android.partners.ref.pin")
          LTPreferences.getInstance().remove("ru.calvovel.android.partners.ref.setup")
      }
      // Unlike the other side-effect cases, this one returns null rather than Unit.
      null
    }

    6 -> {
      (p1 as EntryProviderScope<NavKey>).pushGenerationNavGraph(captured as ComposeFeatureNavigator)
      Unit
    }

    7 -> {
      val search = captured as AnimationSearch.AnimateContentSizeSearch
      val element = p1 as Modifier.Element
      var found = false
      // Matches on the exact runtime class name, so subclasses and other elements are ignored.
      // Returns true only for a match, which is also appended to the search's animations.
      if (element.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
          search.animations.add(element)
          found = true
      }
      found
    }
    8 -> {
      val section = captured as SectionUiModel.PaymentMethods
      val paymentMethods: List<PaymentMethodUiModel> = section.paymentMethods
      (p1 as LazyListScope).items(
          paymentMethods.size,
          null,
          // itemsIndexed's default content type (none); each item is the payment method's View, selected when it is the
          // section's selected method (as SectionUiModelView's View(PaymentMethods)).
          { _: Int -> null },
          { index: Int ->
              val method = paymentMethods[index]
              View(model = method, isSelected = method == section.selectedPaymentMethod, onClick = section.onPaymentMethodSelected)
          }
      )
      Unit
    }
    9 -> {
      val message = captured as PdfReaderMsg.CurrentPageChanged
      val content = p1 as PdfReaderState.Content

      // Определяем целевую страницу
      val targetPage = message.currentPage.takeIf { it < content.totalPages } ?: (content.totalPages - 1)

      // Крайние страницы буфера при переходе на соседнюю страницу
      val lowerEdge = if (message.currentPage > content.currentPage) content.currentPage - 5 else -1
      // Only the edge of the old buffer that leaves the window is reset: with the current page at
      // 10, moving to 11 resets page 5 and moving to 9 resets page 15.
      val upperEdge = if (message.currentPage < content.currentPage) content.currentPage + 5 else Int.MAX_VALUE

      // Обновляем состояние страниц
      val updatedStateOfPages = content.pdfPages.toMutableMap()
      // A jump of more than one page resets every page of the old eleven-page window that the new
      // window does not cover. From 10 to 20, old 5..15 minus new 15..25 leaves 5..14 set to None,
      // and negative pages are dropped. A move of zero pages resets nothing, because both edges
      // keep their sentinel values.
      if (abs(content.currentPage - message.currentPage) > 1) {
          // Определяем, какие страницы находятся в буфере
          val bufferRange = IntRange(content.currentPage - 5, content.currentPage + 5)
          val nextBufferRange = IntRange(message.currentPage - 5, message.currentPage + 5)

          // Определяем, какие страницы нужно выгрузить из буфера
          val pagesToUnload = (bufferRange - nextBufferRange)
              .filter { it >= 0 }
          for (page in pagesToUnload) {
              updatedStateOfPages.put(page, PdfPageState.None)
          }
      } else {
          if (lowerEdge >= 0) {
              updatedStateOfPages.put(lowerEdge, PdfPageState.None)
          }
          // The upper edge is written only when it names an existing page, and the Int.MAX_VALUE
          // sentinel never passes this check.
          if (upperEdge < content.pdfPages.size) {
              updatedStateOfPages.put(upperEdge, PdfPageState.None)
          }
      }

      val newState = content.copy(
          currentPage = targetPage,
          pdfPages = updatedStateOfPages
      )

      // The bookmark is built from the new state, so it records the clamped page. It is emitted
      // only when the message is not the initial page. The returned set always holds the load
      // effect, which asks to load the current page only when its entry in the new map is None.
      val bookmark = PdfReaderEffect.UpdateLocalAutoBookmark(
          currentPage = newState.currentPage,
          bookId = newState.bookId,
          isMine = newState.bookData.isMine(),
          percent = newState.percent,
          title = newState.bookData.bookTitle,
          path = newState.bookData.pathToPdf
      )
      // Эффект обновления закладки нужен, только если это не начальная страница
      val autoBookmark = if (!message.initialPage) bookmark else null

      // Собираем эффекты
      newState to setOfNotNull<PdfReaderEffect>(
          // Эффект для загрузки данных текущей страницы
          PdfReaderEffect.CurrentAndBufferPageLoadData(
              bookId = newState.bookId,
              currentPage = targetPage,
              document = message.document,
              totalPages = newState.totalPages,
              bookTitle = newState.bookData.bookTitle,
              loadCurrent = newState.pdfPages[targetPage] == PdfPageState.None,
              listBufferPageForLoad = PdfReaderReducer.findPagesToLoad(targetPage, newState.pdfPages)
          ),
          autoBookmark
      )
    }

    10 -> {
      (captured as ProfileFragment).viewModel.onCloseBanner(p1 as ProfileBannerDomain)
      Unit
    }
    11 -> {
      (captured as BannerItemViewModel).sendBannerViewedEvent(p1 as BannerFromServerDomain)
      Unit
    }

    else -> {
      // Returns true only when some plan has the given period type and a discount above zero,
      // where a null discount counts as 0. An element that is not a SubscriptionPlanUiModel throws
      // on the cast.
      val plans = captured as java.util.ArrayList<*>
      val periodType = p1 as SubscriptionPlanPeriodUiType
      (plans.isNotEmpty() &&
      plans.any {
              (
                      (it as SubscriptionPlanUiModel).subscriptionPeriodType == periodType &&
                              (it.discount ?: 0) > 0
                      )
      } == true)
    }
  }
}
