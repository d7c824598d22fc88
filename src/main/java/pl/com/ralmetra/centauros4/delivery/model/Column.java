/*
 * One column header of the courier time-window table. Its id is matched against Day.dayId.
 */
package pl.com.ralmetra.centauros4.delivery.model;

public class Column {

    int columnNum;

    int id;

    String longName;

    String shortName;

    String date;
}
