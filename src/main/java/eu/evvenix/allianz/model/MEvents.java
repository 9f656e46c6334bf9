/*
 * One event; datetermin holds Unix seconds as digits, which EventsFragment.timeOf parses for
 * sorting, filtering and display.
 */
package eu.evvenix.allianz.model;

public class MEvents extends MBase {

    String title;
    String datetermin;
    String ort;

    public String getTitle() {
        return title;
    }

    public String getDatetermin() {
        return datetermin;
    }

    public String getOrt() {
        return ort;
    }
}
