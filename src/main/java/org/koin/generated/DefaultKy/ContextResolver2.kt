/*
 * Resolves an Android Context for the scope that ScopeProvider returns, and logs each request. It
 * first scans the scope registry's registered keys for a Context. If none is there, it runs the
 * factory keyed by Context::class and stores the result. If there is no factory, it throws
 * MissingDependencyException. Any failure in that attempt makes it repeat the same lookup on the
 * registry from ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

object ContextResolver2 : Function0<Context> {
  override operator fun invoke(): Context {
    val _cont = DependencyContainer
    val _scope = ScopeProvider.getScope()
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
    val _br = runCatching {
      val reg = DependencyContainer.getRegistry(_scope)
      // A factory result that is not a Context is still stored before the cast below rejects it,
      // and that rejection also leads to the fallback.
      val instance = reg.getRegisteredKeys().firstOrNull({ it is Context })
        ?: reg.getFactories().get(Context::class)?.invoke()?.also {
          reg.getRegisteredKeys().add(it)
        }
        ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(Context::class.simpleName))
      instance as? Context
        ?: throw MissingDependencyException(ServiceRegistry.missingServiceMessage(Context::class.simpleName))
    }
    if (_br.isSuccess) return _br.getOrThrow()
    // The direct lookup failed, so resolve through the chained scope instead
    val reg = ResultChain.chain(_scope, _scope)
    val instance = reg.getRegisteredKeys().firstOrNull({ it is Context })
      ?: reg.getFactories().get(Context::class)?.invoke()?.also {
        reg.getRegisteredKeys().add(it)
      }
      ?: throw MissingDependencyException(ClassNameHelper.simpleNameOf(Context::class.java))
    return instance as? Context
      ?:
        throw MissingDependencyException(ClassNameHelper.simpleNameOf(Context::class.java))
  }
}
