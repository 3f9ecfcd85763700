/*
 * Creates sinks that encrypt written data with AesCipherDataSink, keyed by the UTF-8 bytes of
 * AESUtils.getSecretPwd(), before passing it to a CacheDataSink that writes into the given cache.
 */
package ru.calvovel.android.playerx.data.datasource

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.AesCipherDataSink
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.utils.rightOrNull

@UnstableApi
class AesWriterFactory(private val cache: Cache) : DataSink.Factory {
    override fun createDataSink(): DataSink {
        val sink = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
        // The 8192-byte scratch buffer makes encryption go into that buffer in chunks, so the
        // caller's data array is left unchanged.
        return AesCipherDataSink(
            AESUtils.getSecretPwd().rightOrNull()?.let { Util.getUtf8Bytes(it) } ?: ByteArray(0),
            sink, ByteArray(8192)
        )
    }
}
