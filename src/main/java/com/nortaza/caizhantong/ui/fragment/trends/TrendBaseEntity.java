package com.nortaza.caizhantong.ui.fragment.trends;

/**
 * Common type of the rows in the trend lists: one game's draw entity or a section header
 * (TrendsTypeEntity). The lists tell the rows apart by their class.
 */
public abstract class TrendBaseEntity {
}
