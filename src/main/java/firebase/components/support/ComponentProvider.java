/*
 * Adapts a component to the lazy Provider interface: each get() runs the component's factory
 * afresh, handing it a CongratulationBlockViewUpdateScope built from the component and runtime, so
 * nothing is cached here.
 */
package firebase.components.support;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
  public final Component component;
  public final ComponentRuntime runtime;

  public ComponentProvider(ComponentRuntime componentRuntime, Component component) {
    this.runtime = componentRuntime;
    this.component = component;
  }

  public final Object get() {
    Component component = this.component;
    return component.getFactory().create(new CongratulationBlockViewUpdateScope(component, this.runtime));
  }
}
