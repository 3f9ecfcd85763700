/*
 * Wraps composable content and a state saver as plain function objects. SnapshotStateSave turns a
 * snapshot-backed MutableState into a new MutableState that holds the saver's output under the
 * same mutation policy. The two Function2<Composer, Int, Unit> classes each keep a composable
 * lambda in a private field and forward invoke(composer, changed) to it. AuthorDescriptionTopBar
 * builds a TopAppBar whose navigation icon closes over the Function0 it was given.
 * DrugContentWarningContent centres a DrugContentWarningBlock inside a Box.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.contextmenu.internal.l0_2
import androidx.compose.material.KeyedObjectAction
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.author.ui.aboutperson.`ComposableSingletons$AuthorDescriptionFullScreenKt`
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugContentWarningBlock
import ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningViewHolder

class SnapshotStateSave(val saver: Saver<Any?, Any>) : Function2<SaverScope, MutableState<Any?>, MutableState<Any?>?> {
    override fun invoke(scope: SaverScope, holder: MutableState<Any?>): MutableState<Any?>? {
        // Only a SnapshotMutableState exposes a policy, which the rebuilt state must copy, so any
        // other MutableState is rejected with an exception instead of being saved.
        if (holder !is SnapshotMutableState<Any?>) {
            throw IllegalArgumentException(
                "If you use a custom MutableState implementation you have to write a custom " +
                    "Saver and pass it as a saver param to rememberSaveable()"
            )
        }
        // save is an extension on SaverScope, so the scope is the receiver and its own checks on
        // what can be saved apply to the result.
        val value = with(saver) { scope.save(holder.value) }
        // A null saved value gives a null result rather than a state wrapping null. A non-null
        // value is rewrapped with holder.policy, so equality behaviour survives saving.
        return value?.let { mutableStateOf(it, holder.policy) }
    }
}

class AuthorDescriptionTopBar(val rememberUpdatedState: Function0<Unit>) : Function2<Composer, Int, Unit> {

    // Composable body; the Compose compiler gives it the (Composer, Int) shape this class exposes.
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        TopAppBar(
            title = `ComposableSingletons$AuthorDescriptionFullScreenKt`.INSTANCE
                .`getLambda$574878010$features_author_release`() as @Composable () -> Unit,
            navigationIcon = rememberComposableLambda(
                -279661448,
                true,
                l0_2(rememberUpdatedState, 3)
            ) as @Composable () -> Unit,
        )
    }

    /**
     * The cast works because the composable lambda takes the (Composer, Int) shape at runtime. The
     * changed bits are passed through untouched, so skipping decisions stay with the lambda.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

class DrugContentWarningContent(val rememberUpdatedState: DrugContentWarningViewHolder) : Function2<Composer, Int, Unit> {

    // Composable body; the Compose compiler gives it the (Composer, Int) shape this class exposes.
    private val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
            content = {
                val onClick = remember(rememberUpdatedState) { KeyedObjectAction(rememberUpdatedState, 9) }
                DrugContentWarningBlock(
                    Modifier
                        .align(Alignment.Center)
                        .padding(top = 8.dp, bottom = 4.dp),
                    onClick,
                )
            }
        )
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
