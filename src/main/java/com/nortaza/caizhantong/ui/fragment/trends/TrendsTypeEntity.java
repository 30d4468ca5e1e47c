package com.nortaza.caizhantong.ui.fragment.trends;

/**
 * Section header row of the trends list; type is the section title, e.g. "福彩" or "体彩".
 */
public final class TrendsTypeEntity extends TrendBaseEntity {
    private final String type;

    public TrendsTypeEntity(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
