/*
 * Logs under the "Volley" tag, prefixing every message with the current thread id and the
 * Class.method of the code that called the logger, found by walking a fresh stack trace.
 */
package app.ads;

import android.util.Log;

import java.util.Locale;

public final class RequestLogger {

    public static final String CLASS_NAME = RequestLogger.class.getName();
    /**
     * Evaluated once when the class loads, so a later change to the tag's log level does not
     * enable verbose output.
     */
    public static final boolean VERBOSE_LOGGABLE = Log.isLoggable("Volley", 2);

    public static String buildMessage(String str, Object... objArr) {
        String strFormat = String.format(Locale.US, str, objArr);
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String str2 = "<unknown>";
        // Skip frames belonging to this logger to find the real caller.
        for (int i = 2; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClassName().equals(CLASS_NAME)) {
                String className = stackTrace[i].getClassName();
                // Drops the package and then any outer-class prefix, so x.y.Outer$Inner becomes
                // Inner.
                String strSubstring = className.substring(className.lastIndexOf(46) + 1);
                strSubstring = strSubstring.substring(strSubstring.lastIndexOf(36) + 1);
                str2 = strSubstring + "." + stackTrace[i].getMethodName();
                break;
            }
        }
        // A call from Inner.load on thread 12 yields "[12] Inner.load: <message>". When no caller
        // is found, the name part is "<unknown>".
        return String.format(Locale.US, "[%d] %s: %s", Long.valueOf(Thread.currentThread().getId()), str2, strFormat);
    }

    public static void debug(String str, Object... objArr) {
        Log.d("Volley", buildMessage(str, objArr));
    }

    public static void error(String str, Object... objArr) {
        Log.e("Volley", buildMessage(str, objArr));
    }

    public static void verbose(String str, Object... objArr) {
        if (VERBOSE_LOGGABLE) {
            Log.v("Volley", buildMessage(str, objArr));
        }
    }
}
