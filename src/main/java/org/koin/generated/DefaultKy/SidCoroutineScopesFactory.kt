/*
 * Builds a new SidCoroutineScopes on every call and caches nothing.
 */
package org.koin.generated.DefaultKy

public object SidCoroutineScopesFactory: Function0<SidCoroutineScopes> {
  public override operator fun invoke(): SidCoroutineScopes = SidCoroutineScopes()
}
