/*
 * Gives the helper classes shared Realm access. Each call obtains a Realm from DbHandler, then
 * either queries it or writes objects in one transaction. It releases the Realm through
 * closeReadRealm, which closes it only off the main thread.
 */
package com.jw.iworker.db.Helper;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

public class DbHelper {

    protected static Realm getRealm() {
        return DbHandler.getRealm();
    }

    /**
     * copyToRealmOrUpdate inserts the object or overwrites the stored one with the same primary
     * key. The finally block releases the Realm even if the transaction throws.
     */
    protected static void add(final RealmObject realObject) {
        final Realm realm = DbHandler.getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(realObject);
                }
            });
        } finally {
            closeReadRealm(realm);
        }
    }

    /**
     * All objects are written in one transaction, so a failure part way leaves none of them saved.
     * When CollectionUtils.isEmpty reports the list empty, no Realm is opened.
     */
    protected static void addAll(final List<? extends RealmObject> realObjects) {
        if (!CollectionUtils.isEmpty(realObjects)) {
            final Realm realm = DbHandler.getRealm();
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(realObjects);
                    }
                });
            } finally {
                closeReadRealm(realm);
            }
        }
    }

    protected static void closeReadRealm(Realm realm){
        // On the main thread the instance is left open, so objects read there stay valid. On other
        // threads it is closed, so managed objects from it must not be used afterwards.
        if (realm!=null&&!realm.isClosed() && !ThreadPoolManager.isMainThread()) {
            realm.close();
        }
    }

    /**
     * Returns the first object whose "id" field equals uid, or null when there is none.
     */
    protected static <T extends RealmObject> T findById(Realm realm, Class<T> className,long uid) {
        RealmResults<T> results = realm.where(className).equalTo("id", uid).findAll();
        return results.size() == 0 ? null : results.first();
    }

    protected static <T extends RealmObject> T findByKey(Realm realm, Class<T> className,String key,long value) {
        RealmResults<T> results = realm.where(className).equalTo(key, value).findAll();
        return results.size() == 0 ? null : results.first();
    }


    /**
     * Any exception from the query, such as a field name the class does not have, is swallowed and
     * null is returned, so a null result cannot tell a miss from a bad query.
     */
    protected static RealmObject findByElement(Realm realm, Class className , String element, String value) {
        RealmObject realmObject = null;
        try {
            RealmResults<RealmObject> results = realm.where(className).equalTo(element, value).findAll();
            realmObject = results.size() == 0 ? null : results.first();
        }catch (Exception e){
        }
        return realmObject;
    }
}
