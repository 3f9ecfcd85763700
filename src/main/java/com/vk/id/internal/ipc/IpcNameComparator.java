/*
 * Raw Comparator that orders name strings through IPCClientBaseProvider.compareNames; non-String
 * elements fail the casts.
 */
package com.vk.id.internal.ipc;

import java.util.Comparator;

public final class IpcNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return IPCClientBaseProvider.compareNames((String) obj, (String) obj2);
    }
}
