package app.additem;

import app.lazy.LazyValue;

import java.util.ArrayList;

/**
 * The numbers typed on the DaLeTou add-item keypad: one list of blue entries (1 to 35) and one of
 * red entries (1 to 14), each entry a DaLeTouAddItemEntity of up to two digits. One model serves
 * the screen and its two adapters.
 */
public final class DaLeTouAddItemModel {
    public static final LazyValue instance = new LazyValue((C5.a_2) DaLeTouAddItemModel::new);

    private final ArrayList blueEntries = new ArrayList();
    private final ArrayList redEntries = new ArrayList();

    public final ArrayList getBlueEntries() {
        return blueEntries;
    }

    public final ArrayList getRedEntries() {
        return redEntries;
    }
}
