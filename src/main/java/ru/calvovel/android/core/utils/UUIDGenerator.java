package ru.calvovel.android.core.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Random;
import java.util.UUID;

public class UUIDGenerator {

    public static final long nodeId;
    public static long lastTimestamp;
    public static long sequence;
    public static final Object lock = new Object();

    static {
        long node = 0;
        try {
            // A UUID is 128 bits long
            Random ng = new Random();
            InetAddress ip = InetAddress.getLocalHost();
            NetworkInterface ni = NetworkInterface.getByInetAddress(ip);
            if ( ni != null ) {
                byte[] address = ni.getHardwareAddress();
                // The hardware address is overwritten with random bytes, so nodeId is random per
                // process, not the MAC; a null address leaves node at 0.
                if ( address != null ) {
                    ng.nextBytes(address);
                    for ( int i=0; i<address.length; ++i ) {
                        // Folds up to 8 bytes into a long; a 6-byte address fills the low 48 bits.
                        node <<= 8;
                        node ^= ((long) address[i]) & 0xFF;
                    }
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        nodeId = node;
        sequence = 0;
    }

    public static final UUID generateId() {
        return generateIdFromTimestamp(System.currentTimeMillis());
    }

    public static final UUID generateIdFromTimestamp(long timeStamp) {
        // This code does not like time going backwards.
        // That would result in uniqueness issues.
        long seq;
        synchronized(lock) {
            // An equal or earlier timestamp bumps the sequence instead, keeping IDs apart within
            // the same millisecond.
            if ( timeStamp > lastTimestamp ) {
                lastTimestamp = timeStamp;

                // Reset the sequence
                sequence = 0;
            } else {
                ++sequence;
            }
            seq = sequence;
        }

        // Bring the components together into a long
        long leastSigBits = seq << 48 | nodeId;
        // Low 32 bits of the time go to the top, the next 16 bits to the middle, and the version
        // nibble 1 sits at bits 12-15.
        long mostSigBits =

                // Virtually place the time at the start of the UUID.
                // This allows for easy sorting.
                        (timeStamp << 32) |
                                ((timeStamp & 0xFFFF00000000L) >> 16) |

                                // Annotate these 16 bits to indicate its a sequential UUID
                                (0x1000) |

                                ((timeStamp >> 48) & 0x0FFF);

        return new UUID(mostSigBits, leastSigBits);
    }
}
