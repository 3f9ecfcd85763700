package ru.calvovel.android.network.time.data

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import ru.calvovel.android.logger.Logger

/**
 * Holds only the last successful offset; a failed request leaves clockOffset unchanged.
 */
internal class SntpClient(private val logger: Logger) {
    var clockOffset: Long = 0
        private set

    /**
     * Requests current time from an NTP host and stores the clock offset in milliseconds in [clockOffset].
     * Returns true on success, false if the request failed.
     * This method is blocking (it performs network I/O) and should not be called from the main thread.
     * It should be run from a separate thread.
     *
     * @param host host name of the server.
     */
    fun requestTime(host: String, timeoutMs: Int): Boolean {
        // Local copy of the constructor logger used through the request.
        val logger = logger
        var socket: DatagramSocket? = null
        try {
            socket = DatagramSocket()
            socket.soTimeout = timeoutMs
            val address: InetAddress = InetAddress.getByName(host)
            // The same 48-byte buffer is reused for the response, overwriting the request fields.
            val buffer = ByteArray(NTP_PACKET_SIZE)
            val request = DatagramPacket(buffer, buffer.size, address, NTP_PORT)

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

            // get current time and write it to the request packet
            val requestTime: Long = System.currentTimeMillis()
            writeTimestamp(requestTime, buffer)
            // Keep the sent transmit timestamp; the server must echo it back as the originate time.
            val requestTimestamp = buffer.copyOfRange(TRANSMIT_TIME_OFFSET, TRANSMIT_TIME_OFFSET + 2 * INT_SIZE_BYTES)
            socket.send(request)

            // read the response
            val response = DatagramPacket(buffer, buffer.size)
            // Throws on timeout after soTimeout ms, which lands in the catch and returns false.
            socket.receive(response)
            val responseTime = System.currentTimeMillis()

            // check the response header and the echoed request timestamp
            val leap = (buffer[0].toInt() shr 6) and 0x3
            val mode = buffer[0].toInt() and 0x7
            val stratum = buffer[1].toInt() and 0xFF
            val echoedTimestamp = buffer.copyOfRange(ORIGINATE_TIME_OFFSET, ORIGINATE_TIME_OFFSET + 2 * INT_SIZE_BYTES)
            if (leap == NTP_LEAP_NOSYNC || (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) ||
                stratum == NTP_STRATUM_DEATH || stratum > NTP_STRATUM_MAX ||
                readUnsignedInt(RECEIVE_TIME_OFFSET, buffer) == 0L ||
                readUnsignedInt(TRANSMIT_TIME_OFFSET, buffer) == 0L ||
                !echoedTimestamp.contentEquals(requestTimestamp)
            ) {
                logger.d("SNTP reply from $host rejected")
                return false
            }

            // extract the results
            val originateTime = readTimestampMillis(ORIGINATE_TIME_OFFSET, buffer)
            val serverReceiveTime = readTimestampMillis(RECEIVE_TIME_OFFSET, buffer)
            val serverTransmitTime = readTimestampMillis(TRANSMIT_TIME_OFFSET, buffer)
            // Standard SNTP offset ((T2 - T1) + (T3 - T4)) / 2, e.g. T1=1000, T2=1600, T3=1610,
            // T4=1020 gives (600 + 590) / 2 = 595 ms. Originate time is the echoed request
            // timestamp, which had its last byte randomized.
            val offset = (serverTransmitTime - responseTime + (serverReceiveTime - originateTime)) / 2
            clockOffset = offset
            logger.d("Sntp diff - $offset")
        } catch (e: Exception) {
            logger.w(e, "SNTP request to $host failed")
            return false
        } finally {
            // Closed on both success and failure paths; socket is null only if DatagramSocket()
            // itself threw.
            socket?.close()
        }
        return true
    }
    companion object {
        /**
         * Number of seconds between Jan 1, 1900 and Jan 1, 1970
         * 70 years plus 17 leap days
         */
        private const val OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L

        /** NTP server listening port.  */
        private const val NTP_PORT = 123

        /** NTP transmit packet size  */
        private const val NTP_PACKET_SIZE = 48

        /** NTP protocol version code.  */
        private const val NTP_VERSION = 3

        /** NTP protocol mode code.  */
        private const val NTP_MODE_CLIENT = 3

        /** NTP server mode code.  */
        private const val NTP_MODE_SERVER = 4

        /** NTP broadcast mode code.  */
        private const val NTP_MODE_BROADCAST = 5

        /** NTP leap indicator for an unsynchronized clock.  */
        private const val NTP_LEAP_NOSYNC = 3

        /** NTP stratum of a kiss-o'-death reply.  */
        private const val NTP_STRATUM_DEATH = 0

        /** Highest valid NTP stratum.  */
        private const val NTP_STRATUM_MAX = 15

        /** NTP packet mode shift value.  */
        private const val NTP_VERSION_SHIFT = 3

        // Below are the offets of various time fields from the beginning of the NTP packet.
        /** Offset of transmit time stamp field in NTP packet.  */
        private const val TRANSMIT_TIME_OFFSET = 40

        /** Offset of receive time stamp field in NTP packet.  */
        private const val RECEIVE_TIME_OFFSET = 32

        /** Offset of originate time stamp field in NTP packet.  */
        private const val ORIGINATE_TIME_OFFSET = 24

        /** Base for the fractional part of NTP time stamps.  */
        private const val NTP_FRACTION_BASE = 0x100000000L

        /** NTP time stamps divider to get millisecond value.  */
        private const val MILLIS_IN_SECOND = 1000L

        /** Size of an integer field in bytes.  */
        private const val INT_SIZE_BYTES = 4

        /**
         * Read a standard NTP format timestamp from the NTP packet at the given offset.
         * Fractional part is scaled from NTP_FRACTION_BASE to MILLIS_IN_SECOND.
         */
        private fun readTimestampMillis(offset: Int, buffer: ByteArray): Long {
            val seconds: Long = readUnsignedInt(offset, buffer)
            val fraction: Long = readUnsignedInt(offset + INT_SIZE_BYTES, buffer)
            // Converts from NTP era seconds since 1900 to Unix seconds since 1970.
            val timeInSec: Long = seconds - OFFSET_1900_TO_1970
            // Fraction is in units of 1/2^32 s, e.g. 0x80000000 * 1000 / 0x100000000 = 500 ms.
            val scaledFraction = fraction * MILLIS_IN_SECOND / NTP_FRACTION_BASE
            return timeInSec * MILLIS_IN_SECOND + scaledFraction
        }

        /**
         * Read a 32-bit unsigned integer in big-endian order at the given offset.
         */
        private fun readUnsignedInt(offset: Int, buffer: ByteArray): Long {
            // Masking with 0xFF drops sign extension from the signed byte before shifting.
            val byte0: Long = (buffer[offset].toLong() and 0xFF shl 24).toLong()
            val byte1: Long = (buffer[offset + 1].toLong() and 0xFF shl 16).toLong()
            val byte2: Long = (buffer[offset + 2].toLong() and 0xFF shl 8).toLong()
            val byte3: Long = buffer[offset + 3].toLong() and 0xFF
            // Result is always in 0..0xFFFFFFFF since each part occupies its own byte.
            return byte0 + byte1 + byte2 + byte3
        }

        /**
         * Writes transmitTime to the transmit time field of a packet in NTP format.
         * The least significant byte of the transmit time is filled with a random value.
         */
        private fun writeTimestamp(transmitTime: Long, buffer: ByteArray) {
            val secondsSince1970: Long = transmitTime / MILLIS_IN_SECOND
            val seconds = secondsSince1970 + OFFSET_1900_TO_1970
            buffer[TRANSMIT_TIME_OFFSET] = (seconds shr 24).toByte()
            buffer[TRANSMIT_TIME_OFFSET + 1] = (seconds shr 16).toByte()
            buffer[TRANSMIT_TIME_OFFSET + 2] = (seconds shr 8).toByte()
            buffer[TRANSMIT_TIME_OFFSET + 3] = seconds.toByte()
            val milliseconds = transmitTime - secondsSince1970 * MILLIS_IN_SECOND
            // Scales milliseconds to 1/2^32 s units, e.g. 500 ms gives 0x80000000.
            var fraction = milliseconds * NTP_FRACTION_BASE / MILLIS_IN_SECOND
            buffer[TRANSMIT_TIME_OFFSET + 4] = (fraction shr 24).toByte()
            buffer[TRANSMIT_TIME_OFFSET + 5] = (fraction shr 16).toByte()
            buffer[TRANSMIT_TIME_OFFSET + 6] = (fraction shr 8).toByte()

            // Incorrect rounding but it doesn't matter.
            // Value 0xffffffff translates to 999.999999 ms.
            buffer[TRANSMIT_TIME_OFFSET + 7] = (Math.random() * 0xFF).toInt().toByte()
        }
    }
}
