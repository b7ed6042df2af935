// Stands in for Realm (io.realm.exceptions.RealmException): the general Realm runtime error.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
