package C5;

import app.callbacks.ResultSupplier;
import kotlin.Function;

/**
 * Adds one no-argument method a returning Object to Function. It is the app's ResultSupplier under
 * its shrunk name: getResult calls a.
 */
public interface a_2 extends Function<Object>, ResultSupplier {
    Object a();

    @Override
    default Object getResult() {
        return a();
    }
}
