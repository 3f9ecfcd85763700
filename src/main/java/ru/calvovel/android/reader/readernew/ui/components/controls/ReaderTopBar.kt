/*
 * Draws the reader's top app bar: a back button, the book title with an optional author line under
 * it, and any action buttons the caller supplies. The bar reads its title, author and fragment
 * flag from State objects, so it redraws when any of them changes. Its background has rounded
 * bottom corners and extends behind the status bar. ReaderTopBarOverflowAction is a ready-made
 * "more" button that can be placed in the actions slot.
 */
package ru.calvovel.android.reader.readernew.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * containerColor is used twice: once as the bar's own container colour and once as the shaped
 * background drawn behind the whole bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderTopBar(
    bookTitleState: State<String?>,
    bookAuthorState: State<String?>,
    isFragmentState: State<Boolean>,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalLitresReaderColors.current.surface,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // A null title becomes an empty string, so the title Text is always composed.
    val bookTitle = bookTitleState.value.orEmpty()
    val bookAuthor = bookAuthorState.value
    val isFragment = isFragmentState.value
    val colors = LocalLitresReaderColors.current
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
    )
    val corner = 16.dp
    // Only the bottom corners are rounded.
    val shape = RoundedCornerShape(0.dp, 0.dp, corner, corner)
    // The background comes before statusBarsPadding, so it also fills the status bar area. The
    // clip comes after the padding, so it applies only to the bar's own area.
    TopAppBar(
        title = {
            val titleColor = if (isFragment) colors.primary.copy(alpha = 0.6f) else colors.primary
            Column {
                // When isFragment is true, the title colour is primary with its alpha set to 0.6.
                // The author line keeps the plain primary colour.
                Text(
                    text = bookTitle,
                    color = titleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The author line is skipped for both null and "", which leaves a single-line
                // title.
                if (!bookAuthor.isNullOrEmpty()) {
                    Text(
                        text = bookAuthor,
                        color = colors.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        modifier = modifier
            .background(containerColor, shape)
            .statusBarsPadding()
            .clip(shape),
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                // The auto-mirrored arrow flips its direction in right-to-left layouts. Its tint
                // matches the title.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = colors.primary,
                )
            }
        },
        actions = actions,
        colors = topAppBarColors,
    )
}

/** Кнопка «ещё» для верхней панели. */
@Composable
fun ReaderTopBarOverflowAction(onClick: () -> Unit) {
    val colors = LocalLitresReaderColors.current
    // A fixed 46 dp button showing a vertical-dots icon tinted with the palette's primary colour.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(46.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null,
            tint = colors.primary,
        )
    }
}
