package app.transform;

import app.callbacks.TransformFunction;
import app.network.CachedResponseBody;
import app.network.HttpPayload;

/** Small functions of the request pipeline, by kind; kind 4 gives the body that subscribers read. */
public final class ResponseMapper implements TransformFunction {

  public final int kind;

  public ResponseMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 4:
        return new CachedResponseBody((HttpPayload) value);
      default:
        throw new IllegalStateException("No function of kind " + kind);
    }
  }
}
