/*
 * Holds one hour row of a seven-day booking grid: the hour id, its date and formatted time bounds,
 * and one Day per column.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Row {
    int hourId;
    Date currentDate;
    String formattedCurrentDate;
    String formattedTimeFrom;
    String formattedTimeTo;
    Day day1;
    Day day2;
    Day day3;
    Day day4;
    Day day5;
    Day day6;
    Day day7;

    /**
     * Returns day1 to day7 in that order as a fixed-size list; any day that was never set appears
     * as a null entry.
     */
    public List<Day> getDays() {
        return Arrays.asList(day1, day2, day3, day4, day5, day6, day7);
    }
}
