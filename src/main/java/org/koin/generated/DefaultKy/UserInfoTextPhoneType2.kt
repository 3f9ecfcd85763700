package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import sid.sdk.auth.R

/**
 * Функция для отображения строки с телефоном пользователя и стрелкой
 * [modifier] - Modifier для контейнера
 * [textPhone] - строка отображающая текущий телефон либо текстовая заглушка для ввода телефона
 * [imageUrl] - строка содержащая линк на изображение которое будет отображаться перед
 * номером телефона
 * [colorText] - цвет текста и стрелки, по умолчанию черный; без [click] текст окрашивается
 * вторичным цветом
 * [click] - данные для действия на клик
 * [showArrow] - показать или спрятать стрелку. По умолчанию стрелка показывается, если
 * переданы [click] и [onClick]
 * [onClick] - действие на клик
 */
@OptIn(InternalSidDesignTokens::class)
@Composable
internal fun UserInfoTextPhoneType2(
    textPhone: String,
    modifier: Modifier = Modifier,
    colorText: Color = Color.Black,
    imageUrl: String? = null,
    showArrow: Boolean = true,
    click: ClickAction? = null,
    onClick: ((ClickAction) -> Unit)? = null
) {
    // The row takes the width of its widest child, so the weighted text fills only what the image
    // and arrow leave over; without a click the row is not clickable at all.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickableWithoutIndicator(
                enabled = click != null,
                onClick = onClick,
                data = click
            )
    ) {
        // Image and spacer come as a pair, so without an image the text starts at the row's edge.
        if (imageUrl != null) {
            InfoCardText.showImage(
                url = imageUrl,
                modifier = Modifier
                    .width(Dimens.imageWidth)
                    .height(Dimens.imageHeight),
                contentScale = ContentScale.FillBounds
            )
            Spacer(
                modifier = Modifier
                    .size(Dimens.spacerSize)
            )
        }
        // Without click data the text shows the secondary colour, ignoring colorText, so it looks
        // inactive.
        val color = if (click == null) Color.LightSecondary else colorText
        TextCollection.userInfoType2Text(
            text = textPhone,
            modifier = Modifier.weight(1f),
            color = color,
            textAlign = TextAlign.Center,
            textSize = Dimens.textSize,
        )
        // The arrow needs both a handler and click data; showArrow can only hide it, never force
        // it.
        if (onClick != null && click != null && showArrow) {
            val iconDescription = stringResource(R.string.sid_user_info_image_description)
            // The tint uses colorText even when the text itself is greyed, though with no click no
            // arrow is drawn.
            Image(
                painter = painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = iconDescription,
                modifier = Modifier.size(Dimens.iconSize),
                colorFilter = ColorFilter.tint(colorText)
            )
        }
    }
}
