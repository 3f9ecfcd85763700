/*
 * ProducerHandle that stores the ProducerScope it is given, exposed as a public final field.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerCollectorHolder implements ProducerHandle {
    public final ProducerScope scope;

    public ProducerCollectorHolder(ProducerScope producerScope) {
        this.scope = producerScope;
    }
}
