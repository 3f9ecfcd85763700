/*
 * Holds a single MarkerE as the event observer, exposed read-only.
 */
package org.koin.generated.DefaultKy

class EventObserverHolder(
    val elkEventObserver: MarkerE
)
