// Stands in for Realm (io.realm.RealmFieldType): the kinds of column a model field is stored in.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
