/*
 * Retrofit converter that parses XML response bodies into a map with XmlToMap; it only reads, and
 * toBody always throws UnsupportedOperationException.
 */
package ru.calvovel.android.network.catalit;

import java.lang.reflect.Type;

import org.xml.sax.InputSource;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import ru.calvovel.android.core.utils.XmlToMap;

public class XmlToMapConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        String charset = "UTF-8";
        // UTF-8 is used only when the body has no MIME type; otherwise the charset comes from
        // MimeUtil.parseCharset.
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType());
        }

        try {
            InputSource source = new InputSource(body.in());
            source.setEncoding(charset);
            return XmlToMap.parse(source);
        } catch (Exception e) {
            // Any failure, whether reading the stream or parsing, is wrapped in
            // ConversionException for Retrofit.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        throw new UnsupportedOperationException();
    }
}
