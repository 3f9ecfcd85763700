/*
 * Builds ExoPlayer renderers for audio only: a single MediaCodec audio renderer with float PCM
 * output and asynchronous codec queueing. The init block sets up the parent factory, and
 * createRenderers reads that setup through getCodecAdapterFactory.
 */
package ru.calvovel.android.playerx.data.renderers

import android.content.Context
import android.os.Handler

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

@UnstableApi
class AudioOnlyRenderersFactory(private val context: Context) : DefaultRenderersFactory(context) {
    /**
     * The parent factory settings are made once at construction, before ExoPlayer asks for
     * renderers.
     */
    init {
        setEnableAudioFloatOutput(true)
        forceEnableMediaCodecAsynchronousQueueing()
    }
    /**
     * The video, text and metadata outputs are ignored, so players built with this factory have no
     * renderer for those tracks.
     */
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        // This renderer gets its own audio sink, so float output is set on the sink directly. The
        // false argument turns off decoder fallback.
        return arrayOf(
            MediaCodecAudioRenderer(
                context,
                getCodecAdapterFactory(),
                MediaCodecSelector.DEFAULT,
                false,
                eventHandler,
                audioRendererEventListener,
                DefaultAudioSink.Builder(context).setEnableFloatOutput(true).build()
            )
        )
    }
}
