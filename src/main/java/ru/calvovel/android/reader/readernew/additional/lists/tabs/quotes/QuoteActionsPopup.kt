/*
 * Shows a focusable popup, anchored at the top end, with actions for a saved quote: add or edit a
 * note, share, delete and pick a highlight colour. QuoteActionsPopup only hosts the Popup and
 * passes its state and callbacks on to QuoteActionsPopupContent. That content stacks ActionRow
 * items above ChangeColorRow inside a rounded, shadowed surface. Nothing here holds state, and
 * tapping an action does not call onDismiss, so the caller decides whether the popup closes after
 * a choice.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.reader.readernew.ui.components.color.ColorPalette
import ru.calvovel.android.reader.readernew.ui.components.selection.SELECTION_PALETTE
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

@Composable
fun QuoteActionsPopup(
    selectedColor: SelectionMenuChangeColorView.SelectionColor?,
    isNoteExisting: Boolean,
    isShareHidden: Boolean,
    onDismiss: () -> Unit,
    onColor: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onAddNote: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
) {
    // A focusable popup receives back presses and taps outside its bounds, and both of these reach
    // onDismissRequest.
    Popup(
        alignment = Alignment.TopEnd,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        QuoteActionsPopupContent(
            selectedColor = selectedColor,
            isNoteExisting = isNoteExisting,
            isShareHidden = isShareHidden,
            onColorChange = onColor,
            onAddNote = onAddNote,
            onShare = onShare,
            onDelete = onDelete
        )
    }
}

@Composable
internal fun QuoteActionsPopupContent(
    selectedColor: SelectionMenuChangeColorView.SelectionColor?,
    isNoteExisting: Boolean,
    isShareHidden: Boolean,
    onColorChange: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onAddNote: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
) {
    // Popup content inherits composition locals from its parent, so the reader's current palette
    // is used here.
    val colors = LocalLitresReaderColors.current
    val cornerRadius = 8.dp

    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = colors.surface,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Only the icon and label depend on isNoteExisting; onAddNote fires in both cases, so
            // the caller must tell adding a note from editing one.
            ActionRow(
                iconRes = if (isNoteExisting) R.drawable.ic_pdf_note else R.drawable.ic_pdf_add_note,
                text = if (isNoteExisting) stringResource(R.string.pdf_edit_note)
                else stringResource(R.string.pdf_add_note),
                color = colors.primary,
                onClick = onAddNote
            )
            // When isShareHidden is true the share row is left out entirely rather than disabled,
            // so the popup becomes one row shorter.
            if (!isShareHidden)
                ActionRow(
                    iconRes = R.drawable.ic_pdf_share,
                    text = stringResource(R.string.note_share),
                    color = colors.primary,
                    onClick = onShare
                )
            ActionRow(
                iconRes = R.drawable.ic_pdf_delete,
                text = stringResource(R.string.note_remove),
                color = colors.primary,
                onClick = onDelete
            )

            ChangeColorRow(
                selected = selectedColor,
                onSelect = onColorChange
            )
        }
    }
}

/**
 * Draws one tappable action line with a 16dp icon and a label, both tinted with the same colour.
 */
@Composable
private fun ActionRow(
    @DrawableRes iconRes: Int,
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the tap target covers the horizontal padding as
    // well, and defaultMinSize keeps it at least 36dp tall.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 36.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label beside the icon already names the action, so the icon has no content
        // description.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = iconRes),
            tint = color,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = color,
            style = LitresTextStyles.bodyM
        )
    }
}

/**
 * The highlight colour swatches of the selection palette; no swatch is marked when [selected] is
 * null.
 */
@Composable
private fun ChangeColorRow(
    selected: SelectionMenuChangeColorView.SelectionColor?,
    onSelect: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
) {
    // The swatch colours and the selected index both come from SELECTION_PALETTE in the same
    // order, so a tapped index maps back to its SelectionColor through the same pair. A selection
    // with no match gives an index of -1.
    ColorPalette(
        colors = SELECTION_PALETTE.map { it.second },
        selectedIndex = SELECTION_PALETTE.indexOfFirst { it.first == selected },
        onSelect = { index -> onSelect(SELECTION_PALETTE[index].first) },
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
