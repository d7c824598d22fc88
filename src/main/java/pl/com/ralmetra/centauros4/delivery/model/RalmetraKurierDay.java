/*
 * Plain holder for one courier day: id, name, short name and date are read and written through
 * accessors. The hour list is created with the object and exposed only through its getter.
 */
package pl.com.ralmetra.centauros4.delivery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the courier's time-window grid with the hours offered on it. The date is
 * "dd.MM.yyyy".
 */
public class RalmetraKurierDay {

    String name;

    String shortName;

    int id;

    String date;

    /**
     * There is no setter, and the list starts empty rather than null, so callers fill it through
     * the getter.
     */
    private List<RalmetraKurierHour> ralmetraKurierHours = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions change this day.
     */
    public List<RalmetraKurierHour> getRalmetraKurierHours() {
        return ralmetraKurierHours;
    }
}
