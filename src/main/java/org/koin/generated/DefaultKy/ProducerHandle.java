/*
 * Marker interface with no members, implemented by ProducerCollectorHolder.
 */
package org.koin.generated.DefaultKy;

public interface ProducerHandle {
}
