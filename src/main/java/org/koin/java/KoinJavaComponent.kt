/*
 * Static entry points for Java callers to resolve dependencies from the Koin instance held by the
 * default platform context. Each lookup turns the Java Class into a Kotlin class and forwards the
 * qualifier and parameters; the OrNull variants use getOrNull and may return null.
 */
package org.koin.java

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

public object KoinJavaComponent {
  @JvmStatic
  @JvmOverloads
  public fun <T : Any> get(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
  ): T = getKoin().get(clazz.kotlin, qualifier, parameters)

  @JvmStatic
  public fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

  @JvmStatic
  @JvmOverloads
  public fun <T : Any> getOrNull(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
  ): T? = getKoin().getOrNull(clazz.kotlin, qualifier, parameters)

  /**
   * The lookup runs once, on the first read of the returned Lazy, so a missing definition fails
   * then rather than here.
   */
  @JvmStatic
  @JvmOverloads
  public fun <T : Any> inject(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
  ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<T>(clazz.kotlin,
      qualifier, parameters) }

  @JvmStatic
  @JvmOverloads
  public fun <T : Any> injectOrNull(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
  ): Lazy<T?> = lazy { getKoin().getOrNull<T>(clazz.kotlin,
      qualifier, parameters) }
}
