/*
 * Draws a card title as bold body text, at most two lines with an ellipsis, and blurs it when
 * highlighted. From Android 12 a blur modifier does the work. On older versions the text is drawn
 * almost transparent under a same-coloured shadow with zero offset, so only a soft glow shows. A
 * null or empty title draws nothing.
 */
package ru.calvovel.android.customdebug.xmltocompose

import android.os.Build

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun TitleText(title: String?, highlighted: Boolean) {
    if (title.isNullOrEmpty()) return
    val baseColor = getContentPrimary(MaterialTheme.colorScheme)
    // Без поддержки blur-модификатора размытие имитируется тенью под почти прозрачным текстом.
    val useShadowFallback = highlighted && !isBlurSupported
    // The shadow radius is half the body font size in pixels. For example, 16sp at density 2 and
    // font scale 1 gives 32px, so the radius is 16px.
    val shadowRadiusPx = with(LocalDensity.current) { LitresTextStyles.bodyM.fontSize.toPx() / 2f }
    val effectiveStyle = if (useShadowFallback) {
        LitresTextStyles.bodyM.copy(
            shadow = Shadow(
                color = baseColor.copy(alpha = 254f / 255f),
                offset = Offset.Zero,
                blurRadius = shadowRadiusPx,
            )
        )
    } else LitresTextStyles.bodyM
    // With blur available, the colour stays at full opacity because the modifier does the
    // softening.
    val effectiveColor = when {
        highlighted && isBlurSupported -> baseColor
        // Сам текст почти прозрачен, видна только его размытая тень.
        useShadowFallback -> baseColor.copy(alpha = 1f / 255f)
        else -> baseColor
    }
    Text(
        style = effectiveStyle,
        text = title,
        color = effectiveColor,
        fontWeight = FontWeight.Bold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .padding(end = 8.dp)
            .then(if (highlighted && isBlurSupported) Modifier.blur(4.dp) else Modifier),
    )
}

/**
 * Read once when the file is first loaded. Android 12 (API 31) is the first version where the blur
 * modifier has any effect.
 */
private val isBlurSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
