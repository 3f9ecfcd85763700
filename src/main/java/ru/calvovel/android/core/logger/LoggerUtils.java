/*
 * Configures logback at runtime and routes Timber logging into it. initLogger resets the logback
 * context and builds debug, support and purchase file appenders in a logs folder under the app's
 * external files directory. It attaches those appenders to the root logger and plants Slf4jTree,
 * which forwards each Timber call to an SLF4J logger and to the Crashlytics log. logDir is set as
 * a side effect, so getLoggerFilePath returns null until initLogger has run. The three filter
 * classes decide which events reach which file.
 */
package ru.calvovel.android.core.logger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import org.slf4j.LoggerFactory;

import app.core.base.logging.filters.GeneralLogFilter;
import app.core.base.logging.filters.PurchaseLogFilter;
import app.core.base.logging.filters.SupportLogFilter;

import timber.log.Timber;

public class LoggerUtils {
    /**
     * The support and purchase encoders strip these prefixes from messages. The prefixes are
     * pasted into a regex there, so they must not contain regex metacharacters.
     */
    public static final String SUPPORT_LOG_TAG = "logs4support:: ";
    public static final String PURCHASE_LOG_TAG = "purchaselogs:: ";
    public static final String ORM_LOG_TAG = "com.j256.ormlite";
    public static final String SUPPORT_ZIP_LOG_FILENAME = "logs.zip";
    public static final String LOG_PATH = File.separator + "logs";

    public static String logDir = null;

    public static String getLoggerFilePath() {
        return logDir;
    }

    /**
     * Hard-coded to false, whether or not initLogger has run.
     */
    public static boolean isLoggerEnabled() {
        return false;
    }

    /**
     * Uses the first external files directory plus /logs and creates it along with any missing
     * parents. The mkdirs result is not checked, so the returned path may not exist if creation
     * fails.
     */
    public static String ensureLogDirectory(Context context) {
        String path = ContextCompat.getExternalFilesDirs(context, null)[0] + LOG_PATH;
        File logDir = new File(path);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return path;
    }

    public static void initLogger(final Context context) {
        logDir = ensureLogDirectory(context);
        String debugLogPath = logDir + File.separator + "debug_log.txt";
        String supportLogPath = logDir + File.separator + "support_log.txt";
        String purchaseLogPath = logDir + File.separator + "purchase_log.txt";
        LoggerContext logbackContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Reset detaches all previously configured appenders, so a repeated call rebuilds the file
        // setup instead of stacking duplicate appenders.
        logbackContext.reset();
        logDir = ensureLogDirectory(context);

        RollingFileAppender<ILoggingEvent> rfAppenderDebug = new RollingFileAppender<>();
        rfAppenderDebug.setName("FILE_APPENDER");
        rfAppenderDebug.setAppend(true);
        rfAppenderDebug.setContext(logbackContext);
        rfAppenderDebug.addFilter(new GeneralLogFilter());
        rfAppenderDebug.setFile(debugLogPath);

        FixedWindowRollingPolicy fwRollingPolicyDebug = new FixedWindowRollingPolicy();
        fwRollingPolicyDebug.setContext(logbackContext);
        // A min and max index of 1 keep a single archive. On rollover the current file becomes
        // debug_log1.txt and overwrites the previous archive, so disk use stays near two files.
        fwRollingPolicyDebug.setMinIndex(1);
        fwRollingPolicyDebug.setMaxIndex(1);
        fwRollingPolicyDebug.setParent(rfAppenderDebug);
        fwRollingPolicyDebug.setFileNamePattern(logDir + File.separator + "debug_log%i.txt");
        fwRollingPolicyDebug.start();

        RollingFileAppender<ILoggingEvent> rfAppenderSupport = new RollingFileAppender<>();
        rfAppenderSupport.setName("FILE_APPENDER_TP");
        rfAppenderSupport.setAppend(true);
        rfAppenderSupport.setContext(logbackContext);
        rfAppenderSupport.addFilter(new SupportLogFilter());
        rfAppenderSupport.setFile(supportLogPath);

        FixedWindowRollingPolicy fwRollingPolicySupport = new FixedWindowRollingPolicy();
        fwRollingPolicySupport.setContext(logbackContext);
        fwRollingPolicySupport.setMinIndex(1);
        fwRollingPolicySupport.setMaxIndex(1);
        fwRollingPolicySupport.setParent(rfAppenderSupport);
        fwRollingPolicySupport.setFileNamePattern(logDir + File.separator + "support_log%i.txt");
        fwRollingPolicySupport.start();

        // The purchase log is a plain FileAppender with no rolling or triggering policy, so with
        // append set it keeps growing across runs.
        FileAppender<ILoggingEvent> fileAppenderPurchase = new FileAppender<>();
        fileAppenderPurchase.setName("FILE_APPENDER_PURCHASE");
        fileAppenderPurchase.setAppend(true);
        fileAppenderPurchase.setContext(logbackContext);
        fileAppenderPurchase.addFilter(new PurchaseLogFilter());
        fileAppenderPurchase.setFile(purchaseLogPath);

        // The debug and support appenders share this single 1 MB trigger, and each appender checks
        // its own active file against it.
        SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new SizeBasedTriggeringPolicy<>();
        triggeringPolicy.setMaxFileSize(FileSize.valueOf("1 mb"));
        triggeringPolicy.setContext(logbackContext);
        triggeringPolicy.start();

        rfAppenderDebug.setRollingPolicy(fwRollingPolicyDebug);
        rfAppenderDebug.setTriggeringPolicy(triggeringPolicy);
        rfAppenderSupport.setRollingPolicy(fwRollingPolicySupport);
        rfAppenderSupport.setTriggeringPolicy(triggeringPolicy);

        PatternLayoutEncoder encoderDebug = new PatternLayoutEncoder();
        encoderDebug.setPattern("%date{ISO8601, UTC} %-5level %logger{0} - %msg %ex{full}%n");
        encoderDebug.setContext(logbackContext);
        encoderDebug.start();
        rfAppenderDebug.setEncoder(encoderDebug);
        // Order matters: the encoder, the started rolling policy and the trigger must all be
        // attached before the appender starts, or logback refuses to start it.
        rfAppenderDebug.start();

        PatternLayoutEncoder encoderSupport = new PatternLayoutEncoder();
        // Support lines get a local timestamp with zone offset and no level. %replace removes the
        // tag, so the message "logs4support:: book opened" is written as "book opened".
        encoderSupport.setPattern("%date{yyyy-MM-dd HH:mm:ss.SSSZ} - %replace(%msg){'(?:" + SUPPORT_LOG_TAG + ")', ''} %ex{full}%n");
        encoderSupport.setContext(logbackContext);
        encoderSupport.start();
        rfAppenderSupport.setEncoder(encoderSupport);
        rfAppenderSupport.start();

        PatternLayoutEncoder encoderPurchase = new PatternLayoutEncoder();
        encoderPurchase.setPattern("%date{yyyy-MM-dd HH:mm:ss.SSSZ} - %replace(%msg){'(?:" + PURCHASE_LOG_TAG + ")', ''} %ex{full}%n");
        encoderPurchase.setContext(logbackContext);
        encoderPurchase.start();
        fileAppenderPurchase.setEncoder(encoderPurchase);
        fileAppenderPurchase.start();

        PatternLayoutEncoder encoderLogCat = new PatternLayoutEncoder();
        encoderLogCat.setContext(logbackContext);
        encoderLogCat.setPattern("%msg %ex{full}");
        encoderLogCat.start();

        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setName("LOGCAT_APPENDER");
        logcatAppender.setContext(logbackContext);
        logcatAppender.setEncoder(encoderLogCat);
        logcatAppender.addFilter(new GeneralLogFilter());
        logcatAppender.start();

        // add the newly created appenders to the root logger;
        // qualify Logger to disambiguate from org.slf4j.Logger
        ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        // Level ALL lets every event reach the appenders, leaving all selection to their filters.
        root.setLevel(Level.ALL);
        root.addAppender(rfAppenderDebug);
        root.addAppender(rfAppenderSupport);
        root.addAppender(fileAppenderPurchase);

        // Planted last, so Timber output flows only once the appenders have started. Each call to
        // initLogger plants one more tree.
        Timber.plant(new Slf4jTree());
    }

    public static class Slf4jTree extends Timber.DebugTree {

        private Slf4jTree() {
        }

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            int lenght = message.length();

            // Messages under 4000 characters pass through whole. Longer ones are split at line
            // breaks, and any line still over 4000 characters is cut into 4000-character pieces.
            if (lenght < 4000) {
                logToSlf4j(priority, tag, message, t);
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, newline; i < lenght; i = newline + 1) {
                newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : lenght;
                do {
                    int end = Math.min(newline, i + 4000);
                    String part = message.substring(i, end);
                    logToSlf4j(priority, tag, part, t);
                    i = end;
                } while (i < newline);
            }
        }

        public final void logToSlf4j(int priority, String tag, String message, Throwable t) {
            // Every piece is also added to the Crashlytics custom log as "tag : message", whatever
            // the priority.
            FirebaseCrashlytics.getInstance().log(tag + " : " + message);
            // A null or empty tag falls back to a logger named default.
            org.slf4j.Logger logger = LoggerFactory.getLogger(TextUtils.isEmpty(tag) ? "default" : tag);
            // VERBOSE maps to debug and ASSERT to error. Any other priority value reaches
            // Crashlytics but not SLF4J.
            switch (priority) {
                case Log.VERBOSE:
                    logger.debug(message, t);
                    break;
                case Log.DEBUG:
                    logger.debug(message, t);
                    break;
                case Log.INFO:
                    logger.info(message, t);
                    break;
                case Log.WARN:
                    logger.warn(message, t);
                    break;
                case Log.ERROR:
                    logger.error(message, t);
                    break;
                case Log.ASSERT:
                    logger.error(message, t);
                    break;
            }
        }
    }
}
