/*
 * Eleven more bodies share one Function0, again selected by a, with the captured b cast to the
 * type each case needs. Some bodies store into b: an overscroll factory and its effect, or a false
 * flag. Others build something new from b, such as a DAO, saved state or Koin parameters. Case 1
 * repeats the drag-target resolution used for the material3 state, here for the material
 * AnchoredDraggableState.
 */
package androidx.compose.foundation

import android.content.Context
import android.os.Bundle
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.node.currentValueOf
import androidx.core.os.bundleOf
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkNameDao_Impl
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.extensions.isTalkBackEnabled
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.ui.fragments.booklists.upsell.DownloadedBooksFragmentForCompose

// Shared Function0; the body that runs is chosen by [a].
class CapturedCaseFunction0(
    val b: Any?,
    val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val node = b as b3_2
                // B receives the factory read from the composition locals, and C receives an
                // effect created from it. A null factory leaves both null.
                val factory = node.currentValueOf(LocalOverscrollFactory)
                node.B = factory
                node.C = factory?.createOverscrollEffect()
                Unit
            }

            1 -> {
                val state = b as AnchoredDraggableState<Any?>
                // The rule is the same as elsewhere: a non-null m.value first, then current on a
                // NaN offset, then the closest anchor in the direction of the offset.
                val value = state.m.value
                if (value != null) {
                    return value
                }
                val offset = (state.offset)
                if (offset.isNaN()) {
                    return state.currentValue
                }
                val anchors = (state.anchors)
                val current = (state.currentValue)
                val currentAnchorPosition = anchors.positionOf(current)
                // An exact match or an unknown anchor position keeps the current value.
                if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
                    return current
                } else if (currentAnchorPosition < offset) {
                    return anchors.closestAnchor(offset, true) ?: current
                } else {
                    return anchors.closestAnchor(offset, false) ?: current
                }
            }

            2 -> {
                (b as TextFieldColors).k
            }

            3 -> {
                SafeActivityEmbeddingComponentProvider.I((b as SafeActivityEmbeddingComponentProvider))
            }

            4 -> {
                // Every invocation builds a new WorkNameDao_Impl over the database.
                WorkNameDao_Impl((b as WorkDatabase_Impl))
            }

            5 -> {
                // The caller sees null both when c is null and when performSave wrote nothing into
                // the bundle. Only a non-empty bundle is returned.
                val controller = (b as SaveableStateRegistryWrapper).c
                if (controller != null) {
                    val bundle: Bundle = bundleOf()
                    controller.performSave(bundle)
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                null
            }

            6 -> {
                (b as Context).isTalkBackEnabled()
            }

            7 -> {
                ((b as State<*>).value as ReaderState).isFragment
            }

            8 -> {
                parametersOf((b as ReaderViewActivity).readerBook)
            }

            9 -> {
                (b as MutableState<Boolean>).value = false
                Unit
            }

            else -> {
                // requireActivity throws if the fragment is not attached, so this must run while
                // it is.
                parametersOf((b as DownloadedBooksFragmentForCompose).requireActivity().isTablet())
            }
        }
    }
}
