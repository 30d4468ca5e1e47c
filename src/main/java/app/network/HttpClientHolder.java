package app.network;

/** The shared ApiClient under the names the request code uses. */
public abstract class HttpClientHolder {
    public static final ApiClient instance = ApiClientHolder.instance;
    public static final ApiClient api = instance;
}
