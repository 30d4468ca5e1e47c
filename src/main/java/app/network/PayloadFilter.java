package app.network;

import app.callbacks.TransformFunction;

/**
 * Lets a network answer through, and a kept copy only while the account's data has not changed
 * (DataCleaner.lastUpdated) since the stream was built.
 */
public final class PayloadFilter implements TransformFunction {

  public final long builtAt;

  public PayloadFilter(long builtAt) {
    this.builtAt = builtAt;
  }

  @Override
  public final Object invoke(Object value) {
    HttpPayload payload = (HttpPayload) value;
    return Boolean.valueOf(!payload.cached || DataCleaner.lastUpdated == builtAt);
  }
}
