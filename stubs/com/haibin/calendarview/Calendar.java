// Stand-in for haibin CalendarView's day (com.haibin.calendarview.Calendar), which no registry serves.
package com.haibin.calendarview;

/**
 * One day of the calendar view; month counts from 1. toString is the yyyyMMdd key the scheme map
 * uses.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** The mark's text; the view draws only a dot, so it is not kept. */
    public void setScheme(String scheme) {
    }

    /** Not kept either: the dot is the only mark drawn. */
    public void addScheme(Scheme scheme) {
    }

    /**
     * Midnight of this day in the default time zone.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    /**
     * One of several marks of a day.
     */
    public static class Scheme {
    }
}
