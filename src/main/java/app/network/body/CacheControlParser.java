package app.network.body;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** OkHttp's media type and form-part factories, as the upload code calls them. */
public final class CacheControlParser {
    private CacheControlParser() {
    }

    /** The media type of a Content-Type value; throws IllegalArgumentException when malformed. */
    public static MediaType parseMediaType(String value) {
        return MediaType.get(value);
    }

    /** A form-data part named name holding body as the file filename. */
    public static MultipartBody.Part createFormData(String name, String filename, RequestBody body) {
        return MultipartBody.Part.createFormData(name, filename, body);
    }
}
