/*
 * Gives all model subclasses one shared default Gson instance for JSON.
 */
package eu.evvenix.allianz.model;

import com.google.gson.Gson;

public abstract class MBase {

    public static Gson gson = new Gson();
}
