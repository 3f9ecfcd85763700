/*
 * A Sink that accepts writes and drops the bytes by skipping them from the source buffer.
 */
package io.streams

import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardingSink : Sink {
  override fun write(source: Buffer, byteCount: Long) {
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun timeout(): Timeout {
    return Timeout.NONE
  }

  override fun close() {
  }
}
