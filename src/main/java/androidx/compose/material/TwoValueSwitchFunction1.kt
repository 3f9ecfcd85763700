package androidx.compose.material

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.carousel.n_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import navigationlambdas.ExternalScreenLambda
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.homepage.ui.compose.`HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$1`
import ru.calvovel.android.homepage.ui.compose.`HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$2`
import ru.calvovel.android.homepage.ui.compose.`HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$3`
import ru.calvovel.android.homepage.ui.compose.`HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$4`
import app.di.typed

/** Holds several small lambdas in one class; [a] selects which one runs. */
class TwoValueSwitchFunction1(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any {
      when (this.a) {
         0 -> {
            val description = this.b as String
            val clickAction = this.c as Function0<*>
            val receiver = p1 as SemanticsPropertyReceiver
            // Accessibility services read this string in place of any visible content.
            receiver.contentDescription = description
            // Registers the click as a semantics action, so accessibility services can trigger it.
            receiver.onClick(action = HandledCallbackWrapper(clickAction, 0).typed())
            return Unit
         }
         1 -> {
            val items = this.b as List<*>
            val onItemClick = this.c as Function1<*, *>
            val scope = p1 as LazyListScope
            // Keys from this selector must be unique within the list, since a lazy list rejects
            // duplicate keys.
            val keySelector = n_2(4)
            val contentTypeSelector =
               `HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$1`.INSTANCE
            // The count is items.size, and the key, content-type and content lambdas all index
            // into this same captured list.
            scope.items(
               items.size,
               `HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$2`(keySelector, items),
               `HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$3`(contentTypeSelector, items),
               composableLambdaInstance(
                  802480018, true,
                  `HomepageSectionsListKt$HomepageSectionsList$lambda$0$0$$inlined$items$default$4`(items, onItemClick)
               ).typed()
            )
            return Unit
         }
         else -> {
            val navigator = this.b as ComposeFeatureNavigator
            val context = this.c as Context
            val id = p1 as Long
            // The current screen is left first; the external screen then opens with [id] and the
            // captured context.
            navigator.popBackStackOrClose()
            navigator.showExternal(ExternalScreenLambda(id, context))
            return Unit
         }
      }
   }
}
