package app.selectors;

import java.util.List;
import java.util.Map;

import C5.l_2;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.LotteryOption;
import app.alvalia.SelectedOption;

/**
 * Sort keys of a selected option by its place in the match, by kind: 6 the position of its id in
 * target (a Map of option id to position), 7 the position of its name in target (an AlvaLiaMatch's
 * options). Either gives null when the option is not found, which sorts first.
 */
public final class IndexSelector implements l_2 {
    public final int kind;
    public final Object target;

    public IndexSelector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        SelectedOption option = (SelectedOption) obj;
        if (kind == 6) {
            return ((Map) target).get(option.optionId);
        }
        List options = ((AlvaLiaMatch) target).options;
        for (int i = 0; i < options.size(); i++) {
            if (((LotteryOption) options.get(i)).optionName.equals(option.optionName)) {
                return i;
            }
        }
        return null;
    }
}
