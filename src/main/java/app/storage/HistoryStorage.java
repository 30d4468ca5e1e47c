package app.storage;

import app.math.LotteryHelpers;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import java.util.List;

/** The draw history kept on the device. */
public final class HistoryStorage {
    private HistoryStorage() {
    }

    /** Every stored draw of the game, newest first. */
    public static List<HistoryRecord> loadRecords(String typeId) {
        return LotteryHelpers.loadYearRecords(typeId);
    }
}
