package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Класс, реализующий обёртку для компонента PhoneBlockSection.
 *
 * Повторно вызывает PhoneBlockSection с заранее подготовленными параметрами и флагами состояния
 * компоновки.
 *
 * @property groupState Состояние блока телефона.
 * @property groupModifier Модификатор компоновки.
 * @property groupColor Цвет, передаваемый в блок.
 * @property content Лямбда-функция, представляющая содержимое блока.
 * @property groupFlags Флаги изменений состояния компоновки.
 * @property groupExtraFlags Маска параметров по умолчанию.
 */
internal class SectionGroupWrapper(
    private val groupState: PhoneBlock,
    private val groupModifier: Modifier,
    private val groupColor: Color,
    private val content: @Composable() Function0<Unit>,
    private val groupFlags: Int,
    private val groupExtraFlags: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Replays PhoneBlockSection with the captured arguments; __changed is ignored.
   */
  public override operator fun invoke(composer: Composer,
      __changed: Int) {
    // Only groupFlags gets bit 1 forced; groupExtraFlags is passed unchanged so the same
    // parameters keep their default values.
    PhoneBlockSection(groupState, groupModifier, groupColor, content, composer, updateChangedFlags(groupFlags or 1),
        groupExtraFlags)
  }
}
