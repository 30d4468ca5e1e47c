package C5;

import app.callbacks.ResultSupplier;

/**
 * Adds one no-argument method a returning Object to n5.a_2. It is the app's ResultSupplier under
 * its shrunk name: getResult calls a.
 */
public interface a_2 extends n5.a_2, ResultSupplier {
    Object a();

    @Override
    default Object getResult() {
        return a();
    }
}
