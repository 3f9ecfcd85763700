/*
 * An okio Sink that writes byteCount bytes from the front of a buffer to an OutputStream one
 * segment at a time. It checks its Timeout before each segment and removes the written bytes from
 * the buffer, recycling each segment it empties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package io.streams

import java.io.OutputStream

import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

class OutputStreamSink(
  val out: OutputStream,
  val timeout: Timeout,
) : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    // This rejects a byteCount below zero or above the buffer's size before anything is written.
    checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount

    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun flush() = out.flush()

  override fun close() = out.close()

  override fun timeout(): Timeout = timeout

  override fun toString() = "sink($out)"
}
