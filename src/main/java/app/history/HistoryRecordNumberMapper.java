/*
 * Turns a boxed Integer into ball text using the held record's type id; for a type outside the
 * single-digit set, 5 becomes "05".
 */
package app.history;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

public final class HistoryRecordNumberMapper implements C5.l_2 {
    public final int index;
    public final HistoryRecord record;

    public HistoryRecordNumberMapper(HistoryRecord historyRecord, int n) {
        this.index = n;
        this.record = historyRecord;
    }

    @Override
    public final Object invoke(Object object) {
        int number = (Integer) object;
        if (this.index != 0) {
            return BallNumberFormatter.formatNumber(number, this.record.getTypeId());
        }
        return BallNumberFormatter.formatNumber(number, this.record.getTypeId());
    }
}
