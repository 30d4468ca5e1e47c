package C5;

import app.callbacks.TransformFunction;
import kotlin.Function;

/**
 * Adds a one-argument invoke method returning Object to Function. It is the app's TransformFunction
 * under its shrunk name.
 */
public interface l_2 extends Function<Object>, TransformFunction {
    Object invoke(Object obj);
}
