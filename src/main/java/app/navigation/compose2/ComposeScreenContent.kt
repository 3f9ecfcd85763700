/*
 * Renders one of three composable bodies chosen by kind. It is called with a route or ColumnScope
 * as p1, the active Composer as p2 and an Int of change flags as p3. Each branch wraps its call in
 * traceEventStart and traceEventEnd only while tracing is in progress, so every start keeps its
 * matching end. Kinds 0 and 1 cast the captured object to a ComposeFeatureNavigator and p1 to a
 * screen route. The last branch casts the captured object to the offer item and may skip its body.
 */
package app.navigation.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.dravazo.presentation.compose.DravaZoTitleAndSubtitle
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionScreen
import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.talleza.ui.TalleZaScreen

// kind 0: book-as-gift screen, 1: checkout completion screen, otherwise the title of a
// take-by-subscription-token offer item.
class ComposeScreenContent(targetObjectArg: Any, private val kind: Int) : Function3<Any, Any, Any, Unit> {

	/**
	 * Holds a navigator for kinds 0 and 1 and an offer item otherwise; a kind that does not match
	 * the object makes the casts below throw ClassCastException.
	 */
	private val _targetObjectArg = targetObjectArg

	override fun invoke(p1: Any, p2: Any, p3: Any){
		when (kind) {
			0 -> {
				val item = (p1 as ComposeScreen.BookAsAGiftPopup)
				if (isTraceInProgress()) {
					traceEventStart(-901330367, p3 as Int, -1, "ru.calvovel.android.features.talleza.navigator.talleZaNavGraph.<anonymous> (TalleZaNavGraph.kt:11)")
				}
				callComposable(p2 as Composer, 0) { TalleZaScreen(item.giftId, (_targetObjectArg as ComposeFeatureNavigator)) }
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			1 -> {
				val item = (p1 as ComposeScreen.CheckoutCompletion)
				if (isTraceInProgress()) {
					traceEventStart(845946583, p3 as Int, -1, "ru.calvovel.android.checkout.parts.completion.navigator.checkoutCompletionNavGraph.<anonymous> (CheckoutCompletionNavGraph.kt:12)")
				}
				// Banner names must match exactly: "READER" and "TV" map to enum values, and any
				// other string, such as "tv", gives a null banner.
				val args =
					CheckoutCompletionArgs(item.artId, item.orderId, item.earnedBonuses, item.purchaseTraceId,
						item.sourceInternal,
						when (item.landingBannerName) {
							"READER" -> CheckoutCompletionLandingBanner.READER
							"TV" -> CheckoutCompletionLandingBanner.TV
                        else -> null
						}
					)
				callComposable(p2 as Composer, 0) { CheckoutCompletionScreen(args, _targetObjectArg as ComposeFeatureNavigator) }
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			else -> {
				val item = (_targetObjectArg as DravaZoItem.TakeBySubscriptionTokenOfferItem)
				var flags = p3 as Int
				// When neither bit 2 nor bit 4 is set, asks the Composer whether the scope
				// changed, so a p3 of 0 becomes 4 if it changed and 2 if not.
				if ((flags and 6) == 0) {
					flags = flags or (if ((p2 as Composer).changed((p1 as ColumnScope))) 4 else 2)
				}
				// Runs the body unless flags and 19 equals 18: flags 2 gives 2 and runs, while
				// flags 18 lets the Composer skip to the group end.
				if (((p2 as Composer).shouldExecute((flags and 19) != 18, (flags and 1)))) {
					if (isTraceInProgress()) {
						traceEventStart(1361954323, flags, -1, "ru.calvovel.android.dravazo.presentation.compose.TakeBySubscriptionTokenOfferItem.<anonymous> (DravaZoItemLayouts.kt:150)")
					}
					callComposable(p2, (flags and 14)) { (p1 as ColumnScope).DravaZoTitleAndSubtitle(item.title, item.subtitle) }
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					(p2 as Composer).skipToGroupEnd()
				}
			}
		}
	}
}
