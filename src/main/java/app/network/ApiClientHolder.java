package app.network;

/** Holds the shared ApiClient instance. */
public abstract class ApiClientHolder {
  /**
   * This is created eagerly when the class loads, and all callers share it.
   */
  public static final ApiClient instance = new ApiClient();
}
