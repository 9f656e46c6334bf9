/*
 * Groups the app's shared string constants: a preferences file name, value keys, a name-validation
 * pattern, and configuration and server request names. Fields declared in the nested interfaces
 * are implicitly public, static and final.
 */
package eu.evvenix.allianz.utils;

public class Constant {

    public static final String PREFS_NAME = "AlliancePrefsFile";


    public interface Extra {
        public static final String EVENT = "event";
        public static final String TYPE = "type";
        public static final String CATEGORIES = "categories";
        public static final String CATEGORY_ID = "category_id";
        public static final String CITY_ID = "city_id";

        public static final String RESOURCE_ID = "resource_id";
        /**
         * The constant name and its value differ, so code reading this value must use the constant
         * rather than the literal "verein".
         */
        public static final String VEREIN = "club";
        public static final String ADDRESS = "address";
        public static final String TEXT = "text";
    }



    public interface Pattern {
        /**
         * Matches one or more Unicode letters, digits, spaces, periods, apostrophes or hyphens
         * across the whole string; for example "A.b 2-c'd" matches, while "a_b" and an empty
         * string do not.
         */
        String NAME_PATTERN = "^[\\p{L}0-9 .'-]+$";
    }


    public interface Config {


        // TYPE
        String TYPE_SOMMERDA = "sommerda";
        String TYPE_STRAUFURT = "straufurt";
        String TYPE_BUTTSTADT = "buttstadt";
        String TYPE_KINDELBRUCK = "kindelbruck";

        String DEVICE_TOKEN = "device_token";

        String USER_DATA = "user_data";

        // REQUEST
        String REQUEST_TOKEN = "getRequestToken";

        // CONTAKT
        String REQUEST_CONTACT = "getEmailsKontakt";


        // ALLGEMEIN
        String REQUEST_ALLIANCE_TEXT = "getAllianzText";
        String REQUEST_LINKS_TEXT = "getLinksText";
        String REQUEST_PRIVACY_POLICY = "getDatenschutz";
        String REQUEST_IMPRESSUM = "getImpressum";

        // VEREIN
        String REQUEST_ALL_CLUB = "getVereinList";
        String REQUEST_CLUB_DETAILS = "getVereinId";

        /**
         * The filtered club and event requests each come in three forms: BOTH, ORT, and ART or
         * CATEGORIES.
         */
        String REQUEST_FILTER_CLUB_BOTH = "getVereinListFiltered";
        String REQUEST_FILTER_CLUB_ORT = "getVereinListFilteredOrt";
        String REQUEST_FILTER_CLUB_ART = "getVereinListFilteredKategorie";

        // EVENT
        String REQUEST_ALL_EVENTS = "getEventsList";
        String REQUEST_FILTER_EVENT_BOTH = "getEventsListFiltered";
        String REQUEST_FILTER_EVENT_ORT = "getEventsListFilteredOrt";
        String REQUEST_FILTER_EVENT_CATEGORIES = "getEventsListFilteredKategorie";

        // MAPS
        String REQUEST_ADDRESS_MAP_MARKER = "getAdressList";
        /**
         * Filtered counterpart of the plain address-list request above.
         */
        String REQUEST_FILTER_ADDRESS = "getAdressListFiltered";
    }


}
