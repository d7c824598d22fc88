/*
 * Turns a grid of time windows, with days as columns and hour ranges as rows, into a list of days
 * that each hold their hours.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.ArrayList;
import java.util.List;

public class CourierRalmetraTimeWindowTable {

    List<Column> columns;

    List<Row> rows;

    /**
     * For each column, every row's days are scanned for a dayId equal to column.id. Each match
     * adds one hour, in row order. Example: with columns 1 and 2, where row A has days 1 and 2 and
     * row B has day 1 only, day 1 gets hours A and B and day 2 gets A. columns and rows must be
     * non-null.
     */
    public List<RalmetraKurierDay> ralmetraKurierDays(){
        ArrayList<RalmetraKurierDay> result = new ArrayList<>();
        for(Column column : columns){
            RalmetraKurierDay ralmetraKurierDay = prepareDay(column);
            for(Row row: rows){
                for(Day day: row.getDays()){
                    if(day.dayId == column.id){
                        ralmetraKurierDay.getRalmetraKurierHours()
                                .add(prepareHour(day, row));
                    }
                }
            }
            // A column with no matching days is left out, so the result can have fewer days than
            // there are columns.
            if(ralmetraKurierDay.getRalmetraKurierHours().size() > 0)
            result.add(ralmetraKurierDay);
        }

        return result;
    }

    public RalmetraKurierDay prepareDay(Column column){
        RalmetraKurierDay day = new RalmetraKurierDay();
        day.setName(column.longName);
        day.setShortName(column.shortName);
        day.setId(column.id);
        day.setDate(column.date);
        return day;
    }

    public RalmetraKurierHour prepareHour(Day day, Row row){
        RalmetraKurierHour hour = new RalmetraKurierHour();
        hour.setAvalaible(day.isAvailable);
        hour.setSelected(false);
        // For example, a formattedTimeFrom of "8:00" and a formattedTimeTo of "10:00" give "8:00 -
        // 10:00". The hour id comes from the row, not from the day.
        hour.setHour(row.formattedTimeFrom + " - " + row.formattedTimeTo);
        hour.setDate(day.formattedDate);
        hour.setAreaId(day.areaId);
        hour.setDayId(day.dayId);
        hour.setHourId(row.hourId);
        return hour;
    }
}
