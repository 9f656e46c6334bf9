/*
 * Holds the app's custom permission name as one string constant.
 */
package eu.evvenix.allianz;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "evvenix.eu.allianz.permission.C2D_MESSAGE";
    }
}
