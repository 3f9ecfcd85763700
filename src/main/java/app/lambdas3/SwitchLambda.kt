/*
 * Packs many two-argument callbacks into one Function2 type, and the caseIndex given at
 * construction picks which body invoke runs. The bodies fall into a few groups: Koin definitions
 * that take a Scope and a ParametersHolder and build view models, use cases, factories, a Room DAO
 * or a Retrofit API; Compose content lambdas that take a Composer and a changed bitmask and either
 * emit UI or skip; a saver for CarouselPagerState; and small event handlers. Cases share no state
 * with each other, and nothing carries between calls except what a Composer remembers. Each case
 * casts its untyped arguments, so a caller passing other types gets a ClassCastException.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.di.callComposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.domain.usecase.GetAllSubscriptionsUseCase
import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookView
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodeItemsCreator
import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesViewModel
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.domain.SaveBookIdForPrefPostponeUseCase
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem
import ru.calvovel.android.network.foundation.api.NotificationSubscriptionsApi
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.common.domain.usecase.AddBookInProgressUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.DownloadAllQuotesButton
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIcon
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.SelveNixYearlyBlockBookCoverFactory
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingLoadingLayout
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * caseIndex is fixed for the life of an instance; values 0 through 18 select their own case, and
 * every other value, negative ones included, falls to the Retrofit branch at the end.
 */
class SwitchLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns a built object, a saved list, a Pair or Unit depending on the case; the result is
     * typed Any?, so callers must cast it back to what that case produces.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope: Scope = arg0 as Scope
                val holder: ParametersHolder = arg1 as ParametersHolder
                // The hub id must be the first definition parameter and must be a Long; Koin's
                // elementAt throws if index 0 is absent or holds another type.
                val audioSerialHubId: Long = holder.elementAt<Long>(0, Long::class)
                // Every other dependency comes from the scope by type with no qualifier, so each
                // must have a default definition or Koin throws; a new view model is built on each
                // invocation.
                return AudioSerialEpisodesViewModel(audioSerialHubId, scope.get<AppNavigator>(AppNavigator::class, null, null), scope.get<AuthProvider>(AuthProvider::class, null, null), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<GetAudioSerialEpisodesUseCase>(GetAudioSerialEpisodesUseCase::class, null, null), scope.get<AudioSerialEpisodeItemsCreator>(AudioSerialEpisodeItemsCreator::class, null, null), scope.get<PurchaseNotifyDelegatesWrapper>(PurchaseNotifyDelegatesWrapper::class, null, null), scope.get<GetDetailedCardBookInfoUseCase>(GetDetailedCardBookInfoUseCase::class, null, null), scope.get<IsSolnoVioScreenEnabledUseCase>(IsSolnoVioScreenEnabledUseCase::class, null, null))
            }

            1 -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                // The parameters are not read; the DAO is taken from whatever AppRoomDatabase
                // instance the scope resolves.
                return scope.get<AppRoomDatabase>(AppRoomDatabase::class, null, null).audioSerialAutoBookmarkDao()
            }

            2 -> {
                val scope: SaverScope = arg0 as SaverScope
                val state: CarouselPagerState = arg1 as CarouselPagerState
                // Saves the pager position as a three-element list by position: page, fraction,
                // page count. The fraction is clamped to the range -0.5 to 0.5, so a saved 0.7
                // becomes 0.5 and -0.9 becomes -0.5, while 0.2 is kept as is.
                return listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCountState.value)
            }

            3 -> {
                // The sleep timer preview's playback-speed callback does nothing
                val offset: Float = arg0 as Float
                // Neither argument is used; the cast still runs, so a non-Boolean second argument
                // throws before Unit is returned.
                val success: Boolean = arg1 as Boolean
                return Unit
            }

            4 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                // The content runs unless the low two bits of changed equal 2 and the composer
                // agrees to skip. For example, changed = 2 gives 2 and 3 = 2, so the first
                // argument is false; changed = 1 gives 1 and 3 = 1, so it is true and the content
                // always runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace events are written only while a trace is recording, and every
                        // start here is paired with the traceEventEnd below.
                        traceEventStart(829865541, changed, -1, "ru.calvovel.android.features.coupons.ui.components.ComposableSingletons\$RedeemedBookGiftItemKt.lambda\$829865541.<anonymous> (RedeemedBookGiftItem.kt:166)")
                    }
                    // Composer.Empty means this slot has no remembered value yet, so the empty
                    // lambda is created once and the same instance is passed on every later
                    // recomposition instead of a new one each time.
                    var remembered: Any? = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = {}
                        composer.updateRememberedValue(remembered)
                    }
                    // The item gets the literal values 7 and true together with the remembered
                    // no-op callback.
                    callComposable(composer, 0) { RedeemedBookGiftItem(7, true, remembered as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On skip, the composer keeps what this group emitted last time rather than
                    // running the content again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                // Parameters are ignored; a new use case wraps the resolved repository on each
                // call.
                return GetAllSubscriptionsUseCase(scope.get<OperatorSubscriptionsRepository>(OperatorSubscriptionsRepository::class, null, null))
            }

            6 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1266218228, changed, -1, "ru.calvovel.android.dravazo.presentation.compose.ComposableSingletons\$DravaZoListLayoutKt.lambda\$1266218228.<anonymous> (DravaZoListLayout.kt:139)")
                    }
                    callComposable(composer, 0) {
                    // The title comes from the shared strings resources, so it follows the current
                    // locale configuration.
                    val text: String = stringResource(ru.calvovel.android.strings.R.string.art_offer_list_title_new)
                    Text(text, fontWeight = FontWeight.Medium, style = LitresTextStyles.bodyL)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-252280891, changed, -1, "ru.calvovel.android.authorslist.ui.ComposableSingletons\$AuthorsListLayoutKt.lambda\$-252280891.<anonymous> (AuthorsListLayout.kt:33)")
                    }
                    callComposable(composer, 0) {
                    val text: String = stringResource(ru.calvovel.android.strings.R.string.follows_authors)
                    val title2: TextStyle = LitresTextStyles.title2
                    // The color is read from the MaterialTheme color scheme, so it follows
                    // whatever theme wraps this content.
                    val textColor: Color = MaterialTheme.colorScheme.contentPrimary
                    Text(text, color = textColor, style = title2)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1984292501, changed, -1, "ru.calvovel.android.book.promotion.presentation.compose.ComposableSingletons\$PromoNextBookViewKt.lambda\$-1984292501.<anonymous> (PromoNextBookView.kt:195)")
                    }
                    val companion: Modifier = Modifier
                    callComposable(composer, 0) {
                    Column(companion, Arrangement.Top, Alignment.Start) {
                    val instance: ColumnScope = this
                    instance.LitresSpacer(8.dp)
                    val promotion: PromotionTypeDomain = PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT
                    // Five days ahead of now, which is 432,000,000 ms; it is computed again on
                    // each run, so the model differs between recompositions.
                    val expirationDate: Long = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5L)
                    val model: PromoNextBookUiModel = PromoNextBookUiModel(promotion, expirationDate, false, 10)
                    // First remember slot of this column; it holds the callback for the first
                    // promo view.
                    var remembered: Any? = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = {}
                        composer.updateRememberedValue(remembered)
                    }
                    // The locale is fixed to Russian here rather than taken from the device.
                    PromoNextBookView(model, true, remembered as () -> Unit, Locale("ru"))
                    instance.LitresSpacer(8.dp)
                    // Two hours ahead of now, 7,200,000 ms, which gives the second view a much
                    // nearer expiration than the first.
                    val expirationDate1: Long = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2L)
                    val model1: PromoNextBookUiModel = PromoNextBookUiModel(promotion, expirationDate1, true, 10)
                    // A second rememberedValue call reads the next slot, so this callback is
                    // stored apart from the first one; changing the order of these calls would
                    // swap which slot each reads.
                    var remembered1: Any? = composer.rememberedValue()
                    if (remembered1 == Composer.Empty) {
                        // The preview's click does nothing
                        remembered1 = {}
                        composer.updateRememberedValue(remembered1)
                    }
                    PromoNextBookView(model1, true, remembered1 as () -> Unit, Locale("ru"))
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                return SaveBookIdForPrefPostponeUseCase(scope.get<PostponeBookPreferencesRepository>(PostponeBookPreferencesRepository::class, null, null))
            }

            10 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1894730858, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons\$DownloadAllQuotesButtonKt.lambda\$-1894730858.<anonymous> (DownloadAllQuotesButton.kt:88)")
                    }
                    var remembered: Any? = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = {}
                        composer.updateRememberedValue(remembered)
                    }
                    // The button gets the remembered no-op lambda, so clicks do nothing and the
                    // lambda instance stays the same across recompositions.
                    callComposable(composer, 0) { DownloadAllQuotesButton(remembered as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1069939524, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$LabeledSliderKt.lambda\$1069939524.<anonymous> (LabeledSlider.kt:155)")
                    }
                    // The brightness vector is drawn at 24 dp, with 4 dp of padding on every side
                    // from the modifier.
                    callComposable(composer, 0) { SlotIcon(ImageVector.vectorResource(ru.calvovel.android.audio.R.drawable.ic_reader_settings_brightness), 24.dp, Modifier.padding(4.dp)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val change: PointerInputChange = arg0 as PointerInputChange
                val dragAmount: Float = arg1 as Float
                // Marking the change consumed lets other pointer handlers that check consumption
                // ignore this drag; dragAmount itself is not used.
                change.consume()
                return Unit
            }

            13 -> {
                val composer: Composer = arg0 as Composer
                val changed: Int = arg1 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1007950960, changed, -1, "ru.calvovel.android.subscription.ui.compose.ComposableSingletons\$LitresSubscriptionLandingLoadingLayoutKt.lambda\$-1007950960.<anonymous> (LitresSubscriptionLandingLoadingLayout.kt:129)")
                    }
                    callComposable(composer, 0) { LitresSubscriptionLandingLoadingLayout() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val index: Int = arg0 as Int
                val item: WebtoonItem = arg1 as WebtoonItem
                // The pair is ordered image first and index second, the reverse of the argument
                // order; index 3 with an item gives Pair(item.image, 3).
                return item.image to index
            }

            15 -> {
                val scope: Scope = arg0 as Scope
                val holder: ParametersHolder = arg1 as ParametersHolder
                // get() infers the type it resolves from the use case's constructor parameter, and
                // the parameters holder is unused.
                return scope.run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingPlayResultUseCase(get()) }
            }

            16 -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                // The dispatcher provider is passed by name while the first two arguments are
                // positional.
                return NotifyPurchaseStartScenario(scope.get<AddBookInProgressUseCase>(AddBookInProgressUseCase::class, null, null), scope.get<PurchaseNotifyDelegatesWrapper>(PurchaseNotifyDelegatesWrapper::class, null, null), coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null))
            }

            17 -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                // A new factory is built per call from the scope's ImageManager and
                // SelveNixNavigator.
                return SelveNixYearlyBlockBookCoverFactory(scope.get<ImageManager>(ImageManager::class, null, null), scope.get<SelveNixNavigator>(SelveNixNavigator::class, null, null))
            }

            18 -> {
                val scope: Scope = arg0 as Scope
                val holder: ParametersHolder = arg1 as ParametersHolder
                // Like case 15, get() resolves the single constructor argument by the type the
                // constructor expects.
                return scope.run { ru.calvovel.android.player.shared.domain.usecase.SeekNextChapterUseCase(get()) }
            }

            else -> {
                val scope: Scope = arg0 as Scope
                val it: ParametersHolder = arg1 as ParametersHolder
                // The Retrofit instance is looked up under this string qualifier, so it must be
                // registered with exactly this name or resolution fails.
                val qualifier: StringQualifier = StringQualifier("default_retrofit")
                // Retrofit's create returns a proxy implementing the interface, and a new proxy is
                // made on every call to this branch.
                val api: NotificationSubscriptionsApi = scope.get<Retrofit>(Retrofit::class, qualifier, null).create(NotificationSubscriptionsApi::class.java)
                return api
            }
        }
    }
}
