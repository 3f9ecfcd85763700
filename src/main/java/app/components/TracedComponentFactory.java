/*
 * Wraps a Firebase component's own factory so each creation runs inside a named trace section.
 * create pushes the trace name, delegates to the wrapped component's factory with the same
 * container, then pops the trace.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final Component component;
    public final String traceName;

    public TracedComponentFactory(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String str = this.traceName;
        Component component = this.component;
        try {
            FirebaseTrace.pushTrace(str);
            return component.getFactory().create(componentContainer);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
