/*
 * Builds UUIDs from a millisecond timestamp, a sequence counter and a node value computed once
 * when the class loads. A shared lock orders calls so that ids made for the same or an earlier
 * timestamp get increasing sequence numbers.
 */
package ru.calvovel.android.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Random;
import java.util.UUID;

/**
 * Generates time-based UUIDs from a timestamp, a per-timestamp sequence
 * and a node id taken from the local network interface.
 */
@SuppressWarnings("unused")
public class UUIDGenerator {
	public static final Object lock = new Object();
	public static final long nodeId;
	public static long sequence = 0L;
	public static long lastTimestamp = 0L;

	static {
		long node = 0L;
		try {
			Random rnd = new Random();
			// When any lookup fails or returns null, node stays 0; exceptions are printed, not
			// rethrown.
			NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
			if (networkInterface != null) {
				byte[] macAddress = networkInterface.getHardwareAddress();
				if (macAddress != null) {
					// The address array is overwritten with random bytes before folding, so only
					// its length carries over. The bytes then fold big-endian into node: six bytes
					// fill the low 48 bits.
					rnd.nextBytes(macAddress);
					for (int i = 0; i < macAddress.length; i++) {
						node <<= 8;
						node ^= (long) macAddress[i] & 0xFFL;
					}
				}
			}
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		nodeId = node;
	}

	public static final UUID generateId() {
		long timestamp = System.currentTimeMillis();
		return generateIdFromTimestamp(timestamp);
	}

	public static final UUID generateIdFromTimestamp(long timestamp) {
		long seq;
		synchronized (lock) {
			// Example: two calls at 1000 get sequences 0 and 1; a later call at 999 gets 2, and
			// lastTimestamp stays 1000.
			if (timestamp > lastTimestamp) {
				lastTimestamp = timestamp;
				sequence = 0;
			} else {
				sequence++;
			}
			seq = sequence;
		}

		// The sequence occupies the top 16 bits, and nodeId is ORed into the low bits.
		long leastSignificantBits = seq << 48 | nodeId;

		// Bits 48–59 of the timestamp go to the low 12 bits, 0x1000 sets the version nibble, bits
		// 32–47 move to bits 16–31, and the low 32 bits move to the top half.
		long mostSignificantBits = (timestamp >> 48 & 0x0FFFL)
				| 0x0000000000001000L // version 1
				| (timestamp << 32 | (0xFFFF00000000L & timestamp) >> 16);

		return new UUID(mostSignificantBits, leastSignificantBits);
	}

}
