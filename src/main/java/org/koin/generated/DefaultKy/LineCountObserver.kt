package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Обрабатывает изменения параметров текстового поля для автоматического управления состоянием его
 * отображения.
 *
 * Класс используется для изменения состояния в зависимости от количества строк в текстовом поле. Если
 * текст разбивается на более чем две строки и текущее значение состояния ещё не равно `true`,
 * устанавливает его в `true`.
 */
internal class LineCountObserver(
    private val expandedState: MutableState<Boolean>,
): Function1<TextLayoutResult, Unit> {
  public override operator fun invoke(textLayoutResult: TextLayoutResult) {
    // The flag only goes from false to true here; it is never reset, so text that later fits in
    // two lines stays expanded.
    if (textLayoutResult.lineCount > 2 && !expandedState.value) {
      expandedState.value = true
    }
  }
}
