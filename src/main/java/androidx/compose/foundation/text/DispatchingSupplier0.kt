/*
 * Implements a no-argument function whose body is chosen by an integer id, casting the single
 * captured receiver to the type its branch needs and returning that branch's value. Most branches
 * build or look up one object, such as an input method manager, a parameters holder or an adapter.
 * Others read an anchored-draggable value, drop the last list element, check a reflected method,
 * or read a dimension. Any id outside 0 to 8 builds a CompositeAdapter.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.handwriting.b_2
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.ui.node.requireView
import androidx.compose.ui.text.AnnotatedString
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils
import com.vk.id.`VKID$Companion$init$2`
import com.vk.id.network.groupsubscription.InternalVKIDGroupSubscriptionApiContract
import org.koin.core.parameter.ParametersHolder
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.customdebug.ui.deeplink.TargetAppOptionsAdapter
import ru.calvovel.android.customdebug.ui.deeplink.TargetAppOptionsDialogFragment
import ru.calvovel.android.playerx.ui.player.compose.hideLayoutHostResolver
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.shared.homepage.ui.holders.selections.SelectionViewHolder

/** Runs one of several no-argument lambda bodies, selected by [id], over the captured [receiver]. */
class DispatchingSupplier0(val receiver: Any, val id: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when(id) {
      // Returns the captured AnnotatedString unchanged.
      0 -> return receiver as AnnotatedString
      1 -> return ComposeInputMethodManager((receiver as b_2).requireView())
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val state: AnchoredDraggableState<Any?> = receiver as AnchoredDraggableState<Any?>
        // A non-null value in m is returned as is. Only a null value leads to the offset-based
        // computation below.
        var value = state.m.value
        if (value == null) {
          val offset = state.offset
          // Without a settled offset, fall back to the current value.
          value = if (!offset.isNaN()) state.a(offset, 0.0f, state.currentValue) else state.currentValue
        }
        return value
      }
      3 -> {
        val list: List<*> = receiver as List<*>
        // Only a list that is mutable at runtime loses its last element. A read-only list is left
        // as it is, and an empty list makes removeLastOrNull return null without throwing.
        if (list is MutableList<*>) {
          list.removeLastOrNull()
        }
        return Unit
      }
      // Returns true when clearSplitInfoCallback is public. getMethod throws NoSuchMethodException
      // if the class has no such public method.
      4 -> return ReflectionUtils.isPublic((receiver as SafeActivityEmbeddingComponentProvider).a()
          .getMethod("clearSplitInfoCallback"))
      5 -> return `VKID$Companion$init$2`.F(receiver as InternalVKIDGroupSubscriptionApiContract)
      6 -> return hideLayoutHostResolver(receiver as PlayerViewModel)
      7 -> {
        val activity: NewAdsReaderViewActivity = receiver as NewAdsReaderViewActivity
        // getDimension returns pixels as a Float, and toInt truncates them, so 24.7 becomes 24.
        return activity.resources.getDimension(ru.calvovel.android.R.dimen.marginTopReader).toInt()
      }
      // The holder's homeTab becomes the only parameter in the holder.
      8 -> return ParametersHolder(mutableListOf((receiver as SelectionViewHolder).homeTab))
      else -> return CompositeAdapter.Builder().add(TargetAppOptionsAdapter(receiver as TargetAppOptionsDialogFragment)).build()
    }
  }
}
