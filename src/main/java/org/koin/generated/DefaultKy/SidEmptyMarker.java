/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package org.koin.generated.DefaultKy;

public interface SidEmptyMarker {}
