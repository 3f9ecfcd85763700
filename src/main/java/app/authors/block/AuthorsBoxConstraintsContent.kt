/*
 * Lays out a horizontally scrolling row of author items whose width comes from the space the
 * enclosing box allows. It reads the box's maximum width from the scope, subtracts the row
 * padding, optionally caps the result, and passes authors, count, width and callbacks to an
 * AuthorsLazyRowContent that fills a LazyRow. That content object lives in the composer's
 * remembered slot and is rebuilt only when one of its inputs changes. The whole body is skipped
 * when the composer reports nothing to redo.
 */
package app.authors.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.author.presentation.DefaultPadding
import ru.calvovel.android.shared.author.presentation.HorizontalPadding
import ru.calvovel.android.shared.author.presentation.MaxContentWidth
import ru.calvovel.android.shared.author.presentation.SmallSpacing

class AuthorsBoxConstraintsContent(
    val authors: ImmutableList<AuthorItemUiState>,
    val constrainWidth: Boolean,
    val visibleCount: Int,
    val callbacks: AuthorBlockCallbacks
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val rowSpacing = SmallSpacing
        val rowPadding = DefaultPadding
        var currentChanged = changed

        // When neither bit of 0b0110 is set by the caller, the composer is asked whether the scope
        // changed; bit 0b0100 records a change and 0b0010 records none.
        if (currentChanged and 0b0110 == 0) {
            currentChanged = currentChanged or if (composer.changed(scope)) 0b0100 else 0b0010
        }

        // The body runs unless the masked flags equal 0b10010; otherwise skipToGroupEnd keeps the
        // previous output for this group.
        if (composer.shouldExecute(currentChanged and 0b10011 != 0b10010, currentChanged and 0b0001)) {
            // Start and end tracing are both gated on the same check, so events stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    2014949847,
                    currentChanged,
                    -1,
                    "ru.calvovel.android.shared.author.presentation.AuthorsBlock.<anonymous>.<anonymous> (AuthorsBlock.kt:88)"
                )
            }

            val showAllButton = authors.size > 1
            // Two or more authors reserve rowPadding + rowSpacing + HorizontalPadding, so part of
            // the next item stays visible; a single author gets equal padding on both sides.
            val symmetricRowPadding = if (showAllButton) {
                rowPadding + rowSpacing + HorizontalPadding
            } else {
                rowPadding * 2
            }

            // For example, a 360.dp box with 32.dp of padding gives items 328.dp wide.
            val availableItemWidth = scope.maxWidth - symmetricRowPadding
            // The MaxContentWidth cap applies only with constrainWidth set and more than one
            // author; a lone author always spans the available width.
            val resolvedItemWidth = if (constrainWidth && showAllButton) {
                minOf(availableItemWidth, MaxContentWidth)
            } else {
                availableItemWidth
            }

            // Uses or instead of || so every changed call runs each time, which keeps the
            // composer's stored comparison values in the same order across recompositions.
            val contentChanged = composer.changed(authors) or
                composer.changed(visibleCount) or
                composer.changed(resolvedItemWidth.value) or
                composer.changed(callbacks)
            var rowContent = composer.rememberedValue()
            // Reusing the remembered instance hands LazyRow the same content lambda when nothing
            // changed; Composer.Empty means nothing has been stored yet.
            if (contentChanged || rowContent == Composer.Empty) {
                rowContent = AuthorsLazyRowContent(
                    authors = authors,
                    visibleCount = visibleCount,
                    itemWidth = resolvedItemWidth,
                    callbacks = callbacks
                )
                composer.updateRememberedValue(rowContent)
            }

            // The remembered value comes back untyped, so it is cast to the LazyRow content type.
            @Suppress("UNCHECKED_CAST")
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = rowPadding),
                horizontalArrangement = Arrangement.spacedBy(rowSpacing),
                content = rowContent as (LazyListScope) -> Unit
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
