/*
 * Wraps a MarkerI as the event storage of an EventStorageProvider.
 */
package org.koin.generated.DefaultKy

class EventStorageHolder(
    val eventStorage: MarkerI
) : EventStorageProvider
