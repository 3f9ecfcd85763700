/*
 * Empty marker interface that declares no methods to implement.
 */
package org.koin.generated.DefaultKy;

public interface MarkerF2 {}
