/*
 * Parses an XML response body with XmlToMap and returns that result whatever type Retrofit asks
 * for; it cannot encode request bodies. The charset comes from the body's MIME type, or UTF-8 when
 * there is none.
 */
package ru.calvovel.catalit.models.converters;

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
            if (body.mimeType() != null) {
                charset = MimeUtil.parseCharset(body.mimeType());
            }
        try {
            // The body stream is handed to the parser directly, without buffering, so it can be
            // read only once.
            InputSource inputSource = new InputSource(body.in());
            inputSource.setEncoding(charset);
            return XmlToMap.parse(inputSource);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // Always throws, so this converter fits response parsing only.
        throw new UnsupportedOperationException();
    }

}
