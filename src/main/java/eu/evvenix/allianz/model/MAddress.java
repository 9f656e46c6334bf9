/*
 * Holds one address entry as strings only, with getters and no setters, so the package-private
 * fields are filled by field access. @Parcel lets Parcels.wrap turn an instance into a Parcelable.
 */
package eu.evvenix.allianz.model;

import org.parceler.Parcel;

@Parcel
public class MAddress extends MBase {

    String title;
    String address;
    String plz;
    String ort;
    String telefon;
    String telefax;
    String email;
    String homepage;
    String beschreibung;
    /**
     * lat and lng are strings too; a caller must parse them before using them as numbers.
     */
    String lat;
    String lng;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPlz() {
        return plz;
    }

    public String getOrt() {
        return ort;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getTelefax() {
        return telefax;
    }

    public String getEmail() {
        return email;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getBeschreibung() {
        return beschreibung;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
