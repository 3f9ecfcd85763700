/*
 * Decodes AMF0 script-data values from a ParsableByteArray and moves its read position forward as
 * it goes. readAmfValue takes a type marker already read by the caller and recurses through the
 * object and array readers. A single call therefore consumes a whole nested value. Values of
 * unhandled types come back as null, and the container readers drop them.
 */
package media.flv;

import androidx.annotation.Nullable;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.flv.TagPayloadReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads AMF-encoded values.
 */
public final class FlvScriptDataReader extends TagPayloadReader {

    // AMF value type markers.
    private static final int AMF_VALUE_TYPE_NUMBER = 0;
    private static final int AMF_VALUE_TYPE_BOOLEAN = 1;
    private static final int AMF_VALUE_TYPE_STRING = 2;
    private static final int AMF_VALUE_TYPE_OBJECT = 3;
    private static final int AMF_VALUE_TYPE_ECMA_ARRAY = 8;
    private static final int AMF_VALUE_TYPE_OBJECT_END_MARKER = 9;
    private static final int AMF_VALUE_TYPE_STRICT_ARRAY = 10;
    private static final int AMF_VALUE_TYPE_DATE = 11;

    // Metadata fields.
    public long durationUs;
    public long[] keyFrameTimesUs;
    public long[] keyFramePositions;

    /**
     * @param output The {@link TrackOutput} passed to the {@link TagPayloadReader}.
     */
    public FlvScriptDataReader(TrackOutput output) {
        super(output);
    }

    /**
     * Reads a 16-bit unsigned length, then that many bytes in the platform default charset. The
     * offset is captured before skipBytes moves past the bytes. For example, 00 03 plus three
     * bytes gives three characters and advances the position by 5.
     */
    public static String readAmfString(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(length);
        return new String(data.getData(), offset, length);
    }

    /**
     * An unhandled type, including the object end marker, returns null without consuming bytes, so
     * the position stays at that value's payload.
     */
    @androidx.annotation.Nullable
    public static Serializable readAmfValue(int type, ParsableByteArray data) {
        switch (type) {
            case AMF_VALUE_TYPE_NUMBER:
                return readAmfDouble(data);
            case AMF_VALUE_TYPE_BOOLEAN:
                return data.readUnsignedByte() == 1;
            case AMF_VALUE_TYPE_STRING:
                return readAmfString(data);
            case AMF_VALUE_TYPE_OBJECT:
                return readAmfObject(data);
            case AMF_VALUE_TYPE_ECMA_ARRAY:
                return readAmfEcmaArray(data);
            case AMF_VALUE_TYPE_STRICT_ARRAY:
                return readAmfStrictArray(data);
            case AMF_VALUE_TYPE_DATE:
                return readAmfDate(data);
            default:
                return null;
        }
    }

    /**
     * The millisecond double is truncated toward zero (1500.9 becomes 1500), and the 2-byte field
     * after it is skipped.
     */
    private static Date readAmfDate(ParsableByteArray data) {
        Date date = new Date((long) readAmfDouble(data));
        data.skipBytes(2);
        return date;
    }

    private static ArrayList<Object> readAmfStrictArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        // Each element needs at least its type byte, so the capacity is capped at bytesLeft: a
        // count of a million with 20 bytes left reserves room for 20.
        ArrayList<Object> array = new ArrayList<>(Math.min(count, data.bytesLeft()));
        for (int i = 0; i < count; i++) {
            Object itemValue = readAmfValue(data.readUnsignedByte(), data);
            if (itemValue != null) {
                array.add(itemValue);
            }
        }
        return array;
    }

    private static HashMap<String, Object> readAmfObject(ParsableByteArray data) {
        HashMap<String, Object> object = new HashMap<>();
        while (true) {
            // Each entry is a key followed by a type byte, and the key read just before the end
            // marker is discarded.
            String key = readAmfString(data);
            int type = data.readUnsignedByte();
            if (type == AMF_VALUE_TYPE_OBJECT_END_MARKER) {
                break;
            }
            Object value = readAmfValue(type, data);
            if (value != null) {
                // Unhandled values are skipped, and a repeated key keeps the last value read.
                object.put(key, value);
            }
        }

        return object;
    }

    public static HashMap<String, Object> readAmfEcmaArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        HashMap<String, Object> metadata = new HashMap<>(Math.min(count, data.bytesLeft()));
        // Reads exactly count pairs and does not consume any end marker that follows them.
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            Object value = readAmfValue(data.readUnsignedByte(), data);
            if (value != null) {
                metadata.put(key, value);
            }
        }
        return metadata;
    }

    private static double readAmfDouble(ParsableByteArray data) {
        // Reinterprets eight big-endian bytes as an IEEE 754 double.
        return Double.longBitsToDouble(data.readLong());
    }
}
