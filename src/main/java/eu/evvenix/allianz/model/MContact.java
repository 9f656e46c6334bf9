/*
 * One contact-form recipient: the name fills the spinner, the email becomes the mailto address.
 */
package eu.evvenix.allianz.model;

public class MContact extends MBase {

    String name;
    String email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
