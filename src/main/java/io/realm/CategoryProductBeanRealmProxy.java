package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpSystem.cashier.bean.CategoryProductBean;
import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;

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

public class CategoryProductBeanRealmProxy extends CategoryProductBean
        implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name once, so accessors can address the row by index.
     */
    static final class CategoryProductBeanColumnInfo extends ColumnInfo {
        public final long category_nameIndex;
        public final long category_idIndex;
        public final long category_long_idIndex;
        public final long skusIndex;
        CategoryProductBeanColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<>(4);
            this.category_nameIndex = getValidColumnIndex(path, table, "CategoryProductBean", "category_name");
            indicesMap.put("category_name", this.category_nameIndex);

            this.category_idIndex = getValidColumnIndex(path, table, "CategoryProductBean", "category_id");
            indicesMap.put("category_id", this.category_idIndex);

            this.category_long_idIndex = getValidColumnIndex(path, table, "CategoryProductBean", "category_long_id");
            indicesMap.put("category_long_id", this.category_long_idIndex);

            this.skusIndex = getValidColumnIndex(path, table, "CategoryProductBean", "skus");
            indicesMap.put("skus", this.skusIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final CategoryProductBeanColumnInfo columnInfo;

    private RealmList<ProductBean> skusRealmList;

    private static final List<String> FIELD_NAMES;
    static {
        // Same order as the columns added in initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("category_name");
        fieldNames.add("category_id");
        fieldNames.add("category_long_id");
        fieldNames.add("skus");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CategoryProductBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CategoryProductBeanColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getCategory_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.category_nameIndex);
    }

    @Override
    public void setCategory_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.category_nameIndex);
            return;
        }
        row.setString(columnInfo.category_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getCategory_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.category_idIndex);
    }

    @Override
    public void setCategory_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.category_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCategory_long_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.category_long_idIndex);
    }

    @Override
    public void setCategory_long_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.category_long_idIndex);
            return;
        }
        row.setString(columnInfo.category_long_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductBean> getSkus() {
        realm.checkIfValid();
        // use the cached value if available
        if (skusRealmList != null) {
            return skusRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.skusIndex);
            skusRealmList = new RealmList<ProductBean>(ProductBean.class, linkView, realm);
            return skusRealmList;
        }
    }

    @Override
    public void setSkus(RealmList<ProductBean> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.skusIndex);
        // Existing links are cleared before the elements are checked. A null value therefore
        // leaves an empty list, and a throw part way through leaves only the elements added before
        // it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Builds the table only when it is absent. The ProductBean table is created first because the
     * skus link column needs its target table. category_id becomes the indexed primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CategoryProductBean")) {
            Table table = transaction.getTable("class_CategoryProductBean");
            // Strings are created nullable and category_id is not, matching the nullability checks
            // in validateTable.
            table.addColumn(RealmFieldType.STRING, "category_name", true);
            table.addColumn(RealmFieldType.INTEGER, "category_id", false);
            table.addColumn(RealmFieldType.STRING, "category_long_id", true);
            if (!transaction.hasTable("class_ProductBean")) {
                ProductBeanRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "skus", transaction.getTable("class_ProductBean"));
            table.addSearchIndex(table.getColumnIndex("category_id"));
            table.setPrimaryKey("category_id");
            return table;
        }
        return transaction.getTable("class_CategoryProductBean");
    }

    public static CategoryProductBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CategoryProductBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CategoryProductBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CategoryProductBean");
        // The column count must be exactly 4, so any extra or missing column needs a migration.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column name to type so each field can be checked by name, whatever its position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CategoryProductBeanColumnInfo columnInfo = new CategoryProductBeanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("category_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category_name' is required. Either set @Required to field 'category_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }


        if (!columnTypes.containsKey("category_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'category_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.category_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // category_id must be both the primary key and indexed, as initTable creates it.
        if (table.getPrimaryKey() != table.getColumnIndex("category_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'category_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("category_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'category_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("category_long_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category_long_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_long_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category_long_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.category_long_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category_long_id' is required. Either set @Required to field 'category_long_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("skus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skus'");
        }
        if (columnTypes.get("skus") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductBean' for field 'skus'");
        }
        if (!transaction.hasTable("class_ProductBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductBean' for field 'skus'");
        }
        Table productBeanTable = transaction.getTable("class_ProductBean");
        // The skus link must point at a table whose schema matches ProductBean.
        if (!table.getLinkTarget(columnInfo.skusIndex).hasSameSchema(productBeanTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'skus': '" + table.getLinkTarget(columnInfo.skusIndex).getName() + "' expected - was '" + productBeanTable.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_CategoryProductBean";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CategoryProductBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With update, an existing row whose category_id matches is wrapped in place. Otherwise a
        // new object is created with that key. Fields absent from the JSON keep their current
        // values.
        CategoryProductBean obj = null;
        if (update) {
            Table table = realm.getTable(CategoryProductBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("category_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("category_id"));
            }
            if (rowIndex != -1L) {
                obj = new CategoryProductBeanRealmProxy(realm.schema.getColumnInfo(CategoryProductBean.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            if (json.has("category_id")) {
                if (json.isNull("category_id")) {
                    // A null category_id reaches createObject here, and the category_id step below
                    // then throws IllegalArgumentException.
                    obj = (CategoryProductBean) realm.createObject(CategoryProductBean.class, null);
                } else {
                    obj = (CategoryProductBean) realm.createObject(CategoryProductBean.class, json.getLong("category_id"));
                }
            } else {
                obj = (CategoryProductBean) realm.createObject(CategoryProductBean.class);
            }
        }
        if (json.has("category_name")) {
            if (json.isNull("category_name")) {
                obj.setCategory_name(null);
            } else {
                obj.setCategory_name((String) json.getString("category_name"));
            }
        }
        if (json.has("category_id")) {
            if (json.isNull("category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field category_id to null.");
            } else {
                obj.setCategory_id((long) json.getLong("category_id"));
            }
        }
        if (json.has("category_long_id")) {
            if (json.isNull("category_long_id")) {
                obj.setCategory_long_id(null);
            } else {
                obj.setCategory_long_id((String) json.getString("category_long_id"));
            }
        }
        if (json.has("skus")) {
            if (json.isNull("skus")) {
                obj.setSkus(null);
            } else {
                // The list is replaced, not merged. Each item is created or updated using the same
                // update flag.
                obj.getSkus().clear();
                JSONArray array = json.getJSONArray("skus");
                for (int i = 0; i < array.length(); i++) {
                    ProductBean item = ProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSkus().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CategoryProductBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new object with no primary-key lookup. Unknown names are skipped.
        CategoryProductBean obj = realm.createObject(CategoryProductBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("category_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategory_name(null);
                } else {
                    obj.setCategory_name((String) reader.nextString());
                }
            } else if (name.equals("category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field category_id to null.");
                } else {
                    obj.setCategory_id((long) reader.nextLong());
                }
            } else if (name.equals("category_long_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategory_long_id(null);
                } else {
                    obj.setCategory_long_id((String) reader.nextString());
                }
            } else if (name.equals("skus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSkus(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductBean item = ProductBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSkus().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static CategoryProductBean copyOrUpdate(Realm realm, CategoryProductBean object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged. Objects
        // from another Realm, or unmanaged ones, are copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            CategoryProductBean realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CategoryProductBean.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, object.getCategory_id());
                if (rowIndex != -1L) {
                    realmObject = new CategoryProductBeanRealmProxy(realm.schema.getColumnInfo(CategoryProductBean.class));
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has this key, so the code falls back to creating a new object.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static CategoryProductBean copy(Realm realm, CategoryProductBean newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CategoryProductBean realmObject = realm.createObject(CategoryProductBean.class, newObject.getCategory_id());
        // The cache entry is added before the skus are copied. Any object referenced more than
        // once, including a cycle back to this one, then maps to this single managed copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCategory_name(newObject.getCategory_name());
        // Writes the same key that createObject was given.
        realmObject.setCategory_id(newObject.getCategory_id());
        realmObject.setCategory_long_id(newObject.getCategory_long_id());

        RealmList<ProductBean> skusList = newObject.getSkus();
        if (skusList != null) {
            RealmList<ProductBean> skusRealmList = realmObject.getSkus();
            for (int i = 0; i < skusList.size(); i++) {
                ProductBean skusItem = skusList.get(i);
                ProductBean cacheskus = (ProductBean) cache.get(skusItem);
                if (cacheskus != null) {
                    skusRealmList.add(cacheskus);
                } else {
                    skusRealmList.add(ProductBeanRealmProxy.copyOrUpdate(realm, skusList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns null for a null input or when currentDepth exceeds maxDepth. The cache keeps the
     * shallowest depth at which each object was reached.
     */
    public static CategoryProductBean createDetachedCopy(CategoryProductBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        CategoryProductBean standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<CategoryProductBean> cachedObject = (CacheData<CategoryProductBean>) (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    standaloneObject = (CategoryProductBean)cachedObject.object;
                    return standaloneObject;
                } else {
                    // The object was first reached deeper, so its fields are filled again from
                    // this shallower depth and more of its links get copied. Example: with
                    // maxDepth 2, an object first met at depth 2 gets null skus. Met again at
                    // depth 1, it is refilled with skus copied at depth 2.
                    standaloneObject = (CategoryProductBean)cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new CategoryProductBean();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setCategory_name(realmObject.getCategory_name());
            standaloneObject.setCategory_id(realmObject.getCategory_id());
            standaloneObject.setCategory_long_id(realmObject.getCategory_long_id());

            // Deep copy of skus
            if (currentDepth == maxDepth) {
                // At the depth limit, skus becomes null rather than an empty list.
                standaloneObject.setSkus(null);
            } else {
                RealmList<ProductBean> managedskusList = realmObject.getSkus();
                RealmList<ProductBean> standaloneskusList = new RealmList<ProductBean>();
                standaloneObject.setSkus(standaloneskusList);
                int nextDepth = currentDepth + 1;
                int size = managedskusList.size();
                for (int i = 0; i < size; i++) {
                    ProductBean item = ProductBeanRealmProxy.createDetachedCopy(managedskusList.get(i), nextDepth, maxDepth, cache);
                    standaloneskusList.add(item);
                }
            }
            return standaloneObject;
        }
        return null;
    }

    /**
     * Copies every field except category_id. The key is what located this row, so it already
     * matches.
     */
    static CategoryProductBean update(Realm realm, CategoryProductBean realmObject, CategoryProductBean newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCategory_name(newObject.getCategory_name());
        realmObject.setCategory_long_id(newObject.getCategory_long_id());
        RealmList<ProductBean> skusList = newObject.getSkus();
        RealmList<ProductBean> skusRealmList = realmObject.getSkus();
        // The skus list is rebuilt from scratch. Items are always upserted with update set to
        // true, whatever flag the caller used.
        skusRealmList.clear();
        if (skusList != null) {
            for (int i = 0; i < skusList.size(); i++) {
                ProductBean skusItem = skusList.get(i);
                ProductBean cacheskus = (ProductBean) cache.get(skusItem);
                if (cacheskus != null) {
                    skusRealmList.add(cacheskus);
                } else {
                    skusRealmList.add(ProductBeanRealmProxy.copyOrUpdate(realm, skusList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a placeholder instead of throwing on row access.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CategoryProductBean = [");
        stringBuilder.append("{category_name:");
        stringBuilder.append(getCategory_name() != null ? getCategory_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_id:");
        stringBuilder.append(getCategory_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_long_id:");
        stringBuilder.append(getCategory_long_id() != null ? getCategory_long_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skus:");
        // Only the list size is printed, not the linked objects.
        stringBuilder.append("RealmList<ProductBean>[").append(getSkus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is based on Realm path, table name and row index, not on field values. Two proxies
     * for the same row have equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int as Long.hashCode does. Index 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal. An unmanaged CategoryProductBean never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CategoryProductBeanRealmProxy aCategoryProductBean = (CategoryProductBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCategoryProductBean.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCategoryProductBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCategoryProductBean.row.getIndex()) return false;

        return true;
    }

}
