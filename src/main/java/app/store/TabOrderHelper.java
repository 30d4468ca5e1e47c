/*
 * Migrates a saved tab order. If the six known keys appear among themselves in legacyOrder, they
 * are rewritten in swappableKeys order while every other key keeps its position; otherwise the
 * input list itself is returned.
 */
package app.store;

import app.check.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TabOrderHelper {
    public static final List swappableKeys = CollectionsKt.listOf(new String[]{"sportsFootball", "sportsBasketball", "northSingle",
            "traditionalFootball", "number", "posts"});
    public static final List legacyOrder = CollectionsKt.listOf(new String[]{"traditionalFootball", "number", "sportsFootball",
            "sportsBasketball", "northSingle", "posts"});

    // If the swappable tabs appear in the legacy order, puts them into the default order,
    // leaving all other tabs where they are.
    public static List reorderTabs(List order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // Collects the known keys in the order they occur. Duplicates are kept, so a repeated key
        // prevents a match.
        ArrayList swappable = new ArrayList<>();
        Iterator iterator = order.iterator();
        List keys;
        while (true) {
            boolean hasNext = iterator.hasNext();
            keys = swappableKeys;
            if (!hasNext) {
                break;
            }
            Object key;
            Object key1 = key = iterator.next();
            if (keys.contains((String) key)) {
                swappable.add(key1);
            }
        }
        // A match needs all six keys present in legacy order with nothing extra among them; a
        // partial or reordered set is left unchanged.
        if (!swappable.equals(legacyOrder)) {
            // In this case the caller gets back the same list instance; a new list is built only
            // when the order is changed.
            return order;
        }
        // Example: [a, traditionalFootball, number, b, sportsFootball, sportsBasketball,
        // northSingle, posts] becomes [a, sportsFootball, sportsBasketball, b, northSingle,
        // traditionalFootball, number, posts].
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
        Iterator ordered = order.iterator();
        int swapIndex = 0;
        while (ordered.hasNext()) {
            String key = (String) ordered.next();
            // keys still holds swappableKeys from the first loop, and the match check above
            // ensures exactly six hits, so swapIndex never runs past the end.
            if (keys.contains(key)) {
                key = (String) keys.get(swapIndex);
                swapIndex++;
            }
            result.add(key);
        }
        return result;
    }
}
