/*
 * Adds nothing to SIDEvents; it only gives that interface a name in this package.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.utils.events.SIDEvents;

public interface SidEventsBridge extends SIDEvents {
}
