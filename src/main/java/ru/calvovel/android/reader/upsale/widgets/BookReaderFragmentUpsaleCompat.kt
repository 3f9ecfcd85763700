/*
 * Lets Java code collect a Flow tied to an activity's lifecycle at the STARTED state, handing each
 * emitted state to a plain callback.
 */
package ru.calvovel.android.reader.upsale.widgets

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.extentions.observe

@StabilityInferred(parameters = 1)
object BookReaderFragmentUpsaleCompat {

    /**
     * With JvmStatic, Java calls this as a static method instead of going through the object's
     * instance.
     */
    @JvmStatic
    fun <S> observeUiState(
        appCompatActivity: AppCompatActivity,
        flow: Flow<S>,
        block: (state: S) -> Unit
    ) {
        flow.observe(appCompatActivity, Lifecycle.State.STARTED) { state ->
            block(state)
        }
    }
}
