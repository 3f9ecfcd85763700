/*
 * Interface that declares no members, so implementing it adds no behaviour.
 */
package org.koin.generated.DefaultKy;

public interface SidEmptyContract {
}
