/*
 * Wraps a DependencyRegistrar as networkClient and marks it with SidMarkerInterface.
 */
package org.koin.generated.DefaultKy

class NetworkApiHolder(val networkClient: DependencyRegistrar) : SidMarkerInterface
