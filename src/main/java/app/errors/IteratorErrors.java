package app.errors;

import java.util.Iterator;

/** Errors for loops over lists that the code keeps empty. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    /** A list expected to be empty had an element: the element has the wrong type. */
    public static RuntimeException unexpectedElement(Iterator iterator) {
        return new ClassCastException("unexpected element: " + iterator.next());
    }
}
