/*
 * Bundles several single-argument callbacks behind one function type. kind chooses the branch, and
 * captured supplies the value that each branch casts to its own type. Branches either build a
 * value (grid state, offset, closure, updated snapshot) or act on p1. Kinds other than 0 to 5
 * describe a key/value pair of non-nullable elements.
 */
package androidx.compose.foundation.lazy.grid

import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.material.DismissState
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import kotlin.math.roundToInt

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.protobuf.schema.ProtoBufSchemaGenerator

import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIState
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x7x0x1
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.readernew.contract.UiSnapshot
import ru.calvovel.android.ui.fragments.booklists.compose.booksListNavGraph

class FunctionDispatcher(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Elements 0 and 1 of the saved list are converted through Number and passed after the
            // cache window.
            val window = captured as LazyLayoutCacheWindow
            val list = p1 as List<*>
            LazyGridState(
                window,
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt(),
            )
        }

        1 -> {
            val state = captured as DismissState
            // Only the horizontal axis moves. The dismiss offset is rounded to the nearest
            // integer, so 12.6 becomes 13 and -3.4 becomes -3, while y stays fixed at 0.
            IntOffset(state.offset.value.roundToInt(), 0)
        }

        2 -> {
            val viewState = captured as WebViewPaymentUIState.Data
            (p1 as WebView).loadUrl(viewState.url)
            Unit
        }

        3 -> {
            val navigator = captured as ComposeFeatureNavigator
            @Suppress("UNCHECKED_CAST")
            (p1 as EntryProviderScope<NavKey>).booksListNavGraph(navigator)
            Unit
        }

        4 -> {
            val fragment = captured as ComposeFeatureHostFragment
            ComposeFeatureHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x7x0x1(fragment)
        }

        5 -> {
            val activity = captured as AppCompatActivity
            (p1 as UiSnapshot).copy(availableHeightForLists = activity.window.decorView.height)
        }

        else -> {
            val descriptor = captured as SerialDescriptor
            with(p1 as ClassSerialDescriptorBuilder) {
                // Entries 0 and 1 of the captured descriptor become key and value, and each is
                // wrapped so it reports non-nullable.
                element("key", NotNullSerialDescriptor(descriptor.getElementDescriptor(0)))
                element("value", NotNullSerialDescriptor(descriptor.getElementDescriptor(1)))
            }
        }
    }
}

/** The descriptor with nullability dropped (the protobuf schema generator's private notNull view). */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
internal class NotNullSerialDescriptor(val original: SerialDescriptor) : SerialDescriptor by original {
    /**
     * Fixed to false whatever the original says. Every other property and method is delegated to
     * original.
     */
    override val isNullable: Boolean
        get() = false
}
