package app.check;

import app.callbacks.TransformFunction;

/** An observer that hands on to a function; observers compare equal by that function. */
public interface FunctionAdapter {
    TransformFunction getFunctionDelegate();
}
