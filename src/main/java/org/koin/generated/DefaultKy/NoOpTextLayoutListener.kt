package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * Пустой обработчик изменений макета текста, используемый для игнорирования результатов изменения
 * `TextLayoutResult`.
 *
 * Данный класс представляет функцию обратного вызова для изменений в `TextLayoutResult`, которая
 * не выполняет никаких действий.
 */
internal object NoOpTextLayoutListener : Function1<TextLayoutResult, Unit> {
  /**
   * Passed where a text layout callback is required but the result is not needed; it has no state,
   * so one shared object serves every caller.
   */
  public override operator fun invoke(it: TextLayoutResult) {
    return
  }
}
