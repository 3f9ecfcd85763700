/*
 * An okio Source that reads, per call, at most the free space of the sink buffer's tail segment
 * from an InputStream directly into that segment. It checks its Timeout before each read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package io.streams

import java.io.IOException
import java.io.InputStream

import okio.Buffer
import okio.Segment
import okio.Source
import okio.Timeout
import okio.SegmentPool
import okio.internal.isAndroidGetsocknameError

class InputStreamSource(
  val input: InputStream,
  val timeout: Timeout,
) : Source {
  override fun read(sink: Buffer, byteCount: Long): Long {
    if (byteCount == 0L) return 0L
    require(byteCount >= 0) { "byteCount < 0: $byteCount" }

    try {
      timeout.throwIfReached()
      // This asks for a tail with at least one free byte, which may append a fresh segment.
      val tail = sink.writableSegment(1)
      // The read is capped by both byteCount and the tail's free space, so if the tail has 192
      // bytes free, a request of 500 copies at most 192.
      val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      when {
        bytesRead == -1 -> {
          // At end of stream, an empty tail is unlinked and returned to the pool, so the buffer
          // keeps no empty segment.
          if (tail.pos == tail.limit) {
            sink.head = tail.pop()
            SegmentPool.recycle(tail)
          }
          return -1
        }

        else -> {
          tail.limit += bytesRead
          sink.size += bytesRead
          return bytesRead.toLong()
        }
      }
    } catch (e: java.lang.AssertionError) {
      // Only the Android getsockname assertion is rethrown as IOException, and any other
      // AssertionError propagates unchanged.
      if (e.isAndroidGetsocknameError) throw IOException(e)
      throw e
    }
  }

  override fun timeout(): Timeout = timeout

  override fun close() = input.close()

  override fun toString() = "source($input)"
}
