// Stands in for Realm (io.realm.Sort): the direction of a sorted query or result.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
