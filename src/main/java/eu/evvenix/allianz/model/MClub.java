/*
 * Holds one club's data as strings, read through getters only; the package-private fields have no
 * setters and are filled by field access. @Parcel lets an instance be wrapped with Parcels, and
 * VereinportalFragment hands a chosen club on to VereinDetailsFragment.newInstance.
 */
package eu.evvenix.allianz.model;

import org.parceler.Parcel;

@Parcel
public class MClub extends MBase {

    /**
     * Kept as a string, like every field here, so ids are compared with equals, not ==.
     */
    String id;
    String title;
    String image;
    String address;
    String plz;
    String ort;
    String vorsitz;
    String telefon;
    String telefax;
    String email;
    String homepage;
    String text;
    String datetermin;
    String neuigkeit;
    String oeffnungszeiten;
    String termine;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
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

    public String getVorsitz() {
        return vorsitz;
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

    public String getText() {
        return text;
    }

    public String getDatetermin() {
        return datetermin;
    }

    public String getNeuigkeit() {
        return neuigkeit;
    }

    public String getOeffnungszeiten() {
        return oeffnungszeiten;
    }

    public String getTermine() {
        return termine;
    }
}
