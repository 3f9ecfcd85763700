package org.koin.generated.DefaultKy;

/**
 * Marker interface with no members, used as a dependency key.
 */
public interface MarkerG {
}
