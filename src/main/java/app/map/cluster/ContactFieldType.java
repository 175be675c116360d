/*
 * Four kinds a contact field can take: email, phone, number or empty.
 */
package app.map.cluster;

public enum ContactFieldType {
    EMAIL,
    PHONE_NUMBER,
    NUMBER,
    EMPTY;
}
