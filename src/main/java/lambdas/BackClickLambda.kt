package lambdas

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.calvovel.android.sequence.ui.components.BackButton

/**
 * Compiled-form composable lambda of a collapsed app bar's navigation icon: case 1 is the back
 * button (the round back icon) that calls [onBackClicked], as SequenceCollapsedAppBar draws it.
 */
class BackClickLambda(val onBackClicked: () -> Unit, val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (index) {
            1 -> if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                composeContent(composer, changed) {
                    IconButton(onClick = onBackClicked) {
                        BackButton()
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalArgumentException("BackClickLambda: no case $index")
        }
        return Unit
    }

    // A composable lambda is compiled to a (Composer, Int) -> Unit function, so it can be run
    // directly in the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
