/*
 * Renders one quote or bookmark entry as a tinted, rounded card. The card shows the quote text, an
 * optional muted note block below it, and a kebab button whose popup passes color, note, share and
 * delete actions to the caller's callbacks. The tint comes from the item's ARGB stripe color, with
 * a fixed alpha on the black palette. When shouldShake becomes true, a coroutine shakes the card
 * sideways through a remembered Animatable offset and then calls onShakeFinished, so the caller
 * can clear the flag.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.uikit.color.LitresReaderPalette
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Единая карточка цитаты/закладки:
 * цветной фон карточки, поверх — текст цитаты,
 * под ним, если есть, текст заметки (отдельная приглушённая зона).
 * Кнопка «…» справа открывает [QuoteActionsPopup].
 */
@Composable
fun QuoteCard(
    item: QuoteUiModel,
    shouldShake: Boolean,
    onClick: () -> Unit,
    onChangeColor: (SelectionMenuChangeColorView.SelectionColor) -> Unit,
    onAddNote: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    onShakeFinished: () -> Unit
) {
    val density = LocalDensity.current
    val colors = LocalLitresReaderColors.current
    val isBlackPalette = colors.palette == LitresReaderPalette.Black
    // On the black palette the item's own cardAlpha is ignored, so an item with cardAlpha 0.7 is
    // drawn at 0.55.
    val strongAlpha = if (isBlackPalette) 0.55f else item.cardAlpha
    // toInt keeps the low 32 bits of the Long, which hold the whole ARGB value (for example
    // 0xFFF1D15F), and the alpha is then replaced with strongAlpha.
    val strongColor = Color(item.stripeColorArgb.toInt()).copy(alpha = strongAlpha)
    val noteBackground = colors.background.copy(alpha = 0.6f)

    // Remembered so the offset modifier below keeps reading the same animation across
    // recompositions.
    val shakeOffset = remember { Animatable(0f) }
    // The effect restarts whenever shouldShake changes, and a false value exits at once, so the
    // shake runs only when the flag is true.
    LaunchedEffect(shouldShake) {
        if (!shouldShake) return@LaunchedEffect
        delay(300L)
        val amplitude = with(density) { 8.dp.toPx() }
        // Worked example at density 2: amplitude is 16 px and spread is 48 px, so the offsets
        // below are 16, 10 and 4 px.
        val spread = 3f * amplitude
        // Амплитуда уменьшается с каждым колебанием
        val offsets = floatArrayOf(amplitude, amplitude - 1f * spread / 8f, amplitude - spread * 2f / 8f)
        // Each pass jumps to the left extreme, slides to the right extreme in 100 ms, then returns
        // to centre in 100 ms, so three passes take about 600 ms after the initial 300 ms pause.
        for (offset in offsets) {
            shakeOffset.snapTo(-offset)
            shakeOffset.animateTo(offset, tween(100))
            shakeOffset.animateTo(0f, tween(100))
        }
        // Reached only if every pass finishes; if shouldShake changes or the card leaves
        // composition mid-shake, the coroutine is cancelled and this is not called.
        onShakeFinished()
    }

    // The offset comes before clip and background so the whole tinted card moves, while the outer
    // bottom padding stays untinted and outside the clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .offset { IntOffset(shakeOffset.value.roundToInt(), 0) }
            .clip(RoundedCornerShape(6.dp))
            .background(strongColor)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the quote text all leftover width, which keeps the button pinned to
            // the right edge. The quote has no line limit, unlike the note.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp, top = 14.dp, bottom = 14.dp),
                text = item.text,
                color = colors.primary,
                style = LitresTextStyles.bodyM
            )
            OverflowButton(
                item = item,
                onAddNote = onAddNote,
                onShare = onShare,
                onDelete = onDelete,
                onChangeColor = onChangeColor
            )
        }

        // Copied to a local val so the null check smart-casts it for the Text below.
        val note = item.note
        if (note != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(noteBackground)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Long notes are cut to three lines with an ellipsis.
                Text(
                    text = note,
                    color = colors.secondary,
                    style = LitresTextStyles.bodyM,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Кнопка «…» и её выпадающее меню. Стейт открытия меню хранится здесь
 * через `remember(item.key)` и сбрасывается при смене элемента.
 */
@Composable
internal fun OverflowButton(
    item: QuoteUiModel,
    onAddNote: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    onChangeColor: (SelectionMenuChangeColorView.SelectionColor) -> Unit
) {
    // Keyed on item.key, so a slot reused for a different item starts with the menu closed.
    val isMenuOpen = remember(item.key) { mutableStateOf(false) }
    val colors = LocalLitresReaderColors.current
    Box {
        IconButton(
            onClick = { isMenuOpen.value = true }
        ) {
            LitresIcon24PxKebab(tint = colors.primary)
        }
        if (isMenuOpen.value) {
            // Arguments are positional, so their order must match the popup's parameter list.
            // Dismiss only closes the menu, and color changes are forwarded without closing it.
            // The last three handlers close the menu before running their action.
            QuoteActionsPopup(
                item.currentColor,
                item.hasNote,
                item.hideShare,
                { isMenuOpen.value = false },
                onChangeColor,
                {
                    isMenuOpen.value = false
                    onAddNote()
                },
                {
                    isMenuOpen.value = false
                    onShare()
                },
                {
                    isMenuOpen.value = false
                    onDelete()
                }
            )
        }
    }
}

/**
 * Модель-заглушка для превью.
 */
internal fun createPreviewModel(text: String, note: String?): QuoteUiModel = QuoteUiModel(
    "preview:$text",
    text,
    note,
    !note.isNullOrEmpty(),
    0xFFF1D15FL,
    0.7f,
    false,
    null,
    ReaderSelectionNote("preview").apply {
        // The preview note entity gets a note only when one is non-empty, matching the hasNote
        // flag computed above.
        setSelectionText(text)
        if (!note.isNullOrEmpty()) setmSelectionNote(note)
    }
)
