/*
 * Label and int id for a spinner entry; the screens here use id 0 for "Alle", meaning no filter.
 */
package eu.evvenix.allianz.model;

public class MSpinnerItem extends MBase {

    String name;
    int id;

    public MSpinnerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
