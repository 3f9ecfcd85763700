/*
 * Provider that hands back the registrar given at construction on every get, without creating or
 * wrapping anything.
 */
package firebase.components.support;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
  public final ComponentRegistrar registrar;

  public RegistrarProvider(ComponentRegistrar componentRegistrar) {
    this.registrar = componentRegistrar;
  }

  public final Object get() {
    return registrar;
  }
}
