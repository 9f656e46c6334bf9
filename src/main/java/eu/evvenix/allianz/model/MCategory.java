/*
 * Category with a name and a string id; BaseFragment wraps a list of these with Parcels.wrap to
 * pass it to MultiCategoryFragment.
 */
package eu.evvenix.allianz.model;

import org.parceler.Parcel;

@Parcel
public class MCategory extends MBase {

    String name;
    String id;

    public MCategory() {
    }

    public MCategory(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
