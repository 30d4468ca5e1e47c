package C5;

import app.callbacks.TransformFunction;

/**
 * Adds a one-argument invoke method returning Object to n5.a_2. It is the app's TransformFunction
 * under its shrunk name.
 */
public interface l_2 extends n5.a_2, TransformFunction {
    Object invoke(Object obj);
}
