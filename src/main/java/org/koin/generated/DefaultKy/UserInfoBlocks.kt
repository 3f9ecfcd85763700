package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Отображает блок данных с информацией пользователя, включающий заголовок и подзаголовок.
 *
 * Элементы располагаются в колонку по центру; подзаголовок отделяется от заголовка отступом.
 *
 * @param modifier Модификатор для настройки внешнего вида и поведения блока. По умолчанию пустой.
 * @param title Заголовок блока. Если null, заголовок не отображается.
 * @param subtitle Подзаголовок блока. Если null, подзаголовок не отображается.
 * @param subtitleColor Цвет текста подзаголовка. По умолчанию черный.
 * @param subtitleHint Дополнительный текст, передаваемый в блок подзаголовка.
 * @param clickAction Действие, передаваемое в блок подзаголовка.
 * @param onClick Обработчик, передаваемый в блок подзаголовка.
 */
@Composable
public fun UserInfoDataBlock(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    subtitleColor: Color = Color.Black,
    subtitleHint: String? = null,
    clickAction: ClickAction2? = null,
    onClick: ((ClickAction2) -> Unit)? = null,
) {
  // With both title and subtitle null the column is empty and takes only the modifier size.
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    if (title != null) {
      UserInfoTitle(title)
    }
    // The spacer belongs to the subtitle branch, so a subtitle without a title still starts with a
    // gap of Dimens.userInfoSpacing.
    if (subtitle != null) {
      Spacer(Modifier.height(Dimens.userInfoSpacing))
      // Hint, clickAction and onClick are forwarded as given, including null; this block does not
      // check that clickAction and onClick are set together.
      UserInfoSubtitle(
          text = subtitle,
          textColor = subtitleColor,
          hint = subtitleHint,
          clickAction = clickAction,
          onClick = onClick,
      )
    }
  }
}
