/*
 * Either renders a book card's type-and-rating row or handles a banner click, chosen by kind. Kind
 * 0 collects a BookViewHolder's content and lays out the type indicator, a spacer and the rating
 * with its counter. It tags the ComposeView and the row with the card's hub id and type. Any other
 * kind treats the banner's transition link as a view intent. If an activity resolves it, the code
 * starts that activity with a banner source extra and logs the link. Otherwise a web URL opens in
 * a WebViewFragment pushed on the router, and anything else is ignored.
 */
package app.clicklisteners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.callComposable
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.LitresApp
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.BookTypeIndicator
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import ru.calvovel.android.ui.fragments.WebViewFragment

class RenderOrBannerLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = this.first as BookViewHolder
                val composeView = this.second as ComposeView
                val composer = arg1 as Composer
                val i = arg2 as Int
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            537034670,
                            i,
                            -1,
                            "ru.calvovel.android.tiles.viewholder.render.BookViewHolder.<anonymous>.<anonymous>.<anonymous> (BookViewHolder.kt:119)",
                        )
                    }
                    callComposable(composer, 0) {
                    val state = holder.contentState.collectAsStateWithLifecycle()
                    val card = state.value as ArtContent?
                    if (card == null) {
                        return@callComposable
                    }
                    // With hubId 7, the suffix starts with [id:7], followed by [type: and the
                    // string form of bookType.
                    val tagSuffix = "[id:${card.hubId}][type:${card.bookType}]"
                    composeView.tag = tagSuffix
                    val modifier = Modifier.testTag("BOOK_TYPE_AND_RATING_ROOT_TAG$tagSuffix")
                    val rowArrangement = Arrangement.Start
                    val spacingDp = 4.dp
                    Row(
                        modifier = modifier,
                        horizontalArrangement = rowArrangement,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                    BookTypeIndicator(
                        card.bookTypeUiModel,
                        BookFormatIndicatorType.Regular,
                    )
                    LitresSpacer(
                        spacingDp,
                    )
                    // A card without a rating shows an average of 0.0 and a count of 0 rather than
                    // hiding the indicator.
                    val ratingAverage = card.rating?.ratingAverage ?: 0.0f
                    val ratingCount = card.rating?.count ?: 0
                    BookRatingIndicator(
                        rating = ratingAverage,
                        ratingCount = ratingCount,
                        type = BookRatingViewType.WITH_COUNTER,
                        bookFormatIndicatorType = BookFormatIndicatorType.Regular,
                    )
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return Unit
                    }
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                // Any kind other than 0 expects a Banner and an AppNavigatorImpl as captured
                // values and a BaseNavigation as the first argument.
                val banner = this.first as Banner
                val navigator = this.second as AppNavigatorImpl
                val router = arg1 as BaseNavigation
                val context = arg2 as Context
                val uri = banner.transitionLink
                val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))
                val companion = LitresApp.Companion
                // Asks the application's package manager whether any activity can handle the link.
                // A non-null result means the deeplink path is taken.
                val isDeepLinkHandled = intent.resolveActivity(
                    companion.getInstance().packageManager
                ) != null
                if (!isDeepLinkHandled) {
                    // Only a string that the platform web URL pattern fully matches opens in a
                    // WebViewFragment. Any other unresolved link does nothing.
                    if (Patterns.WEB_URL.matcher(uri).matches()) {
                        val args = WebViewFragment.getArguments(uri)
                        val fragment = FullScreenPlaceholderFragment.newInstance(
                            WebViewFragment::class.java,
                            args,
                            ru.calvovel.android.audio.R.drawable.ic_ab_back,
                            "",
                        )
                        router.pushFragment(fragment)
                        return Unit
                    }
                    return Unit
                }
                // The extra records the banner id as the internal source for the opened screen.
                intent.putExtra("source_internal", SourceInternal.Banner(banner.id))
                // startActivity is called on the application instance rather than on an Activity,
                // and the platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                // from such a context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The navigator's injected dependency serves as the logger for the opened link.
                val logger = navigator.injectedDependency
                logger.i("Open deeplink: $uri")
                companion.getInstance().startActivity(intent)
                return Unit
            }
        }
    }
}
