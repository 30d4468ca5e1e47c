/*
 * Implements a coroutine context as a chain of nodes, each holding one element and a left context
 * that ends in a single element. Lookups and removals walk from this node leftward, while fold
 * recurses so the oldest element is visited first. Adding a context folds its elements into this
 * chain through FoldAccumulator(18). Equality and hashing ignore the order of elements.
 */
package app.coroutine.context

import functions.FoldAccumulator
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element, val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * For CombinedContext(A, left = B), the operation runs on B first, then on A.
     */
    override fun <R> fold(r: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(r, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Walks the chain in a loop rather than by recursion and returns the first match, starting
        // from the newest element; the end of the chain answers through its own get.
        var combinedContext: CombinedContext = this
        while (true) {
            val e = combinedContext.element[key]
            if (e != null) {
                return e
            }
            val next = combinedContext.left
            if (next !is CombinedContext) {
                return next[key]
            }
            combinedContext = next
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding an empty context skips the fold and keeps this instance.
        if (context === EmptyCoroutineContext) return this
        return context.fold<Any?>(this, FoldAccumulator(18)) as CoroutineContext
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node's element has the key, the result is the rest of the chain.
        if (this.element[key] != null) {
            return this.left
        }
        val minusKey = this.left.minusKey(key)
        // An unchanged left means the key was absent, so this node is reused instead of copied.
        if (minusKey === this.left) {
            return this
        }
        // When nothing is left after the removal, the result is this element on its own, not a
        // node with an empty left.
        if (minusKey === EmptyCoroutineContext) {
            return this.element
        }
        return CombinedContext(this.element, minusKey)
    }

    // Equal when both chains hold the same number of elements and each element of this one is in the other
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CombinedContext) {
                // Each chain counts as two elements for its first node, plus one more for every
                // further node.
                var otherSize = 2
                var otherCurrent: CombinedContext = other
                while (true) {
                    otherCurrent = otherCurrent.left as? CombinedContext ?: break
                    otherSize++
                }
                var size = 2
                var current: CombinedContext = this
                while (true) {
                    current = current.left as? CombinedContext ?: break
                    size++
                }
                if (otherSize != size) {
                    return false
                }
                var combinedContext: CombinedContext = this
                while (true) {
                    val first = combinedContext.element
                    // Each element is found in the other chain by its key, so the order of the two
                    // chains does not matter.
                    if (other[first.key] != first) {
                        return false
                    }
                    val left = combinedContext.left
                    if (left !is CombinedContext) {
                        val last = left as CoroutineContext.Element
                        return other[last.key] == last
                    }
                    combinedContext = left
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is the sum of all element hashes, so it does not depend on order, matching
        // equals.
        var hash = left.hashCode()
        hash += element.hashCode()
        return hash
    }

    override fun toString(): String {
        // The fold starts from an empty string and visits elements oldest first.
        return "[" + (fold<Any?>("", FoldAccumulator(17)) as String) + "]"
    }
}
