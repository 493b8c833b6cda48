/*
 * Holds one address with its contact name and phone; the getters return these as received, and any
 * of them may be null.
 */
package wrap.nilekj.horseman.entity;

/**
 * An order's address with its contact.
 */
public class AddressEntity {
    private String address;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
