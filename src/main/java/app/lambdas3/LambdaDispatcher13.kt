/*
 * Serves as one callable object that does one of many unrelated jobs, chosen by the integer kind
 * given at construction, with both arguments typed as Any? and cast inside the chosen branch. Some
 * branches build objects from a Koin Scope, and one turns a LineHeightStyle into a list for a
 * SaverScope. Others take a Composer and a changed bit mask and draw a fixed piece of UI through
 * callComposable. The rest do small jobs such as pushing a navigation screen or returning a retry
 * count or a tile key. No state is shared between calls apart from the kind field and what each
 * Composer remembers.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemAndRepliesInListAction
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.coupons.ui.layouts.InputCouponToRedeemBlock
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.managers.fixer.UrlSvgFixer
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.playerx.di.playerXServiceDefinition
import ru.calvovel.android.playerx.downloader.data.ReloadDataByErrorHolder
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontSelection
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewFontTypeface
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightnessEnabled
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapperImpl
import ru.calvovel.android.ui.fragments.ContentFragment

// Shared two-argument body: Koin definitions, a saver and composable contents, picked by kind.
class LambdaDispatcher13(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Each branch casts its arguments to the types it needs, so a call with the wrong argument
        // types for its kind throws ClassCastException before any work is done; kinds outside 0 to
        // 16 fall through to the else branch rather than failing.
        when (this.kind) {
            0 -> {
                // Both arguments are ignored, and every call builds a new instance.
                return  UpdateReviewItemAndRepliesInListAction()
            }
            1 -> {
                // The get call passes no qualifier and no parameters, so the Scope must hold a
                // plain definition for RemoteConfig; Koin throws if none is registered.
                val scope = arg0 as Scope
                return  NewsNotificationLabelEnabledUseCase(scope.get(RemoteConfig::class, null, null))
            }
            2 -> {
                // Resolution works as in kind 1, here for the repository the use case is built on.
                val scope = arg0 as Scope
                return  SubscribeBooksArtListUseCase(scope.get(ArtListPaginationFoundationRepository::class, null, null))
            }
            3 -> {
                val scope = arg0 as SaverScope
                val style = arg1 as LineHeightStyle
                // The list order alignment, trim, mode is the order a matching restorer must read
                // back; swapping entries would restore the wrong field.
                // The library's LineHeightStyle saver (whose save lambda this is) writes exactly that list,
                // each part as its own saver saves it: the alignment's topRatio float (private in ui-text;
                // read through its unbox-impl), then the trim's and the mode's Int (the hash of an
                // Int-backed inline class is its underlying value).
                return arrayListOf(
                    LineHeightStyle.Alignment::class.java.getMethod("unbox-impl").invoke(style.alignment) as Float,
                    style.trim.hashCode(),
                    style.mode.hashCode()
                )
            }
            4 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // Only the low two bits of changed are checked: for example changed = 2 gives (2
                // and 3) = 2, so false is passed and the composer may skip, while changed = 3 or 0
                // passes true. The low bit is also passed on as the second argument of
                // shouldExecute.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The start and end trace calls bracket the body only while tracing is
                        // active, and each start must be matched by the traceEventEnd below, or
                        // the trace nesting breaks.
                        traceEventStart(-1322962128, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons${'$'}ReaderSettingsCompactScreenKt.lambda$-1322962128.<anonymous> (ReaderSettingsCompactScreen.kt:320)")
                    }
                    callComposable(composer, 0) {
                    // Every setting comes from a preview helper, so this body draws the compact
                    // screen with sample values and not with live reader state.
                    val brightness = previewBrightness()
                    val systemBrightnessEnabled = previewSystemBrightnessEnabled()
                    val theme = previewTheme()
                    val typography = previewTypography()
                    val pageTurn = previewPageTurn()
                    val fontSelection = previewFontSelection()
                    val fontTypeface = previewFontTypeface()
                    // The background is applied before the padding, so the surface colour also
                    // fills the 12 dp padded border; it is read from the LocalLitresReaderColors
                    // composition local at composition time.
                    val modifier = Modifier.background(composer.consume(LocalLitresReaderColors).surface).padding(Dp(12f))
                    // The Composer matches remembered slots by position, so the four callback
                    // lookups must keep this order on every composition. On the first pass each
                    // slot is Composer.Empty and gets a new no-op lambda; later passes reuse that
                    // same instance, so the screen receives the same callback objects each time.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = { _: Any? -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    var onFirstClick = composer.rememberedValue()
                    if (onFirstClick === Composer.Empty) {
                        onFirstClick = {}
                        composer.updateRememberedValue(onFirstClick)
                    }
                    var onSecondClick = composer.rememberedValue()
                    if (onSecondClick === Composer.Empty) {
                        onSecondClick = {}
                        composer.updateRememberedValue(onSecondClick)
                    }
                    var onCloseClick = composer.rememberedValue()
                    if (onCloseClick === Composer.Empty) {
                        onCloseClick = {}
                        composer.updateRememberedValue(onCloseClick)
                    }
                    // The false argument between fontTypeface and the modifier is passed as a
                    // fixed value; all four callbacks do nothing when called.
                    ReaderSettingsCompactScreen(brightness, systemBrightnessEnabled, theme, typography, pageTurn, fontSelection, fontTypeface, false, modifier, onValueChange as Function1<Any?, Unit>, onFirstClick as Function0<Unit>, onSecondClick as Function0<Unit>, onCloseClick as Function0<Unit>)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    // When the composer reports nothing to redo, the whole group is skipped and
                    // the UI drawn last time is kept.
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            5 -> {
                // Returns the BookShelvesManager object itself, whatever the arguments are.
                return  BookShelvesManager
            }
            6 -> {
                val navigation = arg0 as BaseNavigation
                val context = arg1 as Context
                // The same title string is used twice below: once inside the fragment arguments
                // and once as the title passed to the placeholder.
                val title = context.getString(ru.calvovel.android.audio.R.string.subscription_manage)
                // The subscription management host is not pushed directly but wrapped in
                // FullScreenPlaceholderFragment, given its class, its arguments, a back icon and
                // the title.
                navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(LitresSubscriptionManagementHostFragment::class.java, ContentFragment.getArguments(title), ru.calvovel.android.audio.R.drawable.ic_ab_back, title, null))
                return  Unit
            }
            7 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // The skip check and tracing follow the same pattern as kind 4.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1978476862, changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.ComposableSingletons${'$'}PurchaseCheckoutScreenKt.lambda$-1978476862.<anonymous> (PurchaseCheckoutScreen.kt:108)")
                    }
                    callComposable(composer, 0) {
                    val title = stringResource(ru.calvovel.android.strings.R.string.purchase_screen_title)
                    val bodyL: TextStyle = LitresTextStyles.bodyL
                    // Draws the purchase screen title in the bodyL style, with its weight set to
                    // Medium.
                    Text(title, fontWeight = FontWeight.Medium, style = bodyL)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            8 -> {
                val scope = arg0 as Scope
                // Builds the fixer from the dark theme manager found in the Scope, with no
                // qualifier and no parameters.
                return  UrlSvgFixer(scope.get(LTDarkThemeManager::class, null, null))
            }
            9 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-327809015, changed, -1, "ru.calvovel.android.feature.pdfreader.ui.ComposableSingletons${'$'}PdfReaderTopAppBarKt.lambda$-327809015.<anonymous> (PdfReaderTopAppBar.kt:95)")
                    }
                    // Draws a back arrow with no content description, tinted with the theme's gray
                    // 3 content colour.
                    callComposable(composer, 0) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, Modifier, MaterialTheme.colorScheme.getContentGray3()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            10 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1997603309, changed, -1, "ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons${'$'}InputCouponToRedeemBlockKt.lambda$1997603309.<anonymous> (InputCouponToRedeemBlock.kt:105)")
                    }
                    // Kept in remembered state with an empty start value, so the text the block
                    // writes into it survives recomposition. This lookup and the next one run
                    // outside callComposable and must stay in this order for the slots to match.
                    var couponInput = composer.rememberedValue()
                    if (couponInput === Composer.Empty) {
                        couponInput = mutableStateOf("")
                        composer.updateRememberedValue(couponInput)
                    }
                    var onDoneClicked = composer.rememberedValue()
                    if (onDoneClicked === Composer.Empty) {
                        // A no-op for the done action that stays the same instance across
                        // recompositions.
                        onDoneClicked = { _: Any? -> }
                        composer.updateRememberedValue(onDoneClicked)
                    }
                    callComposable(composer, 0) { InputCouponToRedeemBlock(couponInput as MutableState<String>, onDoneClicked as Function1<Any?, Unit>) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            11 -> {
                // The second argument is cast as a nullable Int, so null is passed on to
                // nextRetryCount as it is and does not throw.
                return  ReloadDataByErrorHolder.nextRetryCount(arg0 as String, arg1 as Int?)
            }
            12 -> {
                // Both arguments are only type-checked: a wrong type throws, and otherwise the
                // branch does nothing and returns Unit.
                arg0 as Long
                arg1 as String
                return  Unit
            }
            13 -> {
                // The Int argument is checked but not used, so the result depends only on the
                // item: two items with the same hubId give the same value whatever their
                // positions.
                arg0 as Int
                val item = arg1 as ArtSliderTileItem
                return  item.hubId
            }
            14 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1295145661, changed, -1, "ru.calvovel.android.year.review.ui.views.ComposableSingletons${'$'}CloseIconKt.lambda$-1295145661.<anonymous> (CloseIcon.kt:26)")
                    }
                    // Unlike the back arrow in kind 9, this icon carries the fixed description
                    // "Close" and is tinted with the on-accent content colour.
                    callComposable(composer, 0) { Icon(Icons.Filled.Close, "Close", Modifier, MaterialTheme.colorScheme.getContentOnAccent()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            15 -> {
                // Both arguments are passed unchanged to playerXServiceDefinition, which decides
                // what is built from the Scope and the parameters.
                return  playerXServiceDefinition(arg0 as Scope, arg1 as ParametersHolder)
            }
            16 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1768777138, changed, -1, "ru.calvovel.android.customdebug.urlencoder.ComposableSingletons${'$'}UrlDecoderScreenKt.lambda$1768777138.<anonymous> (UrlDecoderScreen.kt:64)")
                    }
                    // Shows a single text label read from the urlencoder module's string
                    // resources.
                    callComposable(composer, 0) { Text(stringResource(ru.calvovel.android.customdebug.urlencoder.R.string.url_decoder_links)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            else -> {
                // This branch also serves every kind not listed above; whatever the arguments, it
                // returns a new CollectionInfoMapperImpl.
                val tilesModule: Module = featureTilesModule
                return  CollectionInfoMapperImpl()
            }
        }
    }
}
