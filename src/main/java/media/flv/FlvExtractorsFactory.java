/*
 * Each call returns a new one-element array with a fresh FlvExtractor, so extractors are never
 * shared between calls.
 */
package media.flv;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;

public final class FlvExtractorsFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new FlvExtractor()};
    }
}
