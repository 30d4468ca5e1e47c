/*
 * Copies a collection into an array while allowing its size to change during iteration. Both
 * overloads take size as a first guess and fill slots from the iterator, growing by about half
 * when more elements arrive and trimming when fewer do. The second reuses the caller's array when
 * it is large enough.
 */
package app.check

object CollectionArrays {
    @JvmField
    val EMPTY: Array<Any?> = arrayOf()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        // An empty collection returns the shared EMPTY rather than a new zero-length array.
        val size = collection.size
        if (size == 0) {
            return EMPTY
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            return EMPTY
        }
        var a = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            val newLength = i + 1
            a[i] = iter.next()
            if (newLength >= a.size) {
                if (!iter.hasNext()) {
                    return a
                }
                // collection grew while iterating: enlarge by about half
                i = newLength * 3 + 1 ushr 1
                if (i <= newLength) {
                    // On overflow it falls back to the largest allowed size, and throws only when
                    // the array is already that large.
                    i = Int.MAX_VALUE - 2
                    if (newLength >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                a = a.copyOf(i)
            } else if (!iter.hasNext()) {
                // Fewer elements arrived than size promised, so the array is cut to the count
                // actually filled.
                return a.copyOf(newLength)
            }
            i = newLength
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Even for an empty collection slot 0 is set to null, so a reader stopping at the
            // first null sees nothing.
            if (a.size > 0) {
                a[0] = null
            }
            return a
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            if (a.size > 0) {
                a[0] = null
            }
            return a
        }
        @Suppress("UNCHECKED_CAST")
        var a2 = if (size <= a.size) a else java.lang.reflect.Array.newInstance(
            a.javaClass.componentType, size
        ) as Array<Any?>
        var i = 0
        while (true) {
            val newLength = i + 1
            a2[i] = iter.next()
            if (newLength >= a2.size) {
                if (!iter.hasNext()) {
                    return a2
                }
                // collection grew while iterating: enlarge by about half
                i = newLength * 3 + 1 ushr 1
                if (i <= newLength) {
                    i = Int.MAX_VALUE - 2
                    if (newLength >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                a2 = a2.copyOf(i)
            } else if (!iter.hasNext()) {
                if (a2 === a) {
                    // When the caller's array is reused with room left, the null after the last
                    // element marks where the copy ends, such as a[3] after three elements.
                    a[newLength] = null
                    return a
                }
                return a2.copyOf(newLength)
            }
            i = newLength
        }
    }
}
