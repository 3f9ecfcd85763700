package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel

/** No-argument callback whose behaviour is selected by [a]; [b] and [c] are captured values. */
class TwoCaptureCaseFunction0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (a) {
            // 0 was the foundation library's own saveable-state holder factory: the holder class is
            // private to the library, the library carries its own copy, and nothing here builds it.

            1 -> {
                // Only pushes the value when the selection or composition changed.
                val it = b as TextFieldValue
                val textFieldValueState = c as MutableState<TextFieldValue>
                // Text-only differences are ignored here, which avoids writing the state and
                // triggering recomposition when only the text matches.
                if (it.selection != textFieldValueState.value.selection ||
                    it.composition != textFieldValueState.value.composition
                ) {
                    textFieldValueState.value = it
                }
                Unit
            }

            2 -> {
                val dragToResizeState = b as DragToResizeState
                val state = c as DragToResizeState.State
                dragToResizeState.animateTo(state)
                // Returns true once animateTo has been started.
                true
            }

            3 -> {
                val onGoToBookmarkClick = b as () -> Unit
                val showBookmarkPopup = c as MutableState<Boolean>
                // The popup is hidden before navigation so it is not left open over the bookmark
                // target.
                showBookmarkPopup.value = false
                onGoToBookmarkClick()
                Unit
            }

            else -> {
                val invoke = b as GenreHolderViewModel
                val genre = c as ContentBlockGenre
                invoke.loadData(genre)
                Unit
            }
        }
    }
}
