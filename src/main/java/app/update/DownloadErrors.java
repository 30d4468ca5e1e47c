/*
 * Turns a download failure into a short message for the user. Network and I/O exception types are
 * tested from the most specific down to the general IOException, so each group gets its own text.
 * Any other throwable keeps its own message only when that message is one of the KNOWN_ERRORS
 * strings. Everything else gets a generic fallback.
 */
package app.update;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;

import javax.net.ssl.SSLException;
import kotlin.collections.ArraysKt;

public abstract class DownloadErrors {
    /**
     * Messages that describeError may pass through unchanged. Lookup in the Set is an exact,
     * case-sensitive match, so a message with extra spaces or other wording gets the fallback.
     */
    public static final Set KNOWN_ERRORS =
            ArraysKt.toSet(new String[]{
                    "下载失败，请稍后重试",
                    "安装包内容为空",
                    "安装包大小异常",
                    "下载已取消",
                    "下载不完整，请重试",
                    "无法保存安装包，请检查可用空间",
                    "安装包校验失败，请重新下载",
                    "安装包大小不一致",
                    "无法识别安装包",
                    "安装包与当前 App 不匹配，已阻止安装",
                    "安装包版本不正确，已阻止安装",
                    "安装包签名不一致，已阻止安装",
                    "版本缺少安全校验信息，请联系管理员重新发布",
                    "无法保存下载进度，请重试",
                    "安装包路径不正确"
            });

    public static String describeError(Throwable error) {
        // SSLException is itself an IOException, so it must be tested before the IOException
        // catch-all further down.
        if (error instanceof SSLException) {
            return "安全连接失败，请稍后重新下载";
        }
        // SocketTimeoutException extends InterruptedIOException, so both get the timeout text.
        if (error instanceof SocketTimeoutException || error instanceof InterruptedIOException) {
            return "下载超时，请稍后重新下载";
        }
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            return "网络连接失败，请检查网络后重新下载";
        }
        if (error instanceof SocketException || error instanceof EOFException) {
            return "下载连接已中断，请检查网络后重新下载";
        }
        if (error instanceof FileNotFoundException) {
            return "无法保存安装包，请检查可用空间后重试";
        }
        if (error instanceof IOException) {
            return "安装包下载失败，请检查网络和可用空间后重试";
        }
        // A null error, a null message and a message outside KNOWN_ERRORS all end in the fallback.
        // For example, an IllegalStateException whose message is an entry of KNOWN_ERRORS returns
        // that entry unchanged.
        String msg = error != null ? error.getMessage() : null;
        if (msg == null) {
            msg = null;
        } else if (!KNOWN_ERRORS.contains(msg)) {
            msg = null;
        }
        String result = msg != null ? msg : "安装包下载失败，请稍后重新下载";
        return result;
    }
}
