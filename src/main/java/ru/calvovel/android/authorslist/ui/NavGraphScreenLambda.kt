/*
 * Acts as the composable body of a navigation-graph destination, with kind choosing what it draws:
 * kind 0 draws AuthorsListScreen and any other kind draws SolnoVioScreen. invoke receives the
 * destination screen, the Composer and the change flags as untyped arguments. It wraps the drawing
 * in trace start and end events while tracing is on, and delegates the drawing to
 * invokeNotSkipping. The second branch keeps a saveable string state whose initializer is
 * remembered in the composer, so the initializer is built only once per slot.
 */
package ru.calvovel.android.authorslist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.lambdas2.SerializerSingletonInitializer

import ru.calvovel.android.solnovio.ui.SolnoVioScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

// kind 0 renders the authors list screen, any other kind the chapter comments screen
class NavGraphScreenLambda(
    private val composeNavigator: ComposeFeatureNavigator,
    private val kind: Int,
): Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The third argument carries the change flags, so anything other than an Int fails this
        // cast.
        val p3 = p3 as Int
        if (isTraceInProgress()) {
            // The trace key and label are chosen by kind, so the two destinations appear
            // separately in a trace.
            traceEventStart(
                when (kind) {
                    0 -> -328414598
                    else -> -1254950128
                },
                p3,
                -1,
                when (kind) {
                    0 -> "ru.calvovel.android.authorslist.ui.authorsListNavGraph.<anonymous> (AuthorsListBelveToGraph.kt:9)"
                    else -> "ru.calvovel.android.solnovio.ui.solnoVioNavGraph.<anonymous> (SolnoVioBelveToGraph.kt:15)"
                }
            )
        }

        invokeNotSkipping(p1, p2, p3)

        if (isTraceInProgress()) {
            traceEventEnd()
        }

        return Unit
    }

    private fun invokeNotSkipping(p1: Any?, p2: Any?, p3: Int) {
        when (kind) {
            // Only flag bits 1 to 3 are passed on. For example, flags 0b1_0110 become 0b0110. The
            // third parameter is given as null.
            0 -> AuthorsListScreen(
                p1 as ComposeScreen.AuthorsListScreen,
                composeNavigator,
                null,
                p2 as Composer,
                p3 and 0b1110,
                4
            )
            else -> {
                val screen = p1 as ComposeScreen.SolnoVioScreen
                val composer = p2 as Composer
                val emptyArray = arrayOf<Any>()
                // On first composition the slot holds Composer.Empty, so an initializer is created
                // and stored there. Later recompositions reuse the stored one.
                var initializer = composer.rememberedValue()
                if (initializer === Composer.Empty) {
                    initializer = SerializerSingletonInitializer(10)
                    composer.updateRememberedValue(initializer)
                }
                // With an empty key array, the saved value is never reset by key changes; its
                // value is later read as a String.
                val mutableState = rememberSaveable(
                    emptyArray,
                    initializer as () -> Any,
                    composer,
                    48
                ) as MutableState<*>
                // The flags are shifted left by 6 and masked to 0b11_1000_0000, which moves the
                // screen's change bits to the third argument position where screen is passed. For
                // example, 0b0110 becomes 0b1_1000_0000.
                SolnoVioScreen(
                    mutableState.value as String,
                    composeNavigator,
                    screen,
                    null,
                    composer,
                    p3 shl 6 and 0b11_1000_0000,
                    8
                )
            }
        }
    }

}
