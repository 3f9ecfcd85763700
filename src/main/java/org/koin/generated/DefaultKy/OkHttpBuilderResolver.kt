/*
 * Resolves an OkHttpClient.Builder for the current ScopeProvider scope in two stages. It scans the
 * scope registry's registered keys for a Builder. If none is there, it runs the factory keyed by
 * the Builder class and stores the result. If there is no factory, it throws
 * MissingDependencyException.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import okhttp3.OkHttpClient

object OkHttpBuilderResolver : Function0<OkHttpClient.Builder> {
  override operator fun invoke(): OkHttpClient.Builder {
    val _cont = DependencyContainer
    val _scope = ScopeProvider.getScope()
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", OkHttpClient.Builder::class, "DI CONTAINER", null, 12)
    // Every exception in this block is caught into the Result, so a throwing factory or a failed
    // cast leads to the chained retry instead of reaching the caller.
    val _br = runCatching {
      val reg = DependencyContainer.getRegistry(_scope)
      val instance = reg.getRegisteredKeys().firstOrNull({ it is OkHttpClient.Builder })
        ?: reg.getFactories().get(OkHttpClient.Builder::class)?.invoke()?.also {
          reg.getRegisteredKeys().add(it)
        }
        ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(OkHttpClient.Builder::class.simpleName))
      instance as? OkHttpClient.Builder
        ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(OkHttpClient.Builder::class.simpleName))
    }
    if (_br.isSuccess) return _br.getOrThrow()
    // The direct lookup failed, so resolve through the chained scope instead
    val reg = ResultChain.chain(_scope, _scope)
    val instance = reg.getRegisteredKeys().firstOrNull({ it is OkHttpClient.Builder })
      ?: reg.getFactories().get(OkHttpClient.Builder::class)?.invoke()?.also {
        reg.getRegisteredKeys().add(it)
      }
      ?: throw MissingDependencyException(ClassNameHelper.simpleNameOf(OkHttpClient.Builder::class.java))
    return instance as? OkHttpClient.Builder
      ?:
        throw MissingDependencyException(ClassNameHelper.simpleNameOf(OkHttpClient.Builder::class.java))
  }
}
