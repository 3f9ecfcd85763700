/*
 * Empty interface with no members; implementers gain no methods from it.
 */
package org.koin.generated.DefaultKy;

public interface SessionStore {
}
