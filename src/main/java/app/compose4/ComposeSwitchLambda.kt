/*
 * Three composable bodies share one Function3 and are chosen by classId, with p2 as the Composer
 * and p3 as the change flags; p1 is not read. Body 0 loads the experiments Koin module and shows
 * the experiments list with a callback bound to the captured navigator. Body 1 renders the
 * captured tile's read-button label as bold text. Any other id centres a tertiary see-all button
 * that calls the captured callback with true.
 */
package app.compose4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.callComposable
import org.koin.compose.module.rememberKoinModules
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.buttonSecondaryContent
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
                // The casts throw ClassCastException if captured, p2 or p3 lack the types this id
                // expects.
                val navigator = captured as ComposeFeatureNavigator
                val composer = p2 as Composer
                val flags = p3 as Int
                // Trace events are emitted only while a trace is recorded, and the end call below
                // closes this section.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -421543673, flags, -1,
                        "ru.calvovel.android.features.experiments.navigation.experimentsManagerNavGraph.<anonymous> (ExperimentsManagerBelveToGraph.kt:14)"
                    )
                }
                // This body has no shouldExecute check, so it never takes the skipToGroupEnd path.
                callComposable(composer, 0) {
                // The experiments module is loaded while this entry is composed and unloaded when
                // it is forgotten or abandoned.
                rememberKoinModules(unloadOnForgotten = true, unloadOnAbandoned = true) {
                    listOf(experimentsManagerModule)
                }
                // Keyed on navigator, the callback survives recomposition and is rebuilt only when
                // a different navigator arrives.
                val listScreenCallback = remember(navigator) {
                    // Back navigation is delegated to the shared navigator.
                    { navigator.popBackStackOrClose() }
                }
                ExperimentsListScreen(listScreenCallback)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val artSliderTileItem = captured as ArtSliderTileItem
                val composer = p2 as Composer
                val flags = p3 as Int
                // With flags 16, flags and 0x11 is 16, so the first argument is false and the
                // composer may skip; with flags 17 it is 17, the argument is true and the body
                // runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1306815623, flags, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.FragmentButton.<anonymous> (NexBookInSeries.kt:359)"
                        )
                    }
                    val modifier = Modifier.padding(vertical = 8.dp)
                    callComposable(composer, 0) {
                    // The string resource comes from the tile's read button type, so the text
                    // follows that type.
                    val label = stringResource(artSliderTileItem.sliderReadButtonType.label)
                    val bodyM = LitresTextStyles.bodyM
                    Text(
                        label, modifier,
                        color = MaterialTheme.colorScheme.buttonSecondaryContent,
                        fontWeight = FontWeight.Bold,
                        style = bodyM,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the composer keeps this group's previous output instead of
                    // recomposing it.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Only a one-argument function is checked here; the Boolean parameter is asserted
                // later, inside the click lambda.
                val onSeeAllClick = captured as Function1<*, *>
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same skip rule as body 1.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1449845054, flags, -1,
                            "ru.calvovel.android.slider.view.BooksLazyRow.<anonymous>.<anonymous>.<anonymous> (HorizontalBookListView.kt:116)"
                        )
                    }
                    // Box that hosts the see-all button.
                    val boxModifier = Modifier.height(244.dp)
                    // The button is centred in the fixed 244 dp box, with propagateMinConstraints
                    // off.
                    callComposable(composer, 0) {
                    Box(boxModifier, Alignment.Center, false) {
                    val buttonModifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_BOOK_LIST_ITEM_SEE_ALL_BTN_TAG")
                    // The localized see-all text gets " >" appended.
                    val label = stringResource(R.string.action_see_all_books) + " >"
                    // Keyed on onSeeAllClick, the button keeps the same lambda until the captured
                    // callback changes.
                    val onClick = remember(onSeeAllClick) {
                        // Opens the whole list, as the row's more item does.
                        { (onSeeAllClick as (Boolean) -> Unit).invoke(true) }
                    }
                    LitresButton(
                        modifier = buttonModifier,
                        buttonType = ButtonType.Tertiary,
                        text = label,
                        onButtonClick = onClick,
                    )
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit to fill Function3's Any? result.
        return Unit
    }
}
