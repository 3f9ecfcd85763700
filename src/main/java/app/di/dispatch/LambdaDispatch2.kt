/*
 * Defines runComposable, which casts a composable lambda to the (Composer, Int) function shape and
 * calls it with the given composer and change flags, and a two-argument dispatch class whose kind
 * picks the body. Kinds 0, 3 and 4 and the else branch compose UI through runComposable, so for
 * them p1 must be a Composer and p2 an Int. Kind 1 handles drag events and kind 2 forwards p1 to a
 * one-argument function.
 */
package app.di.dispatch

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.jvm.internal.Ref
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickLoaderFragment
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderSheet
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import ru.calvovel.android.customdebug.bigreport.CreateBigReadReportsCallbacks
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.homepage.ui.compose.HomepageSectionsList
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

/** Runs [content] with the composer and change flags that a compiled composable lambda receives. */
@Suppress("UNCHECKED_CAST")
internal fun <T> runComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer as Composer, changed as Int)

/** Two-argument lambdas sharing one class: [kind] picks the body, [captured] is the value it closes over. */
class LambdaDispatch2(val captured: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    // Any kind above 4 casts captured to HomepageFragment; a mismatched captured value throws
    // ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (captured as OneClickLoaderFragment).run {
                runComposable(p1, p2) {
                    // Wraps the sheet in LitresTheme, unlike kind 0 of ComposeSlotDispatch2, which
                    // shows the sheet without it.
                    LitresTheme {
                        OneClickLoaderSheet(viewModel)
                    }
                }
            }
        1 -> (captured as Ref.FloatRef).run {
                val input = p1 as PointerInputChange
                val drag = p2 as Float
                // Consuming the change marks the pointer event as handled for other input
                // handlers. element then keeps only the latest drag: drags of 3f and then -2f
                // leave -2f, not 1f.
                input.consume()
                element = drag
            }
        // Calls the captured function with p1 and ignores p2.
        2 -> (captured as (Any?) -> Unit)(p1)
        3 -> (captured as LitresReaderColors).run {
            runComposable(p1, p2) {
                // The tint comes from the captured reader colors' secondary; the icon and its
                // description come from the bookcard and audio resources.
                Icon(
                    painter = painterResource(ru.calvovel.android.bookcard.R.drawable.ic_chat_icon),
                    contentDescription = stringResource(ru.calvovel.android.audio.R.string.comments),
                    tint = secondary,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        // The title is fixed text rather than a string resource.
        4 -> (captured as CreateBigReadReportsCallbacks).run {
                runComposable(p1, p2) {
                    // This version's CreateBigReadReportsLayout top bar: a close button calling onDismiss.
                    TopAppBar(
                        title = { Text(text = "Режим тестирования") },
                        navigationIcon = { IconButton(onClick = onDismiss) { Icon(imageVector = Icons.Default.Close, contentDescription = null) } },
                    )
                }
            }
        else -> (captured as HomepageFragment).run {
                runComposable(p1, p2) {
                    // Uses the no-argument collectAsStateWithLifecycle, which requires a StateFlow
                    // and collects against the current lifecycle owner.
                    val state = viewModel.mainPageUiState.collectAsStateWithLifecycle().value.loadingItems
                    // The sections list is composed only while loadingItems is null or empty. With
                    // three loading items, this slot composes nothing.
                    if (state.isNullOrEmpty()) {
                        // Tabs start as an empty list until the flow emits and are collected
                        // against the fragment's lifecycle, by default only while it is at least
                        // STARTED.
                        HomepageSectionsList(
                            items = viewModel.tabsUiState.collectAsStateWithLifecycle(emptyList(), lifecycle).value,
                            onClick = viewModel::onSectionClick,
                        )
                    }
                }
            }
    }
}
