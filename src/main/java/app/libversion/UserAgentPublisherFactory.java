/*
 * Creates the default user agent publisher from the set of LibraryVersion components in the
 * container plus the global library version registrar.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

public final class UserAgentPublisherFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new DefaultUserAgentPublisher(
        componentContainer.setOf(LibraryVersion.class),
        GlobalLibraryVersionRegistrar.getInstance());
  }
}
