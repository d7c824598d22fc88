/*
 * One selectable hour slot for a courier day, built by CourierRalmetraTimeWindowTable.prepareHour.
 * Only areaId, dayId and hourId define it, so equal slots compare equal no matter their text,
 * availability or selection.
 */
package pl.com.ralmetra.centauros4.delivery.model;

public class RalmetraKurierHour {

    /**
     * This is display text in the form "from - to".
     */
    String hour;

    String date;

    boolean avalaible;

    /**
     * prepareHour sets this to false. The flag does not take part in equality.
     */
    boolean selected;

    private int areaId;

    private int dayId;

    private int hourId;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isAvalaible() {
        return avalaible;
    }

    public void setAvalaible(boolean avalaible) {
        this.avalaible = avalaible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public int getHourId() {
        return hourId;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }


     @Override
    public String toString() {
        return "RalmetraKurierHour{" +
                "hour='" + hour + '\'' +
                ", date='" + date + '\'' +
                ", avalaible=" + avalaible +
                ", selected=" + selected +
                ", areaId=" + areaId +
                ", dayId=" + dayId +
                ", hourId=" + hourId +
                '}';
    }

    /**
     * hour, date, avalaible and selected are ignored, so toggling selection does not change
     * equality or the hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RalmetraKurierHour that = (RalmetraKurierHour) o;

        if(areaId != that.areaId) return false;
        if(dayId != that.dayId) return false;
        return hourId == that.hourId;

    }

    /**
     * Uses the same three ids as equals. For example, areaId 2, dayId 3 and hourId 4 give
     * (2*31+3)*31+4 = 2019.
     */
    @Override
    public int hashCode() {
        int result = areaId;
        result = 31 * result + dayId;
        result = 31 * result + hourId;
        return result;
    }
}
