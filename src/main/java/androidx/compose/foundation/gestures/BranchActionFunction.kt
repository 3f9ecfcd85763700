/*
 * Bundles several unrelated callbacks into one function type: the branch number picks which body
 * runs, and the two captured values and the call argument are cast to the types that body expects.
 * Each body acts on its captured objects or on the argument, then returns a result. Most bodies
 * return Unit. The text-insertion body returns a Boolean, and the web view body returns the new
 * WebView. If a branch is paired with captures of other types, the first cast throws
 * ClassCastException, so whoever builds an instance must keep branch and captures matched.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.v0_2
import androidx.compose.material.BackdropConcealAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g0
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import ru.calvovel.android.checkout.parts.payments.webview.presentation.PaymentWebViewClient
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentCallbacks
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout.WebViewChromeClient
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.firstsessiononboarding.screens.imageHeight
import ru.calvovel.android.firstsessiononboarding.screens.largeSize
import ru.calvovel.android.firstsessiononboarding.screens.mediumSize
import ru.calvovel.android.firstsessiononboarding.screens.phoneImageHeight
import ru.calvovel.android.firstsessiononboarding.screens.smallSize
import ru.calvovel.android.firstsessiononboarding.screens.tabletImageHeight
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderBlockViewmodel
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Branches 0 to 8 select their own bodies, and any other value, negatives included, runs the final
 * slider long-tap body.
 */
class BranchActionFunction(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Nothing is kept between calls; each call casts first, second and the argument again.
     */
    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                val first = first as BringIntoViewRequestPriorityQueue
                val second = second as ContentInViewNode.Request
                // Removes the request through the queue's field a; the argument is not used here.
                first.a.remove(second)
                Unit
            }

            1 -> {
                val first = first as MutableState<TextLayoutResult?>
                val second = second as Function1<TextLayoutResult, *>
                val value = value as TextLayoutResult
                // The state is written before the callback runs, so anything the callback reads
                // from that state already sees the new layout.
                first.value = value
                second.invoke(value)
                Unit
            }

            2 -> {
                val first = first as CoreTextFieldSemanticsModifierNode
                val value = value as AnnotatedString
                val node = first
                // The body acts only when t is false and u is true, and the returned Boolean tells
                // the caller whether the text was taken.
                if (!node.t && node.u) {
                    val inputSession = node.s.inputSession
                    if (inputSession != null) {
                        // With an active input session, the insert goes through the edit processor
                        // as two commands in order: first end any composition, then commit the
                        // text with cursor position 1, which puts the cursor right after the
                        // inserted text.
                        TextFieldDelegate.onEditCommand(
                            listOf<EditCommand>(
                                FinishComposingTextCommand(),
                                CommitTextCommand(
                                    value,
                                    1
                                )
                            ), node.s.processor, node.s.onValueChange, inputSession
                        )
                    } else {
                        // Without a session, the selection is replaced directly. For text "hello",
                        // selection 1 to 3 and value "XY", the result is "hXYlo" with a collapsed
                        // cursor at 1 + 2 = 3.
                        val str = node.r.text
                        val start: Int = node.r.selection.start
                        val end: Int = node.r.selection.end
                        val charSequence =
                            TextRange(start + value.length)
                        node.s.onValueChange.invoke(
                            TextFieldValue(
                                str.replaceRange(start, end, value).toString(), charSequence
                            )
                        )
                    }
                    true
                } else {
                    false
                }
            }

            3 -> {
                val first = first as Function0<Unit>
                val second = second as Function0<Boolean>?
                val value = value as TextContextMenuSession
                first.invoke()
                // A null predicate counts as true, so the session closes unless the predicate
                // returns false; the first action always runs before this check.
                if (second?.invoke() ?: true) {
                    value.close()
                }
                Unit
            }

            4 -> {
                val first = first as BackdropScaffoldState
                val second = second as CoroutineScope
                val value = value as SemanticsPropertyReceiver
                // Each call sets exactly one semantics action, chosen by isConcealed, and both
                // choices wrap the same state and scope.
                if (first.isConcealed) {
                    value.collapse(
                        null as String?,
                        v0_2(first, second)
                    )
                } else {
                    value.expand(
                        null as String?,
                        BackdropConcealAction(first, second)
                    )
                }
                Unit
            }

            5 -> {
                val first = first as g0
                val second = second as SendChannel<Any?>
                // The channel and the raw argument are handed on without the argument being cast.
                first.watch(second, value)
                Unit
            }

            6 -> {
                val first = first as WebViewPaymentCallbacks
                val second = second as Function1<String, Unit>
                val value = value as Context
                val webView = WebView(value)
                // A new WebView is built from the given context on every call, and its cache is
                // cleared, disk files included, because the flag is true.
                webView.clearCache(true)

                val settings = webView.settings
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                // Together with the cleared cache, LOAD_NO_CACHE stops pages from being served
                // from cache.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE

                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Page events go to the payment client built from the callbacks, and chrome events
                // go to a client built from the string callback; the configured view is the value
                // this body returns.
                webView.webViewClient = PaymentWebViewClient(first)
                webView.webChromeClient = WebViewChromeClient(second)
                webView
            }

            7 -> {
                val first = first as Int?
                val second = second as Function1<String, Unit>
                val value = value as String
                // Text longer than the optional limit is ignored.
                if (first != null) {
                    // With a limit of 5, "abcde" is forwarded and "abcdef" is dropped; a null
                    // limit forwards every string.
                    if (value.length <= first) {
                        second.invoke(value)
                        return Unit
                    }
                    return Unit
                }
                second.invoke(value)
                Unit
            }

            8 -> {
                val first = first as List<Color>
                val second = second as List<Color>
                val value = value as DrawScope
                with(value) {
                    // The first glow sits left of and below the center, since y grows downward in
                    // DrawScope, and the second glow sits right of and above it.
                    val centerStart = Offset(
                        x = center.x - mediumSize.toPx(),
                        y = center.y + smallSize.toPx()
                    )
                    // Each gradient's radius equals its circle's radius, so the gradient runs out
                    // to the circle's edge; both circles use 40% alpha, and the second is drawn
                    // over the first.
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = first,
                            center = centerStart,
                            radius = tabletImageHeight.toPx()
                        ),
                        radius = tabletImageHeight.toPx(),
                        center = centerStart,
                        alpha = 0.4F
                    )
                    val centerEnd = Offset(
                        x = center.x + imageHeight.toPx(),
                        y = center.y - largeSize.toPx()
                    )
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = second,
                            center = centerEnd,
                            radius = phoneImageHeight.toPx()
                        ),
                        radius = phoneImageHeight.toPx(),
                        center = centerEnd,
                        alpha = 0.4F
                    )
                }
                Unit
            }

            else -> {
                // The view model is cast to the concrete block view model, which throws if the
                // holder carries another type; the long tap passes the tile, ContentType.NONE and
                // the block's contentUrl.
                val first = first as SubscriptionPromoSliderViewHolder
                val second = second as ContentBlockSubscriptionPromoSlider
                val value = value as ArtSliderTileItem
                (first.viewModel as SubscriptionPromoSliderBlockViewmodel).onLongTap(
                    value,
                    ContentType.NONE,
                    second.contentUrl
                )
                Unit
            }
        }
    }
}
