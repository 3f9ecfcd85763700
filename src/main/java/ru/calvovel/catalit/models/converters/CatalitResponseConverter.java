/*
 * Turns an XML response body into a CatalitResponse through a Simple XML serializer, and turns
 * request objects into UTF-8 XML through the same serializer. fromBody first copies the whole body
 * into a byte array so it can be parsed twice. The first parse builds the target type. Only when
 * that response reports no result is the XML parsed again, by XmlToMap, to fill the response's
 * error map. toBody wraps the written bytes in a private TypedOutput that reports an XML MIME type
 * and the exact byte count.
 */
package ru.calvovel.catalit.models.converters;


import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xml.sax.InputSource;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import ru.calvovel.android.network.response.CatalitResponse;
import ru.calvovel.android.core.utils.XmlToMap;

public class CatalitResponseConverter implements Converter {

    /**
     * Used by both fromBody and toBody; the no-argument constructor supplies a default Persister.
     */
    private Serializer serializer;

    public CatalitResponseConverter() {
        this.serializer = new Persister();
    }

    public CatalitResponseConverter(Serializer builtInParser) {
        this.serializer = builtInParser;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // UTF-8 applies only when the body has no MIME type; otherwise the charset comes from the
        // MIME type.
        String charset = "UTF-8";
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType());
        }
        try {
            InputStream inputStream = body.in();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[2048];
            int read = -1;
            // Copies the body into memory in 2048-byte chunks until read returns -1, so the full
            // response is held at once.
            while ((read = inputStream.read(bytes)) >= 0) {
                outputStream.write(bytes, 0, read);
            }
            byte[] bytesdata = outputStream.toByteArray();
            // Two separate streams over the same bytes let the second parse start at byte 0,
            // however much the serializer consumed from the first.
            ByteArrayInputStream stream1 = new ByteArrayInputStream(bytesdata);
            ByteArrayInputStream stream2 = new ByteArrayInputStream(bytesdata);
            InputStreamReader reader2 = new InputStreamReader(stream1, charset);
            // The requested type must be a Class whose instances are CatalitResponse; any other
            // type fails the cast and ends as a ConversionException.
            CatalitResponse response = (CatalitResponse) serializer.read((Class<?>) type, reader2);

            if (!response.containsResult()) {
                // stream2 has not been read yet, so reset leaves it at position 0, where a fresh
                // ByteArrayInputStream already starts.
                stream2.reset();
                InputSource inputSource = new InputSource(stream2);
                inputSource.setEncoding(charset);
                // The error map is filled only for responses without a result; successful
                // responses keep whatever the serializer set.
                response.setErrorMap(XmlToMap.parse(inputSource));
            }

            return response;
        } catch (Exception e) {
            // IO errors, parse errors and a failed cast all reach the caller as one
            // ConversionException.
            throw new ConversionException(e);
        }
    }

    /**
     * Joins every line of the reader with the line breaks dropped; on an IOException it prints the
     * stack trace and returns the text read so far.
     */
    private static String getStringFromInputStream(InputStreamReader iSReader) {
        BufferedReader br;
        String bufferResponse = "";
        try {
            br = new BufferedReader(iSReader);
            String tmp = "";
            while ((tmp = br.readLine()) != null) {
                bufferResponse += tmp;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bufferResponse;
    }

    @Override
    public TypedOutput toBody(Object object) {
        StringWriter writer = new StringWriter();
        try {
            serializer.write(object, writer);
            // Any other serializer failure is rethrown as an unchecked exception.
            return new XmlTypedOutput(writer.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java must support UTF-8, so this branch is treated as impossible.
            throw new AssertionError(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the already encoded XML, so length and writeTo always agree on the same bytes; the
     * MIME type names UTF-8 to match the encoding used in toBody.
     */
    private static class XmlTypedOutput implements TypedOutput {
        private final byte[] xmlBytes;

        XmlTypedOutput(byte[] xmlBytes) {
            this.xmlBytes = xmlBytes;
        }

        @Override
        public String fileName() {
            return null;
        }

        @Override
        public String mimeType() {
            return "application/xml; charset=UTF-8";
        }

        @Override
        public long length() {
            return xmlBytes.length;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(xmlBytes);
        }
    }

}
