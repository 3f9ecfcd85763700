package androidx.compose.material3

import androidx.compose.animation.core.v0_2
import androidx.compose.animation.core.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import java.util.Locale
import kotlin.ranges.IntRange
import ru.calvovel.android.core.db.room.position.BookPositionDao_Impl
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.`ComposableSingletons$ReaderTocTabKt`
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabKt
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocUiState
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems1
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems2
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems3
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems4
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems5
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems6
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems7
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContentItems8
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHostOnDispose
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel

/**
 * One function object shared by several call sites; selector picks the behaviour, and the types of
 * first, second and input depend on it. A mismatched pairing fails with ClassCastException.
 */
public class DatePickerStateRestoreOrSheetHideLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Branches with no result of their own fall through to the Unit at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val dates = first as SelectableDates
                val locale = second as Locale
                val list = input as List<*>
                // Rebuilds the state from a saved list of at least five entries: 0 and 1 are
                // nullable millis, 2 and 3 bound the range, and 4 is the display mode value.
                // Selectable dates and locale come from the captured values, not the list.
                return DatePickerStateImpl(locale, list[0] as Long?, list[1] as Long?, IntRange(list[2] as Int, list[3] as Int), DisplayMode(list[4] as Int), dates)
            }
            1 -> {
                val sheetState = first as SheetState
                val onHidden = second as Function0<*>
                // The throwable is ignored. onHidden depends only on the final visibility, so a
                // run that leaves the sheet visible never calls it.
                val error = input as Throwable?
                val bottomSheetValue = ModalBottomSheetKt.a_5
                if (!sheetState.isVisible) onHidden.invoke()
            }
            2 -> {
                val callback = first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface
                val embeddingCompat = second as EmbeddingCompat
                return EmbeddingCompat.d(callback, embeddingCompat, input as List<*>)
            }
            3 -> {
                val viewModel = first as ReaderSettingsViewModel
                val callback = second as Function1<*, *>
                val scope = input as DisposableEffectScope
                // The returned object is the dispose handler of the effect. The scope is only
                // type-checked.
                return ReaderSettingsCompactHostOnDispose(viewModel, callback)
            }
            4 -> {
                val dao = first as BookPositionDao_Impl
                val entity = second as BookPositionEntity
                val connection = input as SQLiteConnection
                val companion = BookPositionDao_Impl.Companion
                // Runs on the connection passed in, so it joins whatever transaction that
                // connection holds.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            else -> {
                val state = first as ReaderTocUiState
                val onItemClick = second as Function1<*, *>
                val scope = input as LazyListScope
                val defaultTocItems = ReaderTocTabKt.tocItems
                val stateItems = state.items
                val itemKey = v0_2(11)
                val itemContentType = TocTabContentItems1
                // Main entries take their count, key, content type and content from the same list,
                // so all four stay aligned by index.
                scope.items(
                    stateItems.size,
                    TocTabContentItems2(itemKey, stateItems),
                    TocTabContentItems3(itemContentType, stateItems),
                    composableLambdaInstance(802480018, true, TocTabContentItems4(stateItems, onItemClick)) as @Composable LazyItemScope.(Int) -> Unit,
                )
                // With no clipped items, neither the header nor the clipped section is added.
                if (state.clippedItems.isNotEmpty()) {
                    // This fixed key must stay distinct from every key the item key function
                    // produces, or the lazy list rejects the duplicate.
                    scope.item(
                        key = "clipped_header",
                        content = `ComposableSingletons$ReaderTocTabKt`.`lambda$1921278130`,
                    )
                    val clippedItems = state.clippedItems
                    // Clipped items use their own key and content type functions, separate from
                    // the main entries.
                    val clippedKey = w0_2(11)
                    val clippedContentType = TocTabContentItems5
                    scope.items(
                        clippedItems.size,
                        TocTabContentItems6(clippedKey, clippedItems),
                        TocTabContentItems7(clippedContentType, clippedItems),
                        composableLambdaInstance(802480018, true, TocTabContentItems8(clippedItems)) as @Composable LazyItemScope.(Int) -> Unit,
                    )
                }
            }
        }
        return Unit
    }
}
