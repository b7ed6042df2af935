// Stands in for Realm (io.realm.internal.RealmObjectProxy): marker of the generated proxy classes,
// plus the cache entry used while making detached copies.
package io.realm.internal;

public interface RealmObjectProxy {

    /** The standalone copy made for one managed object, and the lowest depth it was reached at. */
    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
