/*
 * Configures logback so Timber messages reach log files. initLogger chooses a log folder, resets
 * the logger context and builds a rolling debug log, a rolling support log and a plain purchase
 * log. It attaches those three to the root logger, then plants a Timber tree that forwards every
 * message to Crashlytics and to an SLF4J logger. The folder is on shared external storage when
 * that is writable and write permission is granted, otherwise the app-specific folder. Files left
 * in the app-specific folder move over once shared storage is usable. LOG_DIR keeps the chosen
 * folder.
 */
package ru.calvovel.android.utils.logger;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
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

import com.crashlytics.android.Crashlytics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.LoggerFactory;

import ru.calvovel.android.core.utils.FileUtils;
import ru.calvovel.android.utils.PermissionUtils;

import timber.log.Timber;

public class LoggerUtils {

    /**
     * Messages containing this marker go to the support log, and the support encoder strips it;
     * the trailing space is part of the match.
     */
    public static final String SUPPORT_LOG_TAG = "logs4support:: ";
    /**
     * Events whose logger name contains this package prefix are kept out of the support and
     * purchase logs.
     */
    public static final String ORM_LOG_TAG = "com.j256.ormlite";
    public static final String PURCHASE_LOG_TAG = "purchaselogs:: ";
    public static final String SUPPORT_ZIP_LOG_FILENAME = "logs.zip";
    private static final String FILE_APPENDER_NAME = "FILE_APPENDER";
    private static final String TP_FILE_APPENDER_NAME = "FILE_APPENDER_TP";
    private static final String PURCHASE_FILE_APPENDER_NAME = "FILE_APPENDER_PURCHASE";
    private static final String LOGCAT_APPENDER_NAME = "LOGCAT_APPENDER";
    private static final String LOG_DEBUG_FILE_NAME = "debug_log.txt";
    private static final String LOG_DEBUG_FILE_NAME_PATTERN = "debug_log%i.txt";
    private static final String LOG_SUPPORT_FILE_NAME_PATTERN = "support_log%i.txt";
    private static final String LOG_SUPPORT_FILE_NAME = "support_log.txt";
    private static final String LOG_PURCHASE_FILE_NAME = "purchase_log.txt";
    private static final String LOG_FILE_SIZE = "1 mb";
    private static final String LOG_PATH = File.separator+"logs";
    /**
     * Set by initLogger; null until then, so getLoggerFilePath returns null before initialisation.
     */
    private static String LOG_DIR;

    public static void initLogger(Context context){
            LOG_DIR = prepareLogsDir(context);
            String DEBUG_TP_LOG_FILE_NAME = LOG_DIR + File.separator + LOG_SUPPORT_FILE_NAME;
        String DEBUG_LOG_FILE_NAME = LOG_DIR + File.separator + LOG_DEBUG_FILE_NAME;
        String DEBUG_PURCHASE_LOG_FILE_NAME = LOG_DIR + File.separator + LOG_PURCHASE_FILE_NAME;

        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // reset stops and detaches the appenders from any earlier configuration, so calling
        // initLogger again does not attach duplicate appenders.
        lc.reset();

        LOG_DIR = prepareLogsDir(context);

        RollingFileAppender rollingFileAppender = new RollingFileAppender();
        rollingFileAppender.setName(FILE_APPENDER_NAME);
        rollingFileAppender.setAppend(true);
        rollingFileAppender.setContext(lc);
        rollingFileAppender.addFilter(new LoggerFilter());
        rollingFileAppender.setFile(DEBUG_LOG_FILE_NAME);
        FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
        rollingPolicy.setContext(lc);
        // Min and max index 1 keep a single backup. When the debug log passes the size limit it is
        // renamed to debug_log1.txt, replacing the previous backup, so at most about two files of
        // roughly 1 MB exist.
        rollingPolicy.setMinIndex(1);
        rollingPolicy.setMaxIndex(1);
        rollingPolicy.setParent(rollingFileAppender);
        rollingPolicy.setFileNamePattern(LOG_DIR + File.separator + LOG_DEBUG_FILE_NAME_PATTERN);
        rollingPolicy.start();

        RollingFileAppender tpRollingFileAppender = new RollingFileAppender();
        tpRollingFileAppender.setName(TP_FILE_APPENDER_NAME);
        tpRollingFileAppender.setAppend(true);
        tpRollingFileAppender.setContext(lc);
        tpRollingFileAppender.addFilter(new LoggerFilterTP());
        tpRollingFileAppender.setFile(DEBUG_TP_LOG_FILE_NAME);
        FixedWindowRollingPolicy tpRollingPolicy = new FixedWindowRollingPolicy();
        tpRollingPolicy.setContext(lc);
        tpRollingPolicy.setMinIndex(1);
        tpRollingPolicy.setMaxIndex(1);
        tpRollingPolicy.setParent(tpRollingFileAppender);
        tpRollingPolicy.setFileNamePattern(LOG_DIR + File.separator +LOG_SUPPORT_FILE_NAME_PATTERN);
        tpRollingPolicy.start();

        // A plain FileAppender has no size limit or rollover, so the purchase log keeps growing
        // across sessions in append mode.
        FileAppender<ILoggingEvent> purchaseFileAppender = new FileAppender<>();
        purchaseFileAppender.setName(PURCHASE_FILE_APPENDER_NAME);
        purchaseFileAppender.setAppend(true);
        purchaseFileAppender.setContext(lc);
        purchaseFileAppender.addFilter(new LoggerFilterPurchase());
        purchaseFileAppender.setFile(DEBUG_PURCHASE_LOG_FILE_NAME);

        // One size policy instance is shared by the debug and support appenders; each appender
        // passes its own active file when asking whether to roll over.
        SizeBasedTriggeringPolicy triggeringPolicy = new SizeBasedTriggeringPolicy();
        triggeringPolicy.setMaxFileSize(FileSize.valueOf(LOG_FILE_SIZE));
        triggeringPolicy.setContext(lc);
        triggeringPolicy.start();

        rollingFileAppender.setRollingPolicy(rollingPolicy);
        rollingFileAppender.setTriggeringPolicy(triggeringPolicy);
        tpRollingFileAppender.setRollingPolicy(tpRollingPolicy);
        tpRollingFileAppender.setTriggeringPolicy(triggeringPolicy);

        //file coder for Rolling file appender
        PatternLayoutEncoder encoder =  new PatternLayoutEncoder();
        // Debug lines carry an ISO 8601 UTC timestamp, a padded level, the logger name without
        // package, the message and any full stack trace.
        encoder.setPattern("%date{ISO8601, UTC} %-5level %logger{0} - %msg %ex{full}%n");
        encoder.setContext(lc);
        encoder.start();

        rollingFileAppender.setEncoder(encoder);
        rollingFileAppender.start();

        PatternLayoutEncoder tpEncoder =  new PatternLayoutEncoder();
        // Support lines carry a local timestamp with zone offset; %replace removes the support
        // marker so it is not repeated in the file.
        tpEncoder.setPattern("%date{yyyy-MM-dd HH:mm:ss.SSSZ} - %replace(%msg){'(?:logs4support:: )', ''} %ex{full}%n");
        tpEncoder.setContext(lc);
        tpEncoder.start();

        tpRollingFileAppender.setEncoder(tpEncoder);
        tpRollingFileAppender.start();

        PatternLayoutEncoder purchaseEncoder =  new PatternLayoutEncoder();
        // Same layout as the support log, removing the purchase marker instead.
        purchaseEncoder.setPattern("%date{yyyy-MM-dd HH:mm:ss.SSSZ} - %replace(%msg){'(?:purchaselogs:: )', ''} %ex{full}%n");
        purchaseEncoder.setContext(lc);
        purchaseEncoder.start();

        purchaseFileAppender.setEncoder(purchaseEncoder);
        purchaseFileAppender.start();

        //coder for logcat
        PatternLayoutEncoder encoderMsg =  new PatternLayoutEncoder();
        encoderMsg.setContext(lc);
        // Logcat gets only the message and stack trace, since logcat records time and level
        // itself.
        encoderMsg.setPattern("%msg %ex{full}");
        encoderMsg.start();
        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setName(LOGCAT_APPENDER_NAME);
        logcatAppender.setContext(lc);
        logcatAppender.setEncoder(encoderMsg);
        logcatAppender.addFilter(new LoggerFilter());
        logcatAppender.start();

        // add the newly created appenders to the root logger;
        // qualify Logger to disambiguate from org.slf4j.Logger
        Logger root = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        // ALL lets every event reach the appenders and leaves the selection to each appender's
        // filter.
        root.setLevel(Level.ALL);

        root.addAppender(rollingFileAppender);
        root.addAppender(tpRollingFileAppender);
        root.addAppender(purchaseFileAppender);


        //configure Timber
        configTimber();
    }

    /**
     * Returns the folder chosen by getLogsDir. When shared storage is usable, it first merges the
     * purchase log, then moves the other files from the app-specific folder into the shared one
     * and deletes that folder. This keeps logs written while permission was missing.
     */
    private static String prepareLogsDir(Context context) {
        String mainDir = getLogsDir(context);
        if (FileUtils.isExternalStorageWritable() && PermissionUtils.check(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String localFilePath = getLocalFilePath(context);
            File logDirInternalMemory = new File(localFilePath);
            // Runs before the bulk move and removes the local purchase log afterwards, so the move
            // below carries only the remaining files.
            checkAndCopyPurchaseLogsInternalMemory(context);
            if (logDirInternalMemory.exists() && logDirInternalMemory.isDirectory() && logDirInternalMemory.listFiles().length > 0) {
                //delete duplicated zip file
                File duplicatedZipLogFile = new File(localFilePath + File.separator + SUPPORT_ZIP_LOG_FILENAME);
                if (duplicatedZipLogFile.exists()) {
                    duplicatedZipLogFile.delete();
                }
                FileUtils.moveAllFiles(logDirInternalMemory, mainDir);
            }
            FileUtils.deleteFolder(logDirInternalMemory);
        }
        return mainDir;
    }

    private static String getLogsDir(Context context) {
        String filePath;
        // The same storage and permission test as prepareLogsDir picks the shared folder or the
        // app-specific one; mkdirs also creates missing parent folders.
        if (FileUtils.isExternalStorageWritable() && PermissionUtils.check(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //folder on external memory
            filePath = getGlobalFilePath();
        } else {
            //folder on internal memory
            filePath = getLocalFilePath(context);
        }
        File appPath = new File(filePath);
        if (!appPath.exists()) {
            appPath.mkdirs();
        }
        return filePath;
    }

    /**
     * If a purchase log exists in the app-specific folder, its lines are appended to the shared
     * purchase log when that exists. Otherwise the file is moved there. The local copy is then
     * deleted.
     */
    private static void checkAndCopyPurchaseLogsInternalMemory(Context context) {
        String localLogFileName = getLocalFilePath(context) + File.separator + LoggerUtils.LOG_PURCHASE_FILE_NAME;
        final File localPurchaseLog = new File(localLogFileName);
        if (!localPurchaseLog.exists()) {
            return;
        }

        String globalLogFileName = getGlobalFilePath() + File.separator + LoggerUtils.LOG_PURCHASE_FILE_NAME;
        File globalPurchaseLog = new File(globalLogFileName);
        if (globalPurchaseLog.exists()) {
            try (BufferedReader inputStream = new BufferedReader(new FileReader(localPurchaseLog));
                 BufferedWriter output = new BufferedWriter(new FileWriter(globalPurchaseLog, true))) {
                String line;
                // readLine strips line terminators, so each line is written back with a single
                // newline character, which also turns CRLF endings into LF.
                while ((line = inputStream.readLine()) != null) {
                    output.write(line);
                    output.write("\n");
                }
                output.flush();
            } catch (IOException e) {
                // The failure is reported to Crashlytics as a non-fatal error and execution
                // continues.
                Crashlytics.logException(new Error("Can't move purchase log file to external memory", e));
            }
        } else {
            try {
                FileUtils.moveFiles(localPurchaseLog, globalPurchaseLog);
            } catch (IOException e) {
                Crashlytics.logException(new Error("Can't move purchase log file to external memory", e));
            }
        }
        localPurchaseLog.delete();
    }

    /**
     * @return logger file path
     */
    public static String getLoggerFilePath() {
        return LOG_DIR;
    }

    private static String getLocalFilePath(Context context) {
        // Uses the first entry of the app-specific external files folders, the primary storage,
        // plus the logs subfolder.
        return ContextCompat.getExternalFilesDirs(context, null)[0] + LOG_PATH;
    }

    private static String getGlobalFilePath() {
        String appName = "/Litres/Read";
        // Root of shared external storage plus a fixed app folder and the logs subfolder.
        return Environment.getExternalStoragePublicDirectory("") + appName + LOG_PATH;
    }

    private static void configTimber() {
        Timber.plant(new Timber.DebugTree() {
            // Messages shorter than this go out in one piece; longer ones are split so no single
            // write exceeds it.
            private static final int MAX_LOG_LENGTH = 4000;

            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                int endMsg = message.length();
                if (endMsg < MAX_LOG_LENGTH) {
                    writeLog(priority, tag, message, t);
                    return;
                }
                int newLine;
                // Long messages are cut at each newline, and any line still longer than the limit
                // is cut into 4000-character pieces; the newline characters themselves are
                // dropped. E.g. 9000 characters with no newline give writes of 0-4000, 4000-8000
                // and 8000-9000, after which i becomes 9001 and the loop ends.
                for (int i = 0; i < endMsg; i = newLine + 1) {
                    newLine = message.indexOf('\n', i);
                    newLine = newLine != -1 ? newLine : endMsg;
                    // The do-while makes an empty line, two newlines in a row, still produce one
                    // empty write.
                    do {
                        int end = Math.min(newLine, i + MAX_LOG_LENGTH);
                        String part = message.substring(i, end);
                        writeLog(priority, tag, part, t);
                        i = end;
                    } while (i < newLine);
                }
            }

            private void writeLog(int priority, String tag, String message, Throwable t) {
                // Every piece is also recorded in the Crashlytics log with its tag, whatever the
                // priority.
                String msg = tag + " : " + message;
                Crashlytics.log(msg);
                // An empty or null tag falls back to the logger name default, which also fills the
                // logger field of the debug log.
                org.slf4j.Logger logger = LoggerFactory.getLogger(TextUtils.isEmpty(tag) ? "default" : tag);
                switch (priority) {
                    // VERBOSE is folded into debug and ASSERT into error; any other priority
                    // reaches only Crashlytics.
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
        });
    }
}
