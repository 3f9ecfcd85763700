package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.e

/**
 * Лямбда для поиска зависимости в контейнере.
 *
 * Используется для получения экземпляра TrustManagerHolder
 * внутри DI контейнера
 *
 * @return экземпляр TrustManagerHolder
 */
internal object DependencyLookup3 : () -> TrustManagerHolder {
  override fun invoke(
      ): TrustManagerHolder {
    // The scope is read on every call, so each lookup uses the scope current at that moment.
    val scope = getCurrentScope()
    e("Запрошена зависимость с добавлением в контейнер - ", TrustManagerHolder::class,
        "DI CONTAINER")
    // If the scope's container throws, the lookup is retried once on a new container built from
    // the same scope; a failure there propagates.
    return runCatching { scope.container.get<TrustManagerHolder>() }
        // при ошибке поиск повторяется через запасной контейнер
        .getOrElse { createContainer(scope, scope).resolve<TrustManagerHolder>() }
  }
}
