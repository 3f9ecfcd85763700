/*
 * Wraps one of two composable bodies in a no-argument composable object that holds an int and a
 * click callback. The primary constructor is private, so callers choose the body through the two
 * public constructors, which differ only in argument order. Passing the text resource first builds
 * the button, and passing the callback first builds the overflow action.
 */
package app.reader.controls

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction

// Tag 0 recomposes the top bar overflow action, tag 1 draws the "open" button;
// the int value holds the changed flags for tag 0 and the text resource for tag 1.
class OpenButtonLambda private constructor(
    val tag: Int,
    val textResOrFlags: Int,
    val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only tag 0 reaches the overflow branch. Any other tag draws the button, and the public
        // constructors can produce only tags 0 and 1.
        when (tag) {
            0 -> {
                // The overflow action is drawn again with the same click handler.
                ReaderTopBarOverflowAction(onClick)
            }
            else -> {
                run {
                    if (isTraceInProgress()) {
                        // The trace is opened with fixed flags of 0, because this body receives no
                        // changed value of its own.
                        traceEventStart(
                            -775687625,
                            0,
                            -1,
                            "ru.calvovel.android.customdebug.xmltocompose.OpenButton.<anonymous> (XmlToComposeArtCellMiddlePart.kt:379)",
                        )
                    }
                    // Padding comes before the minimum size, so the 12 dp top gap lies outside the
                    // 88 dp minimum-width area. textResOrFlags must be a valid string resource id
                    // here, because stringResource looks it up.
                    LitresButton(
                        modifier = Modifier.padding(top = 12.dp).defaultMinSize(minWidth = 88.dp),
                        type = ButtonType.Secondary,
                        size = ButtonSize.S,
                        text = stringResource(textResOrFlags),
                        onClick = onClick,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * Putting the text resource first selects tag 1, the button.
     */
    constructor(textRes: Int, onClick: () -> Unit) : this(1, textRes, onClick)

    /**
     * Putting the callback first selects tag 0, the overflow action.
     */
    constructor(onClick: () -> Unit, changedFlags: Int) : this(0, changedFlags, onClick)
}
