/*
 * Draws an integer digit by digit, each in its own AnimatedContent, so only digits whose character
 * differs from the last shown value run the transition.
 */
package ru.calvovel.android.playersettings.ui.utils

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.playersettings.ui.CounterTransitionSpec

@Composable
internal fun AnimatedCounter(
    modifier: Modifier = Modifier,
    counter: Int,
) {
    // Starts at the first counter so the first frame has nothing to animate, and survives state
    // restoration.
    val oldCount = rememberSaveable { mutableIntStateOf(counter) }
    val digits: String = counter.toString()
    val oldDigits: String = oldCount.intValue.toString()
    // Runs only after this composition commits, so this pass still compares against the previous
    // value.
    SideEffect { oldCount.intValue = counter }
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        for (i in digits.indices) {
            // Null when the old value had fewer digits, e.g. 9 to 10 at index 1, so the new digit
            // shows.
            val old = oldDigits.getOrNull(i)
            val new = digits[i]
            // Unchanged digits keep their previous character, changed ones animate to the new one.
            val char = when (old) {
                new -> oldDigits[i]
                else -> digits[i]
            }
            AnimatedContent(
                targetState = char,
                transitionSpec = remember(oldCount, counter) {
                    CounterTransitionSpec(oldCount, counter)
                }
            ) { char ->
                Text(text = char.toString())
            }
        }
    }
}
