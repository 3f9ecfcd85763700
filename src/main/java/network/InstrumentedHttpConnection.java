/*
 * Wraps an HttpURLConnection and fills a NetworkRequestMetricBuilder with the URL, HTTP method,
 * start time, response code, content type, payload size and timings as the caller uses the
 * connection. The two micros fields start at -1 and are set once: connect or the first
 * response-side accessor resets the shared Timer and records the start, and getResponseCode or
 * getResponseMessage records time to response initiated. Body streams go to InstrHttpInputStream
 * or InstrHttpOutputStream with the same builder and timer. In most methods an IOException from
 * the wrapped call records completion time, logs the builder as an error and is rethrown.
 */
package network;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.InstrHttpInputStream;
import com.google.firebase.perf.network.InstrHttpOutputStream;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * This class wraps HttpURLConnection and records useful information about the request.
 */
public final class InstrumentedHttpConnection {

    public final HttpURLConnection connection;
    public final NetworkRequestMetricBuilder metricBuilder;
    public final Timer timer;
    /**
     * Shared by all instances; used here only for the debug message when getErrorStream cannot
     * read the response code.
     */
    public static final AndroidLogger LOGGER = AndroidLogger.getInstance();
    /**
     * -1 means no start time yet; connect and recordRequestMethod both check it, so the timer is
     * reset only once per wrapper and later calls keep the first start time.
     */
    public long requestStartMicros = -1;
    /**
     * -1 means not yet recorded. Example: if getDurationMicros reads 250000 on the first
     * getResponseCode call, 250000 is stored and sent, and later calls to either response method
     * keep that value.
     */
    public long responseInitiatedMicros = -1;

    /**
     * @param connection {@link HttpURLConnection} class which this class wraps
     * @param timer to measure time during an event
     * @param metricBuilder Performance metrics monitored during Http(s) network calls
     */
    public InstrumentedHttpConnection(
            HttpURLConnection connection, Timer timer, NetworkRequestMetricBuilder metricBuilder) {
        this.connection = connection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        // The URL is read once here, so the builder holds the URL the connection had at
        // construction.
        metricBuilder.setUrl(connection.getURL().toString());
    }

    public void connect() throws IOException {
        if (requestStartMicros == -1) {
            timer.reset();
            // Save the start time of the connect method
            requestStartMicros = timer.getMicros();
            metricBuilder.setRequestStartTimeMicros(requestStartMicros);
        }
        // On failure the elapsed duration is stored as completion time and the builder is logged
        // as an error before the original IOException is rethrown unchanged.
        try {
            connection.connect();
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    /**
     * equals, hashCode and toString all forward to the wrapped connection.
     */
    @Override
    public boolean equals(Object obj) {
        return connection.equals(obj);
    }

    public Object getContent() throws IOException {

        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection connection = this.connection;
        // The response code is read before the body, so the builder already holds it if fetching
        // the content then fails.
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        try {
            Object content = connection.getContent();
            // For stream content, payload size, completion time and build() are not set here; the
            // stream wrapper gets the builder and timer instead, while other content is finished
            // at once.
            if (content instanceof InputStream) {
                metricBuilder.setResponseContentType(connection.getContentType());
                return new InstrHttpInputStream((InputStream) content, metricBuilder, timer);
            }
            metricBuilder.setResponseContentType(connection.getContentType());
            metricBuilder.setResponsePayloadBytes(connection.getContentLength());
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            metricBuilder.build();
            return content;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    /**
     * Same flow as getContent, except the content is requested with the given class list.
     */
    public Object getContentWithTypes(Class[] types) throws IOException {

        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection connection = this.connection;
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        try {
            Object content = connection.getContent(types);
            if (content instanceof InputStream) {
                metricBuilder.setResponseContentType(connection.getContentType());
                return new InstrHttpInputStream((InputStream) content, metricBuilder, timer);
            }
            metricBuilder.setResponseContentType(connection.getContentType());
            metricBuilder.setResponsePayloadBytes(connection.getContentLength());
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            metricBuilder.build();
            return content;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    /**
     * Declares no IOException, so a failure reading the response code is only logged at debug
     * level and the method still goes on to fetch the error stream.
     */
    public InputStream getErrorStream() {
        HttpURLConnection connection = this.connection;
        NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
        recordRequestMethod();
        try {
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            LOGGER.debug("IOException thrown trying to obtain the response code");
        }
        InputStream inputStream = connection.getErrorStream();
        if (inputStream != null) {
            return new InstrHttpInputStream(inputStream, metricBuilder, timer);
        } else {
            return inputStream;
        }
    }

    public InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection connection = this.connection;
        metricBuilder.setHttpResponseCode(connection.getResponseCode());
        metricBuilder.setResponseContentType(connection.getContentType());
        try {
            InputStream inputStream = connection.getInputStream();
            if (inputStream != null) {
                return new InstrHttpInputStream(inputStream, metricBuilder, timer);
            }
            return inputStream;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    /**
     * Unlike the response-side accessors, this does not call recordRequestMethod, so neither the
     * start time nor the HTTP method is recorded here.
     */
    public OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metricBuilder = this.metricBuilder;
        try {
            OutputStream outputStream = connection.getOutputStream();
            if (outputStream != null) {
                return new InstrHttpOutputStream(outputStream, metricBuilder, timer);
            } else {
                return outputStream;
            }
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    public int getResponseCode() throws IOException {
        recordRequestMethod();
        if (responseInitiatedMicros == -1) {
            responseInitiatedMicros = timer.getDurationMicros();
            metricBuilder.setTimeToResponseInitiatedMicros(responseInitiatedMicros);
        }
        try {
            int code = connection.getResponseCode();
            metricBuilder.setHttpResponseCode(code);
            return code;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        HttpURLConnection connection = this.connection;
        recordRequestMethod();
        if (responseInitiatedMicros == -1) {
            responseInitiatedMicros = timer.getDurationMicros();
            metricBuilder.setTimeToResponseInitiatedMicros(responseInitiatedMicros);
        }
        try {
            // The message is read before the code; storing the code in the builder is a side
            // effect of this call.
            String responseMessage = connection.getResponseMessage();
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            NetworkRequestMetricBuilderUtil.logError(metricBuilder);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    /**
     * Called first by the response-side accessors; it records the start time only if nothing has
     * yet, but sets the HTTP method on every call.
     */
    public void recordRequestMethod() {
        if (requestStartMicros == -1) {
            timer.reset();
            long startTime = timer.getMicros();
            requestStartMicros = startTime;
            metricBuilder.setRequestStartTimeMicros(startTime);
        }

        String requestMethod = connection.getRequestMethod();
        // With no reported method, doOutput decides: true gives POST, false gives GET.
        if (requestMethod != null) {
            metricBuilder.setHttpMethod(requestMethod);
        } else if (connection.getDoOutput()) {
            metricBuilder.setHttpMethod("POST");
        } else {
            metricBuilder.setHttpMethod("GET");
        }
    }

    @Override
    public String toString() {
        return connection.toString();
    }
}
