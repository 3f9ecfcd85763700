/*
 * Component factory that ignores the container it is given and returns the object passed to its
 * constructor on every create call, null included.
 */
package firebase.components.support;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantComponentFactory implements ComponentFactory {
  public final Object value;

  public ConstantComponentFactory(Object obj) {
    this.value = obj;
  }

  public final Object create(ComponentContainer componentContainer) {
    return value;
  }
}
