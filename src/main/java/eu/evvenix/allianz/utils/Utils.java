package eu.evvenix.allianz.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String formatDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.GERMANY).format(date);
    }
}
