/*
 * Runs one of two composable bodies chosen by kind. Kind 0 shows a warning bottom sheet with the
 * destination's text and the navigator held in target. Any other kind treats target as a list of
 * string pairs and lays them out in a vertically scrolling column inside the given padding. Each
 * pair becomes a monospace key=value line followed by a spacer.
 */
package compose.navigation

import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import util.TextJoiner
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugRelatedContentWarningBottomSheet
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.extensions.LitresSpacer

class ScreenContent(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (this.kind) {
		0 -> {
			val navigator = target as ComposeFeatureNavigator
			val sheet = p1 as ComposeScreen.DrugRelatedContentWarningBottomSheet
			val composer = p2 as Composer
			val changed = p3 as Int
			if (isTraceInProgress()) {
				traceEventStart(465011088, changed, -1, "ru.calvovel.android.bookcard.navigator.drugRelatedContentWarningBottomSheetNavGraph.<anonymous> (DrugRelatedContentWarningBottomSheetNavGraph.kt:12)")
			}
			DrugRelatedContentWarningBottomSheet(sheet.text, navigator, composer, 0)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}

		else -> {
			val entries = target as List<*>
			val paddingValues = p1 as PaddingValues
			val composer = p2 as Composer
			var changed = p3 as Int
			// When bits 1 and 2 are both clear, the padding's state is unknown, so it is compared
			// with the composer's stored value. A difference sets 4 (changed), and a match sets 2
			// (same).
			if ((changed and 6) == 0) {
				changed = changed or if (composer.changed(paddingValues)) 4 else 2
			}
			// The first argument is false only when the bits under mask 0x13 equal 18. For
			// example, 18 gives 18 and the body may be skipped, while 2 gives 2 and the body must
			// run. Bit 0 is passed on as the force flag.
			if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(-209052560, changed, -1, "ru.calvovel.android.customdebug.eink.EinkDebugInfoScreen.<anonymous> (EinkDebugInfoScreen.kt:50)")
				}
				// Order matters here. The outer padding sits outside the scroll viewport, while
				// the 16 and 24 dp padding comes after verticalScroll and so scrolls with the
				// content.
				val modifier = Modifier.fillMaxSize()
					.padding(paddingValues)
					.verticalScroll(rememberScrollState(0, composer, 0, 1))
					.padding(horizontal = 16.dp, vertical = 24.dp)
				val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
				val hashCode = composer.compositeKeyHashCode.hashCode()
				val localMap = composer.currentCompositionLocalMap
				val materialized = composer.materializeModifier(modifier)
				val companion = ComposeUiNode.Companion
				val constructor = companion.Constructor
				// invalidApplier throws, so a composer without an applier stops here before any
				// node is created.
				if (composer.applier == null) {
					invalidApplier()
				}
				composer.startReusableNode()
				// On first insertion a new layout node is created. On recomposition, the node
				// already at this position is reused.
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val updater = Updater<ComposeUiNode>(composer)
				MeasurePolicyAndLocalsSetter.c(companion, updater.composer, measurePolicy, updater.composer, localMap)
				updater.set(
					materialized,
					androidx.compose.animation.CompositeKeyHashUpdater.f(companion, updater.composer, hashCode, updater.composer)
				)
				val columnScope = ColumnScopeInstance
				composer.startReplaceGroup(-1361929740)
				// Each entry is cast to a Pair whose parts are cast to nullable String, so any
				// other element type throws.
				for (entry in entries) {
					val pair = entry as Pair<*, *>
					val key = pair.component1() as String?
					val value = pair.component2() as String?
					val rowModifier = Modifier.fillMaxWidth()
					Text(
						text = TextJoiner.concat(key, "=", value),
						modifier = rowModifier,
						fontFamily = FontFamily.Monospace,
						composer = composer,
						changed = 48,
						changed1 = 0,
						default = 262012
					)
					// A 12 dp spacer follows every row, the last one included.
					columnScope.LitresSpacer(12.dp, composer, 54)
				}
				if (androidx.compose.animation.d.d(composer)) {
					traceEventEnd()
				}
			} else {
				// When skipped, the whole group is left as previously composed.
				composer.skipToGroupEnd()
			}
			Unit
		}
	}
}
