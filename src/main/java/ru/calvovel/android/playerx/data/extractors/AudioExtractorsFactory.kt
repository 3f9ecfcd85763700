/*
 * Supplies Media3 with a fixed set of container extractors for audio formats (MP3, MP4 and
 * fragmented MP4, WAV, Ogg, MPEG-TS, AC-3, AC-4, ADTS and FLAC), so only these formats can be
 * parsed.
 */
package ru.calvovel.android.playerx.data.extractors

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor

@UnstableApi
class AudioExtractorsFactory: ExtractorsFactory {

    /**
     * Each call builds new extractor instances. Media3 sniffs them in array order and uses the
     * first one that recognises the stream.
     */
    override fun createExtractors(): Array<Extractor> {
        // One shared factory stops the three extractors that take it from parsing subtitles.
        val subtitleParserFactory = SubtitleParser.Factory.UNSUPPORTED
        return arrayOf(
            Mp3Extractor(),
            Mp4Extractor(subtitleParserFactory, 16),
            FragmentedMp4Extractor(subtitleParserFactory),
            WavExtractor(),
            OggExtractor(),
            TsExtractor(subtitleParserFactory),
            Ac3Extractor(),
            Ac4Extractor(),
            AdtsExtractor(),
            FlacExtractor()
        )
    }
}
