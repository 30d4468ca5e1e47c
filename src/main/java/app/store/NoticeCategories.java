/*
 * Maps free-text notice categories onto the fixed CATEGORIES list, folding three aliases into
 * their targets and sending anything unknown to the first category.
 */
package app.store;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class NoticeCategories {
    public static final List CATEGORIES = CollectionsKt.listOf(new String[]{"店铺公告", "足彩资讯", "竞彩足球", "竞彩篮球", "北单", "数字彩", "开奖海报"});

    public static String normalizeCategory(String category) {
        String trimmed = StringsKt.trim(category).toString();
        switch (trimmed) {
            case "公告":
                return "店铺公告";
            case "店铺提醒":
                return "店铺公告";
            case "赛前看点":
                return "足彩资讯";
        }

        // Example: " 北单 " trims to a listed value and is kept, while "abc" is not listed and
        // becomes 店铺公告.
        if (!NoticeCategories.CATEGORIES.contains(trimmed)) {
            trimmed = null;
        }

        if (trimmed == null) {
            trimmed = "店铺公告";
        }

        return trimmed;
    }
}
