package app.compose4

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.animation.z_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.j
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.getButtonSecondaryContent
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.experiments.di.experimentsManagerModule
import ru.calvovel.android.features.experiments.ui.ExperimentsListScreen
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.strings.R

/**
 * Composable lambda bodies selected by [classId]; [captured] is the value the selected body uses.
 */
class ComposeSwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val navigator = captured as ComposeFeatureNavigator
                val composer = p2 as Composer
                val flags = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -421543673, flags, -1,
                        "ru.calvovel.android.features.experiments.navigation.experimentsManagerNavGraph.<anonymous> (ExperimentsManagerBelveToGraph.kt:14)"
                    )
                }
                val koin = getKoin(composer, 0)
                // Created once and kept in the composition.
                if (composer.rememberedValue() === Composer.Empty) {
                    composer.updateRememberedValue(
                        CompositionKoinModuleLoader(listOf(experimentsManagerModule), koin, true, true)
                    )
                }
                // The callback is rebuilt when the navigator instance changes, so a stale
                // navigator is never called after recomposition.
                val changed = composer.changed(navigator)
                var listScreenCallback = composer.rememberedValue()
                // Empty also covers the first composition, when no value has been stored in this
                // slot yet.
                if (changed || listScreenCallback === Composer.Empty) {
                    listScreenCallback = j(navigator, 4)
                    composer.updateRememberedValue(listScreenCallback)
                }
                ExperimentsListScreen(listScreenCallback as () -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val artSliderTileItem = captured as ArtSliderTileItem
                val composer = p2 as Composer
                val flags = p3 as Int
                // The body is skipped only when the low bits of flags equal 16 and recomposition
                // is not forced, so a call with no changed arguments reuses the previous output.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1306815623, flags, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.FragmentButton.<anonymous> (NexBookInSeries.kt:359)"
                        )
                    }
                    val modifier = Modifier.padding(vertical = 8.dp)
                    val label = stringResource(artSliderTileItem.sliderReadButtonType.label, composer, 0)
                    val bodyM = LitresTextStyles.bodyM
                    Text_Nvy7gAk(
                        label, modifier,
                        getButtonSecondaryContent(
                            MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`), composer, 0
                        ),
                        null, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyM,
                        composer, 1572912, 0, 131000
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must still move the composer past this group, or the slot table
                    // would be read out of step on the next group.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onSeeAllClick = captured as Function1<*, *>
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same skip rule as the button label above: only flags with low bits 16 may skip
                // the whole button subtree.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1449845054, flags, -1,
                            "ru.calvovel.android.slider.view.BooksLazyRow.<anonymous>.<anonymous>.<anonymous> (HorizontalBookListView.kt:116)"
                        )
                    }
                    // Inlined Box layout node that hosts the see-all button.
                    val boxModifier = Modifier.height(244.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The composite key hash is read before the node starts so it identifies this
                    // Box position in the composition.
                    val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(composer, boxModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A missing applier means this node cannot be emitted, so composition stops
                    // here before a node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode, createNode or useNode, and the later endNode must stay
                    // paired, or the node tree and slot table fall out of sync.
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and just updated.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // Measure policy and composition locals are applied before the modifier so the
                    // modifier is materialized against the current node state.
                    i_2.c(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(
                        updater, materializedModifier,
                        c_2.f(nodeCompanion, updater, compositeKeyHash, updater)
                    )
                    val buttonModifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_LIST_ITEM_SEE_ALL_BTN_TAG")
                    val label = z_2.g(stringResource(R.string.action_see_all_books, composer, 0), " >")
                    // onClick is remembered per onSeeAllClick value, so the button gets a stable
                    // lambda unless the captured callback changes.
                    val changed = composer.changed(onSeeAllClick)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = j(onSeeAllClick, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    LitresButton(
                        buttonModifier, ButtonType.Tertiary, null, null, label, null, onClick as () -> Unit, null,
                        false, false, composer, (ButtonType.Tertiary.`$stable` shl 3) or 6, 940
                    )
                    // Closes the Box node opened above; the button is emitted as its child because
                    // it sits between start and end.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Keeps the composer positioned after the skipped Box group, as in the label
                    // case.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
