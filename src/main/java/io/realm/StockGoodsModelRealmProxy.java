/*
 * Maps StockGoodsModel onto a Realm table named "class_StockGoodsModel", keyed by the string
 * companyStockKey, and sends every getter and setter to a row of that table. initTable builds the
 * table, creating the linked ErpNewGoodsModel table first. validateTable checks an existing file's
 * five columns and returns the StockGoodsModelColumnInfo whose indices the accessors read. The
 * static JSON readers, copyOrUpdate, copy, update and createDetachedCopy move data between JSON,
 * unmanaged objects and managed rows, recursing into ErpNewGoodsModelRealmProxy for list elements.
 * Accessors use the inherited realm and row fields, so both must be assigned before any getter or
 * setter runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.StockGoodsModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of StockGoodsModel: every overridden accessor calls realm.checkIfValid and then
 * reads or writes a column of the inherited row, so values live in the Realm file rather than in
 * the base class's Java fields.
 */
public class StockGoodsModelRealmProxy extends StockGoodsModel
        implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field, resolved once by name against the table.
     * Accessors can then index the row directly instead of looking columns up by name on every
     * call.
     */
    static final class StockGoodsModelColumnInfo extends ColumnInfo {

        public final long companyStockKeyIndex;
        public final long company_idIndex;
        public final long stock_idIndex;
        public final long realmListIndex;
        public final long timeIndex;

        StockGoodsModelColumnInfo(String path, Table table) {
            // Sized for the five fields; setIndicesMap passes the name-to-index pairs on to the
            // ColumnInfo base class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.companyStockKeyIndex = getValidColumnIndex(path, table, "StockGoodsModel", "companyStockKey");
            indicesMap.put("companyStockKey", this.companyStockKeyIndex);
            this.company_idIndex = getValidColumnIndex(path, table, "StockGoodsModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);
            this.stock_idIndex = getValidColumnIndex(path, table, "StockGoodsModel", "stock_id");
            indicesMap.put("stock_id", this.stock_idIndex);
            this.realmListIndex = getValidColumnIndex(path, table, "StockGoodsModel", "realmList");
            indicesMap.put("realmList", this.realmListIndex);
            this.timeIndex = getValidColumnIndex(path, table, "StockGoodsModel", "time");
            indicesMap.put("time", this.timeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final StockGoodsModelColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the row's link column, created on the first getRealmList call and
     * returned unchanged by every later call on this proxy.
     */
    private RealmList<ErpNewGoodsModel> realmListRealmList;

    /**
     * Persisted field names in column order, exposed through getFieldNames; the unmodifiable
     * wrapper stops callers from editing the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("companyStockKey");
        fieldNames.add("company_id");
        fieldNames.add("stock_id");
        fieldNames.add("realmList");
        fieldNames.add("time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the given ColumnInfo, so passing info for another model throws ClassCastException. The
     * new proxy is unusable until realm and row are assigned, as createOrUpdateUsingJsonObject and
     * copyOrUpdate do right after construction.
     */
    StockGoodsModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (StockGoodsModelColumnInfo) columnInfo;
    }

    @Override
    public String getCompanyStockKey() {
        realm.checkIfValid();
        return row.getString(columnInfo.companyStockKeyIndex);
    }

    @Override
    public void setCompanyStockKey(String value) {
        realm.checkIfValid();
        // The column is created non-nullable and serves as the primary key, so null is refused
        // here before it reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field companyStockKey to null.");
        }
        row.setString(columnInfo.companyStockKeyIndex, value);
    }

    @Override
    public long getCompany_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.company_idIndex);
    }

    @Override
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, value);
    }

    @Override
    public long getStock_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.stock_idIndex);
    }

    @Override
    public void setStock_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_idIndex, value);
    }

    @Override
    public RealmList<ErpNewGoodsModel> getRealmList() {
        realm.checkIfValid();
        // use the cached value if available
        if (realmListRealmList != null) {
            return realmListRealmList;
        } else {
            // The LinkView reads the row's list column directly, so the returned RealmList
            // reflects that column rather than a snapshot.
            LinkView linkView = row.getLinkList(columnInfo.realmListIndex);
            realmListRealmList = new RealmList<ErpNewGoodsModel>(ErpNewGoodsModel.class, linkView, realm);
            return realmListRealmList;
        }
    }

    @Override
    public void setRealmList(RealmList<ErpNewGoodsModel> value) {
        realm.checkIfValid();
        // Existing links are cleared before the new elements are checked. If an element fails a
        // check, the list keeps only the elements added before it.
        LinkView links = row.getLinkList(columnInfo.realmListIndex);
        links.clear();
        // After the clear, a null argument leaves the list empty.
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an object managed by another instance of
            // the same file is refused.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target row's index in the ErpNewGoodsModel table.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public double getTime() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.timeIndex);
    }

    @Override
    public void setTime(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.timeIndex, value);
    }

    /**
     * Builds the table only when it is absent; an existing table is returned as is, without any
     * column checks. The ErpNewGoodsModel table must exist before the list column can point to it,
     * and companyStockKey gets a search index and becomes the primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_StockGoodsModel")) {
            Table table = transaction.getTable("class_StockGoodsModel");
            table.addColumn(RealmFieldType.STRING, "companyStockKey", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.INTEGER, "stock_id", false);
            if (!transaction.hasTable("class_ErpNewGoodsModel")) {
                ErpNewGoodsModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "realmList", transaction.getTable("class_ErpNewGoodsModel"));
            table.addColumn(RealmFieldType.DOUBLE, "time", false);
            table.addSearchIndex(table.getColumnIndex("companyStockKey"));
            table.setPrimaryKey("companyStockKey");
            return table;
        }
        return transaction.getTable("class_StockGoodsModel");
    }

    /**
     * Checks an existing file in a fixed order: the table, then exactly five columns, then each
     * field's presence, type and nullability. The key also needs primary-key status and a search
     * index, and the list needs a link target whose schema matches ErpNewGoodsModel. The first
     * mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static StockGoodsModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_StockGoodsModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The StockGoodsModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_StockGoodsModel");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 to 4 is safe only because the count was just checked to be exactly 5.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final StockGoodsModelColumnInfo columnInfo = new StockGoodsModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("companyStockKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyStockKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyStockKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'companyStockKey' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.companyStockKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'companyStockKey' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'companyStockKey' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key is compared as a column index, so it must be the very column named
        // companyStockKey.
        if (table.getPrimaryKey() != table.getColumnIndex("companyStockKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'companyStockKey' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("companyStockKey"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'companyStockKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("stock_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'stock_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("realmList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'realmList'");
        }
        if (columnTypes.get("realmList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ErpNewGoodsModel' for field 'realmList'");
        }
        if (!transaction.hasTable("class_ErpNewGoodsModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ErpNewGoodsModel' for field 'realmList'");
        }
        Table table_4 = transaction.getTable("class_ErpNewGoodsModel");
        // The list column's link target must have the same schema as the ErpNewGoodsModel table
        // found in the file.
        if (!table.getLinkTarget(columnInfo.realmListIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'realmList': '" + table.getLinkTarget(columnInfo.realmListIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_StockGoodsModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose key matches the JSON is reused; otherwise a new
     * object is created with the key. Only keys present in the JSON are written, and the rest keep
     * their values. For example, an existing row "A" with json {"companyStockKey":"A","time":1.5}
     * changes time alone. A JSON null for company_id, stock_id or time throws.
     */
    public static StockGoodsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        StockGoodsModel obj = null;
        if (update) {
            Table table = realm.getTable(StockGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no match. org.json's isNull is true for an absent key as well as an
            // explicit null, so rowIndex stays -1 in both cases.
            long rowIndex = -1L;
            if (!json.isNull("companyStockKey")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("companyStockKey"));
            }
            if (rowIndex != -1L) {
                obj = new StockGoodsModelRealmProxy(realm.schema.getColumnInfo(StockGoodsModel.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            if (json.has("companyStockKey")) {
                if (json.isNull("companyStockKey")) {
                    obj = realm.createObject(StockGoodsModel.class, null);
                } else {
                    obj = realm.createObject(StockGoodsModel.class, json.getString("companyStockKey"));
                }
            } else {
                // Without a companyStockKey entry, the object is created with no primary key
                // value.
                obj = realm.createObject(StockGoodsModel.class);
            }
        }
        // The key is written again even when the row was just created with it; a JSON null reaches
        // setCompanyStockKey, which throws.
        if (json.has("companyStockKey")) {
            if (json.isNull("companyStockKey")) {
                obj.setCompanyStockKey(null);
            } else {
                obj.setCompanyStockKey(json.getString("companyStockKey"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id(json.getLong("company_id"));
            }
        }
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
            } else {
                obj.setStock_id(json.getLong("stock_id"));
            }
        }
        if (json.has("realmList")) {
            if (json.isNull("realmList")) {
                obj.setRealmList(null);
            } else {
                // The list is rebuilt from scratch. Each element goes through ErpNewGoodsModel's
                // own JSON reader with the same update flag, so elements can also match existing
                // rows.
                obj.getRealmList().clear();
                JSONArray array = json.getJSONArray("realmList");
                for (int i = 0; i < array.length(); i++) {
                    ErpNewGoodsModel item = ErpNewGoodsModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getRealmList().add(item);
                }
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
            } else {
                obj.setTime(json.getDouble("time"));
            }
        }
        return obj;
    }

    /**
     * Streams a single object: it is created before any field is read, and there is no lookup of
     * an existing row. Fields are applied in the order they appear in the stream, and any name not
     * listed below is skipped.
     */
    public static StockGoodsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        StockGoodsModel obj = realm.createObject(StockGoodsModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("companyStockKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs; setCompanyStockKey then
                    // throws for null.
                    reader.skipValue();
                    obj.setCompanyStockKey(null);
                } else {
                    obj.setCompanyStockKey(reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, but the method still throws because the column
                    // cannot hold null.
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id(reader.nextLong());
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
                } else {
                    obj.setStock_id(reader.nextLong());
                }
            } else if (name.equals("realmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRealmList(null);
                } else {
                    // Each array element is read as a nested object by ErpNewGoodsModelRealmProxy
                    // and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ErpNewGoodsModel item = ErpNewGoodsModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
                } else {
                    obj.setTime(reader.nextDouble());
                }
            } else {
                // Skipping the value keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. With update
     * true, a null key throws. A row found by key is wrapped, cached and overwritten through
     * update; if no row has that key, copy creates one instead.
     */
    public static StockGoodsModel copyOrUpdate(Realm realm, StockGoodsModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        StockGoodsModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StockGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getCompanyStockKey() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getCompanyStockKey());
            if (rowIndex != -1L) {
                realmObject = new StockGoodsModelRealmProxy(realm.schema.getColumnInfo(StockGoodsModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The proxy is cached before update runs, so a list element that links back to
                // this object resolves to this same proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy still receives the caller's update flag, so list elements may update existing
            // rows even though this object is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with newObject's key and caches it before copying the list, so a nested
     * reference back to newObject reuses this row. Elements already in the cache are linked
     * directly; the others go through ErpNewGoodsModelRealmProxy.copyOrUpdate with the same update
     * flag.
     */
    public static StockGoodsModel copy(Realm realm, StockGoodsModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        StockGoodsModel realmObject = realm.createObject(StockGoodsModel.class, newObject.getCompanyStockKey());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCompanyStockKey(newObject.getCompanyStockKey());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setStock_id(newObject.getStock_id());
        RealmList<ErpNewGoodsModel> realmListList = newObject.getRealmList();
        // A null list on the source leaves the new object's list empty.
        if (realmListList != null) {
            RealmList<ErpNewGoodsModel> realmListRealmList = realmObject.getRealmList();
            for (int i = 0; i < realmListList.size(); i++) {
                ErpNewGoodsModel realmListItem = realmListList.get(i);
                ErpNewGoodsModel cacherealmList = (ErpNewGoodsModel) cache.get(realmListItem);
                if (cacherealmList != null) {
                    realmListRealmList.add(cacherealmList);
                } else {
                    realmListRealmList.add(ErpNewGoodsModelRealmProxy.copyOrUpdate(realm, realmListList.get(i), update, cache));
                }
            }
        }
        realmObject.setTime(newObject.getTime());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth: past that depth, or for a null input, it returns
     * null. The cache maps each managed object to its copy and the shallowest depth at which it
     * was filled. For example, an object first met at depth 2 and again at depth 1 is refilled,
     * and minDepth becomes 1, so deeper links can now be loaded.
     */
    public static StockGoodsModel createDetachedCopy(StockGoodsModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        StockGoodsModel standaloneObject = null;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<StockGoodsModel> cachedObject = (CacheData<StockGoodsModel>) (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object, or refill it because it is now encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new StockGoodsModel();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setCompanyStockKey(realmObject.getCompanyStockKey());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setStock_id(realmObject.getStock_id());

        // realmList field
        if (currentDepth == maxDepth) {
            standaloneObject.setRealmList(null);
        } else {
            RealmList<ErpNewGoodsModel> managedrealmListList = realmObject.getRealmList();
            RealmList<ErpNewGoodsModel> standalonerealmListList = new RealmList<ErpNewGoodsModel>();
            standaloneObject.setRealmList(standalonerealmListList);
            // Elements are copied one level deeper. With maxDepth 1 and this object at depth 0,
            // the elements are copied at depth 1 and their own lists are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedrealmListList.size();
            for (int i = 0; i < size; i++) {
                ErpNewGoodsModel item = ErpNewGoodsModelRealmProxy.createDetachedCopy(managedrealmListList.get(i), nextDepth, maxDepth, cache);
                standalonerealmListList.add(item);
            }
        }

        // Primitive field 'time'
        standaloneObject.setTime(realmObject.getTime());

        return standaloneObject;
    }

    /**
     * Overwrites every field except the primary key, which already matched. The list is cleared
     * first, so a null list on newObject leaves it empty. Uncached elements go through
     * copyOrUpdate with update forced to true.
     */
    static StockGoodsModel update(Realm realm, StockGoodsModel realmObject, StockGoodsModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setStock_id(newObject.getStock_id());
        RealmList<ErpNewGoodsModel> realmListList = newObject.getRealmList();
        RealmList<ErpNewGoodsModel> realmListRealmList = realmObject.getRealmList();
        realmListRealmList.clear();
        if (realmListList != null) {
            for (int i = 0; i < realmListList.size(); i++) {
                ErpNewGoodsModel realmListItem = realmListList.get(i);
                ErpNewGoodsModel cacherealmList = (ErpNewGoodsModel) cache.get(realmListItem);
                if (cacherealmList != null) {
                    realmListRealmList.add(cacherealmList);
                } else {
                    realmListRealmList.add(ErpNewGoodsModelRealmProxy.copyOrUpdate(realm, realmListList.get(i), true, cache));
                }
            }
        }
        realmObject.setTime(newObject.getTime());
        return realmObject;
    }

    @Override
     public String toString() {
        // A deleted or closed object prints "Invalid object" instead of reading its row, which
        // would fail the validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockGoodsModel = [");
        stringBuilder.append("{companyStockKey:");
        stringBuilder.append(getCompanyStockKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(getStock_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmList:");
        // The list is shown only by its size, for example "RealmList<ErpNewGoodsModel>[3]", not by
        // its elements.
        stringBuilder.append("RealmList<ErpNewGoodsModel>[").append(getRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: Realm file path, table name and row
     * index. This keeps two proxies for one row consistent in hash-based collections. The long row
     * index is folded into an int by XOR-ing its high and low 32 bits.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match, so an unmanaged StockGoodsModel never equals a proxy, even when its
        // field values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        StockGoodsModelRealmProxy aStockGoodsModel = (StockGoodsModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aStockGoodsModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aStockGoodsModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path and table name plus the same row index means both proxies point to the same
        // stored row.
        if (row.getIndex() != aStockGoodsModel.row.getIndex()) return false;

        return true;
    }

}
