/*
 * Holds a snapshot of the contact form as public Serializable fields: the user's name, email and
 * phone, the pickup agent's name and email, and the two checkbox states.
 */
package com.dalnotra.lcbo.cart.models;

import java.io.Serializable;

public final class ContactFormData implements Serializable {
    public String userFirstName;
    public String userLastName;
    public String userEmail;
    public String userPhoneNumber;
    public String pickupFirstName;
    public String pickupLastName;
    public String pickupEmail;
    public boolean sendConfirmationToPickUpAgent;
    public boolean pickUpAgent;
}
