package app.image.codec;

import java.io.IOException;

/** 带 HTTP 状态码的 IO 异常。 */
public final class HttpStatusException extends IOException {

    /** 含状态码的构造。 */
    public HttpStatusException(String message, int statusCode, IOException cause) {
        // The status code is appended to the message, so "Not found" with 404 gives "Not found,
        // status code: 404".
        super(message + ", status code: " + statusCode, cause);
    }

    /** 仅带 message。 */
    public HttpStatusException(String message) {
        super(message);
    }
}
