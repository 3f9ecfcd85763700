/*
 * Empty interface with no members; it names a type and nothing more.
 */
package org.koin.generated.DefaultKy;

public interface AuthStorage {
}
