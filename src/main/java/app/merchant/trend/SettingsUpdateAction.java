/*
 * Applies one edit to a SettingsPanel's style, with kind choosing which field the incoming value
 * replaces. Most kinds rebuild panel.settings through TrendImageStyle.copy$default, passing the
 * new value in one position and placeholders elsewhere. They then call applySettings. Kinds 0, 2
 * and 4 take a Boolean and only store the copy. Kind 3 skips the style and writes imageScale
 * directly. Each branch returns Unit.INSTANCE, and the value is cast straight to Boolean or
 * Integer, so callers must pass the type their kind expects.
 */
package app.merchant.trend;

import app.callbacks.TransformFunction;
import kotlin.Unit;

public final class SettingsUpdateAction implements TransformFunction {
    public final int kind;
    /**
     * The panel whose settings or imageScale each invoke replaces; every action built for the same
     * panel writes to this shared state.
     */
    public final SettingsPanel state;

    public SettingsUpdateAction(SettingsPanel panel, int kind) {
        this.kind = kind;
        state = panel;
    }

    // The last argument of copy flags which fields keep their current value.
    @Override
    public final Object invoke(Object value) {
        // All 20 mask bits set is 1048575, and a cleared bit i makes position i take the passed
        // value. For example, case 8 passes 1048574 = 1048575 − 1, so only bit 0 is clear and only
        // the first position's newValue is used; the zeros and falses elsewhere are ignored.
        switch (kind) {
            case 0: {
                boolean newFlag = (Boolean) value;
                SettingsPanel panel = this.state;
                // 1032191 = 1048575 − 16384 clears bit 14, the position holding newFlag. There is
                // no applySettings call here, so the change shows only when something re-applies,
                // as CheckChangeListener kind 0 does after its callback.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, newFlag, false, 0, 0, false, false, 1032191);
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing a null or non-Integer value throws before settings are touched, so the
                // panel keeps its old style.
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, newValue, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048571);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 2: {
                boolean newFlag = (Boolean) value;
                SettingsPanel panel = this.state;
                // 1015807 = 1048575 − 32768 clears bit 15, where newFlag sits; like case 0,
                // nothing is re-applied.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, newFlag, 0, 0, false, false, 1015807);
                return Unit.INSTANCE;
            }
            case 3: {
                int newValue = (Integer) value;
                // imageScale is kept outside the style object, so no copy is made and nothing is
                // re-applied.
                this.state.imageScale = newValue;
                return Unit.INSTANCE;
            }
            case 4: {
                boolean newFlag = (Boolean) value;
                SettingsPanel panel = this.state;
                // 524287 = 2^19 − 1 clears only bit 19, the last position.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, newFlag, 524287);
                return Unit.INSTANCE;
            }
            case 5: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, newValue, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048567);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 6: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, newValue, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048559);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 7: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, newValue, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048543);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 8: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, newValue, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048574);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 9: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, newValue, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048511);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 10: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // The int becomes a boolean: exactly 1 gives true, and any other value, such as 0,
                // 2 or −1, gives false. The mask 1048319 = 1048575 − 256 clears bit 8.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, newValue == 1, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048319);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 11: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, newValue, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048447);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 12: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // Same "== 1" rule; 786431 = 1048575 − 262144 clears bit 18.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, newValue == 1, false, 786431);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 13: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // Same "== 1" rule; 1048063 = 1048575 − 512 clears bit 9.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, newValue == 1, 0, 0, false, 0, false, false, 0, 0, false, false, 1048063);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 14: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, newValue, 0, false, 0, false, false, 0, 0, false, false, 1047551);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 15: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, newValue, false, 0, false, false, 0, 0, false, false, 1046527);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 16: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // Same "== 1" rule; 1044479 = 1048575 − 4096 clears bit 12.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, newValue == 1, 0, false, false, 0, 0, false, false, 1044479);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 17: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, newValue, false, false, 0, 0, false, false, 1040383);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 18: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // 917503 = 1048575 − 131072 clears bit 17; kinds 18 and 19 write positions 17 and
                // 16, not in kind order.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, newValue, false, false, 917503);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            case 19: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // 983039 = 1048575 − 65536 clears bit 16.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, newValue, 0, false, false, 983039);
                panel.applySettings();
                return Unit.INSTANCE;
            }
            default: {
                int newValue = (Integer) value;
                SettingsPanel panel = this.state;
                // Any kind not listed, including negatives and values above 19, writes the second
                // position; 1048573 clears bit 1.
                panel.settings = TrendImageStyle.copy$default(panel.settings, 0, newValue, 0, 0, 0, 0, 0, 0, false, false, 0, 0, false, 0, false, false, 0, 0, false, false, 1048573);
                panel.applySettings();
                return Unit.INSTANCE;
            }
        }
    }
}
