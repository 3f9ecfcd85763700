package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Повторно вызывает отрисовку блока UserInfoMiniType2 с сохранёнными параметрами.
 *
 * @property sectionState Текущее состояние блока.
 * @property sectionModifier Модификатор макета блока.
 * @property sectionColorOne Первый цвет, передаваемый в блок.
 * @property sectionColorTwo Второй цвет, передаваемый в блок.
 * @property sectionColorThree Третий цвет, передаваемый в блок.
 * @property content Составной контент для отображения внутри блока.
 */
internal class SectionBlockWrapper(
    private val sectionState: ElkUserInfoMini,
    private val sectionModifier: Modifier,
    private val sectionColorOne: Color,
    private val sectionColorTwo: Color,
    private val sectionColorThree: Color,
    private val content: @Composable() Function0<Unit>,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Replays UserInfoMiniType2 with the captured arguments; __changed is ignored and the stored
   * flags are forwarded with bit 1 set.
   */
  public override operator fun invoke(composer: Composer,
      __changed: Int) {
    // The three colours have the same type, so swapping them compiles silently; keep the order of
    // the UserInfoMiniType2 parameters.
    UserInfoMiniType2(sectionState, sectionModifier, sectionColorOne, sectionColorTwo, sectionColorThree,
        content, composer, updateChangedFlags(flags or 1))
  }
}
