package app.numberpick;

import app.callbacks.TransformFunction;
import app.network.ApiRequestPolicy;
import app.network.CachedResponseBody;
import app.network.DataCleaner;
import app.util.PrefsStore;

import kotlin.Unit;

/**
 * Hooks on a POST answer, by kind. Kind 2 lets the answer through only while the login that sent
 * it (value: its token) is still the current one. Kind 3 (value: the path) marks the account's
 * kept data as changed after an accepted write, a POST outside the read paths answered with code 0.
 */
public final class NumberPickTask implements TransformFunction {

  public final String value;
  public final int kind;

  public NumberPickTask(String value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object item) {
    switch (kind) {
      case 2:
        return Boolean.valueOf(value.equals(PrefsStore.getString("TOKEN")));
      case 3: {
        CachedResponseBody body = item instanceof CachedResponseBody ? (CachedResponseBody) item : null;
        if (body != null && body.json != null && body.json.optInt("code", -1) == 0
            && !ApiRequestPolicy.isAllowed("POST", value)) {
          DataCleaner.lastUpdated = System.currentTimeMillis();
        }
        return Unit.INSTANCE;
      }
      default:
        throw new IllegalStateException("No function of kind " + kind);
    }
  }
}
