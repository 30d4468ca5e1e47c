// Stands in for a library internal (Kotlin's DurationUnit) that the app's screens never reach.
package time;

import java.util.concurrent.TimeUnit;

public final class TimeUnitHolder {
    public final TimeUnit timeUnit;

    public TimeUnitHolder(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
