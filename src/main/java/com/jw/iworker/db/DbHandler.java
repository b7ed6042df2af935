/*
 * Static helpers that open a per-user Realm database and run queries, inserts, updates and deletes
 * on it. getRealm gives main-thread callers one shared cached instance held in the static realm
 * field. Every other thread gets a fresh instance, which the caller later passes to
 * closeReadRealm(Realm), and that method closes only non-main-thread instances. Finders return
 * objects or RealmResults still bound to that instance, so it must stay open while they are read;
 * some wrap results in an ArrayList, others return the live results. Writes run inside
 * executeTransaction, either through copyToRealmOrUpdate or by clearing matched results.
 */
package com.jw.iworker.db;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Db数据库增删改查操作Handler
 */

public class DbHandler<T extends RealmObject> {

    /**
     * The main-thread instance shared by every main-thread caller. getRealm creates it lazily, and
     * only closeReadRealm() closes it and resets it to null, after which the next main-thread
     * getRealm opens a new one.
     */
    protected static Realm realm;

    /**
     * Follows the same instance rules as getRealm; writers call this name but get nothing
     * different.
     */
    public static Realm getSaveRealm(){
        return getRealm();
    }

    /**
     * Opens the database for the calling thread. Off the main thread each call opens its own
     * instance; on the main thread the cached instance is reused. If opening the cached one
     * throws, the database file is deleted and opened again empty, so stored rows are lost instead
     * of the error reaching the caller.
     */
    public static Realm getRealm() {
        Realm realm = null;
        if (!ThreadPoolManager.isMainThread()) {
            realm = Realm.getInstance(getRealmConfiguration());
        } else {
            try {
                if (DbHandler.realm == null) {
                    DbHandler.realm = Realm.getInstance(getRealmConfiguration());
                }
            }catch (Exception e){
                e.printStackTrace();
                Realm.deleteRealm(getRealmConfiguration());
                DbHandler.realm = Realm.getInstance(getRealmConfiguration());
            }
            realm = DbHandler.realm;
        }
        return realm;
    }

    /**
     * Returns true both when no shared main-thread instance exists yet and when it has been
     * closed; it never looks at per-thread instances.
     */
    public static boolean realmIsClose() {
        Realm realm = DbHandler.realm;
        if (realm != null)
            return realm.isClosed();
        return true;
    }

    /**
     * Closes the shared main-thread instance and drops the reference so getRealm reopens it;
     * objects and results read through it can no longer be used afterwards.
     */
    public static void closeReadRealm() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    public static String getDataBaseName() {
        // The user id defaults to 0 when none is stored, as does the company id on the next line.
        long id = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0));
        // The name is built from the stored user id, the app version code and the stored company
        // id plus the .realm suffix, so which file is opened depends on who is logged in, for
        // which company, and on the app version.
        String dasename = id + AppUtils.getVersonCode(IworkerApplication.getContext()) + PreferencesUtils.getPreferenceValue("iworker.company_id", (long) 0) + ".realm";
        return dasename;
    }

    public static RealmConfiguration getRealmConfiguration() {
        String databasename = getDataBaseName();
        // Built fresh on each call, so it follows the current preferences; if the stored schema
        // differs from the model classes, Realm deletes the file instead of migrating, and its
        // rows are lost.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(IworkerApplication.getContext())
                .deleteRealmIfMigrationNeeded().name(databasename).build();
        return realmConfiguration;
    }

    /**
     * Counts every row of the class. The instance is closed afterwards only when called off the
     * main thread, because closeReadRealm(Realm) skips the shared one.
     */
    public static long RealmDataCount(Class className) {
        Realm realm = getSaveRealm();
        long count = realm.where(className).count();
        closeReadRealm(realm);
        return count;
    }

    //根据id检查数据
    public static <T extends RealmObject> T findById(Class<T> className,long id) {
        // Returns the first row whose id equals the given long, or null when none match; the
        // object stays bound to the instance from getRealm, which is not closed here.
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo("id", id).findAll();
        return results.size() == 0 ? null : (T) results.first();
    }

    //根据int id检查数据
    public static <T extends RealmObject> T findById(Class<T> className,int id) {
        // Same lookup, but compares id against an int value.
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo("id", id).findAll();
        return results.size() == 0 ? null : (T) results.first();
    }

    //根据id检查数据
    public static <T extends RealmObject> T findById(Class<T> className,String id,long value) {
        // Here id is the name of the field to compare and value is the long it must equal; returns
        // null when no row matches.
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo(id, value).findAll();
        return results.size() == 0 ? null : (T) results.first();
    }

    public static <T extends RealmObject> T findById(Class<T> className,String fieldName,String value) {
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo(fieldName, value).findAll();
        return results.size() == 0 ? null : (T) results.first();
    }

    public static <T extends RealmObject> T findByIdWithState(Class<T> className,long id,String stateName, int state) {
        // Both the id and the int state field must match, so a row whose id exists but whose state
        // differs gives null.
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo("id", id).equalTo(stateName, state).findAll();
        return results.size() == 0 ? null : (T) results.first();
    }

    //find all
    public static <T extends RealmObject> List<T> findAll(Class<T> className) {
        Realm realm = getRealm();
        // The live RealmResults of all rows is cast to List and returned, not a copy; it stays
        // tied to the instance from getRealm.
        RealmResults results = realm.where(className).findAll();
        return (List<T>) results;
    }

    public static long findAllCount(Class className) {
        Realm realm = getRealm();
        long count = realm.where(className).count();
        return count;
    }

    public static <T extends RealmObject> List<T> findAllOrderBy(Class<T> className, String... strings) {
        Realm realm = getRealm();
        // Each field sorts the whole result again in descending order, so the last field passed
        // decides the final order; with no fields the rows stay unsorted. The result is copied
        // into an ArrayList whose elements are still Realm objects.
        RealmResults results = realm.where(className).findAll();
        for (int i = 0; i < strings.length; i++) {
            results.sort(strings[i], Sort.DESCENDING);
        }
        return  new ArrayList<>(results);

    }

    public static <T extends RealmObject> List<T> findTopElements(Class<T> className, String sortField, int subCount) {
        Realm realm = getRealm();
        RealmResults results = realm.where(className).findAll();
        // Sorted descending by sortField, then cut to subCount rows. With 25 rows and subCount 10,
        // the first 10 come back as a subList view; with 7 rows, all 7 come back as the live
        // results. subCount must not be negative, since subList(0, subCount) rejects it.
        results.sort(sortField,Sort.DESCENDING);
        if (!(results.size()>subCount))
        return results;
        else
            return results.subList(0, subCount);
    }

    public static <T extends RealmObject> List<T> findTenElements(Class<T> className, String sortFieldone, String sortFieldtwp) {
        Realm realm = getRealm();
        RealmResults results = realm.where(className).findAll();
        // Orders descending by sortFieldone and breaks ties descending by sortFieldtwp, then keeps
        // at most ten rows.
        results.sort(sortFieldone, Sort.DESCENDING, sortFieldtwp, Sort.DESCENDING);

        if(results.size() > 10){
            return results.subList(0,10);
        }else{
            return results;
        }
    }

    public static <T extends RealmObject> List<T> findTopElementsByEqualFields(Class<T> className, String sortField, String equalField, String key, int subCount) {
        Realm realm = getRealm();
        // Keeps only rows whose equalField equals key, then sorts and cuts like findTopElements.
        RealmResults results = realm.where(className).equalTo(equalField, key).findAll();
        results.sort(sortField,Sort.DESCENDING);
        if (!(results.size()>subCount))
            return results;
        else
            return results.subList(0, subCount);
    }

    public static <T extends RealmObject> List<T> findTopElementsByEqualFields(Class<T> className, String sortField, String equalField, int key, int subCount) {
        Realm realm = getRealm();
        // Same as the String-key version, with an int key.
        RealmResults results = realm.where(className).equalTo(equalField, key).findAll();
        results.sort(sortField,Sort.DESCENDING);
        if (!(results.size()>subCount))
            return results;
        else
            return results.subList(0, subCount);
    }

    public static <T extends RealmObject> List<T> findTopElementsWithSortByFields(Class<T> className, String sortFields, Map<String,Object> params,int subCount) {
        Realm realm = getRealm();
        RealmQuery query = realm.where(className);
        // Each map entry adds an equality condition, and all of them must hold; the runtime type
        // of the value picks the equalTo overload. A value of any other type, such as Double, is
        // compared by its toString text, so a Double 1.5 is matched as the string 1.5. A null map
        // or a null value throws NullPointerException. Sorting and cutting follow findTopElements.
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            Object value = params.get(key);
            if (value instanceof String)
                query.equalTo(key,(String)value);
            else if(value instanceof Integer)
                query.equalTo(key,(Integer) value);
            else if (value instanceof Boolean)
                query.equalTo(key,(Boolean) value);
            else if (value instanceof Float)
                query.equalTo(key,(Float) value);
            else if (value instanceof Long)
                query.equalTo(key,(Long) value);
            else query.equalTo(key,value.toString());

        }
        RealmResults results = query.findAll();
        results.sort(sortFields,Sort.DESCENDING);
        if (!(results.size()>subCount))
            return results;
        else
            return results.subList(0, subCount);
    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, String sortFieldName, String key, int value) {
        Realm realm = getRealm();
        // Filters on one int field, sorts descending by sortFieldName, and copies the rows into an
        // ArrayList.
        RealmResults results = realm.where(className).equalTo(key, value).findAll();
        results.sort(sortFieldName, Sort.DESCENDING);
        return  new ArrayList<>(results);
    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, String key, long value) {
        Realm realm = getRealm();
        // Unsorted; the matches are copied into an ArrayList.
        RealmResults results = realm.where(className).equalTo(key, value).findAll();
        return new ArrayList<>(results);
    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, String key, String value) {
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo(key, value).findAll();
        return new ArrayList<>(results);
    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, String sortFieldName, String key, String value) {
        Realm realm = getRealm();
        RealmResults results = realm.where(className).equalTo(key, value).findAll();
        results.sort(sortFieldName, Sort.DESCENDING);
        return new ArrayList<>(results);

    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, String sortFieldName, String key, long value) {
        Realm realm = getRealm();
        // Unlike the other sorted variants, this returns the live sorted results rather than an
        // ArrayList copy.
        RealmResults results = realm.where(className).equalTo(key, value).findAll();
        results.sort(sortFieldName, Sort.DESCENDING);
        return results;
    }

    public static <T extends RealmObject> List<T> findAllWithEqual(Class<T> className, Map<String, Object> params) {
        Realm realm = getRealm();
        RealmQuery query = realm.where(className);
        // A null or empty map adds no condition, so every row is returned. Long, Integer and
        // Boolean values use their own overloads. Any other value is cast to String, so a Float or
        // Double throws ClassCastException here, unlike findResultByNamesValues.
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getValue() instanceof Long) {
                    query.equalTo(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    query.equalTo(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    query.equalTo(entry.getKey(), (Boolean) entry.getValue());
                } else {
                    query.equalTo(entry.getKey(), (String) entry.getValue());
                }
            }
        }
        RealmResults results = query.findAll();
        return new ArrayList<>(results);
    }

    public static <T extends RealmObject> List<T> findAllWithNoSort(Class<T> className, String fieldKey, int value) {
        Realm realm = getRealm();
        // Returns the live, unsorted results of one int equality test.
        RealmResults results = realm.where(className).equalTo(fieldKey, value).findAll();
        return results;
    }

    /**
     * The last key handed out by newKey, kept only in memory and read and written under the class
     * lock. For example, if the clock reads 1000 on two calls, they return 1000 and then 1001.
     */
    private static long lastKey;

    /**
     * A key for a new index row: the current time in milliseconds, or one more than the last key
     * given, so rows keyed within one millisecond neither overwrite each other nor change order.
     */
    public static synchronized long newKey() {
        lastKey = Math.max(System.currentTimeMillis(), lastKey + 1);
        return lastKey;
    }

    public static void add(final RealmObject realObject) {

        // Inserts the object, or overwrites the row with the same primary key if one exists;
        // copyToRealmOrUpdate needs the class to have a primary key. A null object still runs an
        // empty transaction.
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (realObject != null)
                            realm.copyToRealmOrUpdate(realObject);
                    }
                });
        // Closes only a per-thread instance; the shared main-thread one stays open for later
        // reads.
        closeReadRealm(realm);

    }


    public static void addAll(final List<? extends RealmObject> realObjects) {
        // When CollectionUtils reports the list empty, nothing is opened. Otherwise all objects
        // are written in one transaction, so if it fails none of them are committed.
        if (!CollectionUtils.isEmpty(realObjects)) {
            Realm realm = getSaveRealm();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(realObjects);
                        }
                    });
            closeReadRealm(realm);

        }
    }

    public static void deleteDB(final Class className) {
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults result = realm.where(className).findAll();
                        // Clearing the results deletes every matched row of the class from the
                        // Realm within the transaction.
                        result.clear();
                    }
                });
        closeReadRealm(realm);

    }

    public static void delete(){
        // Wipes data as a logout does, through FilesCleanUtils.clearData(true), which also removes
        // preferences and files.
        FilesCleanUtils.clearData(true);
    }

    public static void delete(final Class className, final long id) {
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Deletes the rows whose id field equals id; when nothing matches, the
                        // Realm is left unchanged.
                        RealmResults result = realm.where(className).equalTo("id", id).findAll();
                        result.clear();
                    }
                });
        closeReadRealm(realm);
    }

    public static void delete(final Class className, final String columnName,  final String value) {
        // The column name is checked before any Realm is opened; a null value is passed to equalTo
        // unchanged.
        if (columnName == null) {
            throw new RuntimeException("column Name can not be null");
        }
        Realm realm = getSaveRealm();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults result = realm.where(className).equalTo(columnName, value).findAll();
                        result.clear();
                    }
                });
        closeReadRealm(realm);

    }

    public static void delete(final Class className, final String columnName1,  final String value1,final String columnName2,final String value2) {
        // Rows must match both columns; only the first column name is checked for null.
        if (columnName1 == null) {
            throw new RuntimeException("column Name can not be null");
        }
        Realm realm = getSaveRealm();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults result = realm.where(className).equalTo(columnName1, value1).equalTo(columnName2,value2).findAll();
                        result.clear();
                    }
                });
        closeReadRealm(realm);

    }

    public static void delete(final Class className, final String columnName1,  final String value1,final String columnName2,final long value2) {
        // Same as the String version, except the second column is compared against a long.
        if (columnName1 == null) {
            throw new RuntimeException("column Name can not be null");
        }
        Realm realm = getSaveRealm();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults result = realm.where(className).equalTo(columnName1, value1).equalTo(columnName2,value2).findAll();
                        result.clear();
                    }
                });
        closeReadRealm(realm);

    }

    public static void delete(final Class className, final String columnName,  final long value) {
        // Deletes rows whose long column equals value, with the same null check on the column
        // name.
        if (columnName == null) {
            throw new RuntimeException("column Name can not be null");
        }
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults realmResults = realm.where(className).equalTo(columnName, value).findAll();
                        realmResults.clear();
                    }
                });
        closeReadRealm(realm);

    }

    public static void delete(final Class className, final String columnName,  final int value) {
        // Same as the long version, compared against an int.
        if (columnName == null) {
            throw new RuntimeException("column Name can not be null");
        }
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults realmResults = realm.where(className).equalTo(columnName, value).findAll();
                        realmResults.clear();
                    }
                });
        closeReadRealm(realm);

    }

    /**
     * Unlike add, the instance is not passed to closeReadRealm afterwards, so an instance opened
     * off the main thread stays open after this returns.
     */
    public static void update(final RealmObject realmObject) {
        Realm realm = getSaveRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Like add, an existing row with the same primary key is overwritten.
                        realm.copyToRealmOrUpdate(realmObject);
                    }
                });
    }


    public static RealmResults findResultByNamesValue(Class className,String checkColum1, String checkColum2,int checkValue1, boolean checkValue2) {
        Realm realm = getRealm();
        // Live results where the int column and the boolean column both match.
        RealmResults newResults = realm.where(className).equalTo(checkColum1, checkValue1).equalTo(checkColum2, checkValue2).findAll();
        return newResults;
    }

    public static RealmResults findAsyncResultByNamesValue(Class className, String checkColum1, String checkColum2, int checkValue1, boolean checkValue2) {
        Realm realm = getRealm();
        // findAllAsync returns at once with empty results that Realm fills in later on the calling
        // thread, which therefore needs a Looper, as the main thread has.
        RealmResults newResults = realm.where(className).equalTo(checkColum1, checkValue1).equalTo(checkColum2, checkValue2).findAllAsync();
        return newResults;
    }

    public static RealmResults findResultByOrgID(Class className, long orgID) {
        Realm realm = getRealm();
        // Keeps rows that are not external, belong to orgID and have state above -1, that is,
        // state 0 or more for integer states.
        RealmResults newResults = realm.where(className).equalTo("is_external", false).equalTo("org_id", orgID).greaterThan("state",-1).findAll();
        return newResults;
    }

    public static RealmResults findResultWithFilterUserList(Class className, String stateName, int state,String isExtendName, boolean isExtends) {
        Realm realm = getRealm();
        // Asynchronous like findAsyncResultByNamesValue; state is an exclusive lower bound, so
        // passing 0 keeps rows with state 1 and up.
        RealmResults newResults = realm.where(className).equalTo(isExtendName, isExtends).greaterThan(stateName,state).findAllAsync();//是否外部
        return newResults;
    }


    public static RealmResults findResultByNameValue(Class className, String name, boolean value) {
        Realm realm = getRealm();
        // Live results of one equality test; the overloads that follow differ only in the type of
        // the value.
        RealmResults newResults = realm.where(className).equalTo(name, value).findAll();
        return newResults;
    }

    public static RealmResults findResultByNameValue(Class className, String name, long value) {
        Realm realm = getRealm();
        RealmResults newResults = realm.where(className).equalTo(name, value).findAll();
        return newResults;
    }

    public static RealmResults findResultByNameValue(Class className, String name, String value) {
        Realm realm = getRealm();
        RealmResults newResults = realm.where(className).equalTo(name, value).findAll();
        return newResults;
    }

    public static RealmResults findResultByNameValueWithStatus(Class className, String name, long value, String states, int statesValue) {
        Realm realm = getRealm();
        // Both conditions must hold: name equals value, and states equals statesValue.
        RealmResults newResults = realm.where(className).equalTo(name, value).equalTo(states, statesValue).findAll();
        return newResults;
    }


    public static RealmResults findResultByNamesValues(Class className,Map<String, Object> params) {
        Realm realm = getRealm();
        // Each entry is handled as in findTopElementsWithSortByFields, but the live unsorted
        // results are returned.
        RealmQuery query = realm.where(className);
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            Object value = params.get(key);
            if (value instanceof String)
                query.equalTo(key,(String)value);
            else if(value instanceof Integer)
                query.equalTo(key,(Integer) value);
            else if (value instanceof Boolean)
                query.equalTo(key,(Boolean) value);
            else if (value instanceof Float)
                query.equalTo(key,(Float) value);
            else if (value instanceof Long)
                query.equalTo(key,(Long) value);
            else query.equalTo(key,value.toString());

        }
        RealmResults newResults = query.findAll();
        return newResults;
    }

    public static boolean contains(final Class className,final String pFieldName,final String pId) {
       Realm realm = getRealm();
       boolean is_contians = false;
        if(realm != null) {
        	// contains matches when the text of pFieldName includes pId anywhere, so 12 also
        	// matches a stored 312; any match gives true.
        	if (realm.where(className).contains(pFieldName, pId).count() > 0) {
        		is_contians = true;
        	} else {
        		is_contians = false;
        	}
        }
        closeReadRealm(realm);
        return is_contians;
    }


    public static void closeReadRealm(Realm realm) {
        // Closes an instance obtained off the main thread. On the main thread this does nothing,
        // so the shared instance is closed only by closeReadRealm().
        if (realm != null && !realm.isClosed() &&! ThreadPoolManager.isMainThread()) {
            realm.close();
        }
    }
}
