/*
 * Debug logging helper gated by two static flags: b for the a(...) methods and c for the b(...)
 * methods. Both flags start false and nothing here changes them, and a() reports whether b is set.
 * When a flag is on, each call builds a caller tag with d() from the first stack frame outside
 * this class and a message with a_6 from a tag plus key/value pairs.
 */
package com.umeng.ut.a.c;

import android.os.Process;
import android.text.TextUtils;

public class e_2 {
    private static boolean b = false;
    private static boolean c = false;

    public static boolean a() {
        return b;
    }

    // The tag and message are built and then discarded; nothing is printed.
    public static void b(String tag, Object... parameters) {
        if (c) {
            d();
            a_6(tag, parameters);
        }
    }

    public static void a(String tag, Object... parameters) {
        if (b) {
            d();
            a_6(tag, parameters);
        }
    }

    public static void b(String tag, Throwable exception, Object... parameters) {
        if (c) {
            d();
            a_6(tag, parameters);
        }
    }

    public static void a(String tag, Throwable exception, Object... parameters) {
        if (b) {
            d();
            a_6(tag, parameters);
        }
    }

    private static String a(Object key, Object value) {
        // A null key or value becomes an empty string, so (null, "v") formats as ":v".
        return String.format("%s:%s", key == null ? "" : key, value == null ? "" : value);
    }

    private static String a_6(String tag, Object... parameters) {
        // Both null gives an empty string; a null tag alone prints as "-".
        if (tag == null && parameters == null) {
            return "";
        }
        StringBuilder pendingLog = new StringBuilder();
        pendingLog.append("[" + (tag == null ? "-" : tag) + "] ");
        if (parameters != null) {
            int len = parameters.length;
            int i;
            // Elements are read two at a time as key:value and joined by commas; an odd last
            // element is appended raw. For tag "x" and ("k","v","z"): at i=0, k:v is appended and,
            // since 1 < 2, a comma; at i=2, 3 < 3 fails; i equals length-1, so z is added, giving
            // "[x] k:v,z". With ("k","v"), no comma is added: "[x] k:v".
            for (i = 0; i + 1 < parameters.length; i += 2) {
                pendingLog.append(a(parameters[i], parameters[i + 1]));
                if (i + 1 < len - 1) {
                    pendingLog.append(",");
                }
            }
            if (i == parameters.length - 1) {
                pendingLog.append(parameters[i]);
            }
        }
        return pendingLog.toString();
    }

    private static StackTraceElement a_7() {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;

            for (int index = 0; index < length; ++index) {
                StackTraceElement element = stackTrace[index];
                // Skips native frames, Thread's own frames such as getStackTrace, and this class's
                // frames, so the first match is the code that called the logger; returns null if
                // none is found or the walk throws.
                if (!element.isNativeMethod() && !element.getClassName().equals(Thread.class.getName()) && !element.getClassName().equals(e_2.class.getName())) {
                    return element;
                }
            }

            return null;
        } catch (Throwable pid) {
            return null;
        }
    }

    public static void c() {
        if (b) {
            d();
            // Passing an empty array rather than null makes a_6 produce "[-] " instead of an empty
            // string.
            a_6((String) null, new Object[0]);
        }
    }

    private static String d() {
        StackTraceElement callerElement = a_7();
        String clsName = "";
        String methodName = "";
        if (callerElement != null) {
            String singleTag = callerElement.getClassName();
            // 46 is the character code of '.', so "com.example.Foo" yields "Foo"; a name without
            // dots gives lastIndexOf -1, and the whole name stays.
            clsName = TextUtils.isEmpty(singleTag) ? "" : singleTag.substring(singleTag.lastIndexOf(46) + 1);
            methodName = callerElement.getMethodName();
        }

        String pid = String.valueOf(Process.myPid());
        String tid = "" + Thread.currentThread().getId();
        // For example, caller Foo.bar in process 1234 on thread 1 gives "Utdid.Foo.bar.1234.1".
        return "Utdid." + clsName + "." + methodName + "." + pid + "." + tid;
    }
}
