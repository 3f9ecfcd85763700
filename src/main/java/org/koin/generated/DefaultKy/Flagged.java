/*
 * Marker interface declaring no members.
 */
package org.koin.generated.DefaultKy;

public interface Flagged {
}
