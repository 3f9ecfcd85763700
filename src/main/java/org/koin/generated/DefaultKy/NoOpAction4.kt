/*
 * Singleton zero-argument action that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

internal object NoOpAction4 : () -> Unit {
  public override operator fun invoke() {
    // no-op
  }
}
