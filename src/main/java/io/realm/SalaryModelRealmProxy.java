/*
 * Realm proxy that stores a SalaryModel's four fields (field_name, field_value, field_style,
 * field_type) in a row of the table "class_SalaryModel". initTable creates that table, and
 * validateTable checks an existing one and builds the SalaryModelColumnInfo that the constructor
 * keeps. The getters and setters then read and write the inherited row through those column
 * indices, each one running the realm's validity check first. The static copy and JSON methods
 * create a managed object with realm.createObject and fill it through those setters, while
 * createDetachedCopy builds an unmanaged SalaryModel instead. equals and hashCode identify an
 * object by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.salary.model.SalaryModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalaryModelRealmProxy extends SalaryModel
    implements RealmObjectProxy
{

    /**
     * Resolves each field's column position once, so the accessors index the row directly instead
     * of looking columns up by name on every call.
     */
    static final class SalaryModelColumnInfo extends ColumnInfo
    {

        public final long field_nameIndex;
        public final long field_styleIndex;
        public final long field_typeIndex;
        public final long field_valueIndex;

        /**
         * Each index is resolved by column name in the given table, and the same four
         * name-to-index pairs are passed to setIndicesMap so the base ColumnInfo can also answer
         * lookups by name.
         */
        SalaryModelColumnInfo(String path, Table table)
        {
            HashMap hashmap = new HashMap(4);
            field_nameIndex = getValidColumnIndex(path, table, "SalaryModel", "field_name");
            hashmap.put("field_name", Long.valueOf(field_nameIndex));
            field_valueIndex = getValidColumnIndex(path, table, "SalaryModel", "field_value");
            hashmap.put("field_value", Long.valueOf(field_valueIndex));
            field_styleIndex = getValidColumnIndex(path, table, "SalaryModel", "field_style");
            hashmap.put("field_style", Long.valueOf(field_styleIndex));
            field_typeIndex = getValidColumnIndex(path, table, "SalaryModel", "field_type");
            hashmap.put("field_type", Long.valueOf(field_typeIndex));
            setIndicesMap(hashmap);
        }
    }


    /**
     * Holds the same four names, in the same order, that the column info and toString use; the
     * list is unmodifiable, so callers of getFieldNames share it without being able to change it.
     */
    private static final List FIELD_NAMES;
    private final SalaryModelColumnInfo columnInfo;

    /**
     * The cast requires the column info built by validateTable for this class; any other
     * ColumnInfo subclass makes it throw ClassCastException.
     */
    SalaryModelRealmProxy(ColumnInfo columninfo)
    {
        columnInfo = (SalaryModelColumnInfo)columninfo;
    }

    /**
     * Always adds a new row to the target realm and copies the four values through the new proxy's
     * setters. The source object is mapped to its copy in cache before the fields are filled.
     */
    public static SalaryModel copy(Realm realm, SalaryModel salarymodel, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        SalaryModel salarymodel2 = (SalaryModel)realm.createObject(SalaryModel.class);
        cache.put(salarymodel, (RealmObjectProxy)salarymodel2);
        salarymodel2.setField_name(salarymodel.getField_name());
        salarymodel2.setField_value(salarymodel.getField_value());
        salarymodel2.setField_style(salarymodel.getField_style());
        salarymodel2.setField_type(salarymodel.getField_type());
        return salarymodel2;
    }

    public static SalaryModel copyOrUpdate(Realm realm, SalaryModel salarymodel, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        // An object already managed by a realm with the same path is returned as it is, with no
        // new row. An unmanaged object (realm null), or one from a realm at another path, is
        // copied into a new row.
        if(salarymodel.realm != null && salarymodel.realm.getPath().equals(realm.getPath()))
            return salarymodel;
        else
            return copy(realm, salarymodel, update, cache);
    }

    /**
     * Builds an unmanaged SalaryModel holding the current values. It returns null once
     * currentDepth passes maxDepth or the input is null, and cache remembers, for each managed
     * object, its copy and the shallowest depth at which it was made.
     */
    public static SalaryModel createDetachedCopy(SalaryModel salarymodel, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache)
    {
        if(currentDepth > maxDepth || salarymodel == null)
            return null;
        RealmObjectProxy.CacheData<RealmObject> cachedata = cache.get(salarymodel);
        SalaryModel standalone;
        if(cachedata != null)
        {
            // Example: a copy cached at minDepth 2 and reached again at depth 3 is returned
            // unchanged. Reached at depth 1, it is reused, minDepth drops to 1 and the fields
            // below are copied into it again.
            if(currentDepth >= cachedata.minDepth)
                return (SalaryModel)cachedata.object;
            standalone = (SalaryModel)cachedata.object;
            cachedata.minDepth = currentDepth;
        } else
        {
            standalone = new SalaryModel();
            cache.put(salarymodel, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standalone));
        }
        standalone.setField_name(salarymodel.getField_name());
        standalone.setField_value(salarymodel.getField_value());
        standalone.setField_style(salarymodel.getField_style());
        standalone.setField_type(salarymodel.getField_type());
        return standalone;
    }

    /**
     * Always creates a new row. Keys missing from the JSON leave that field at the new row's
     * default, and an explicit JSON null stores null in the three string fields.
     */
    public static SalaryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean update)
        throws JSONException
    {
        SalaryModel salarymodel = (SalaryModel)realm.createObject(SalaryModel.class);
        if(jsonobject.has("field_name"))
        {
            if(jsonobject.isNull("field_name"))
                salarymodel.setField_name(null);
            else
                salarymodel.setField_name(jsonobject.getString("field_name"));
        }
        if(jsonobject.has("field_value"))
        {
            if(jsonobject.isNull("field_value"))
                salarymodel.setField_value(null);
            else
                salarymodel.setField_value(jsonobject.getString("field_value"));
        }
        if(jsonobject.has("field_style"))
        {
            // field_style maps to a non-nullable int column, so a JSON null is rejected with
            // IllegalArgumentException. The row created above is not removed by this method.
            if(jsonobject.isNull("field_style"))
                throw new IllegalArgumentException("Trying to set non-nullable field field_style to null.");
            // getInt throws JSONException when the value cannot be read as a number.
            salarymodel.setField_style(jsonobject.getInt("field_style"));
        }
        if(jsonobject.has("field_type"))
        {
            if(jsonobject.isNull("field_type"))
                salarymodel.setField_type(null);
            else
                salarymodel.setField_type(jsonobject.getString("field_type"));
        }
        return salarymodel;
    }

    /**
     * Reads one JSON object token by token, so keys may come in any order. The loop ends when
     * hasNext reports no more names, and endObject then consumes the closing brace.
     */
    public static SalaryModel createUsingJsonStream(Realm realm, JsonReader jsonreader)
        throws IOException
    {
        SalaryModel salarymodel = (SalaryModel)realm.createObject(SalaryModel.class);
        jsonreader.beginObject();
        do
        {
            if(!jsonreader.hasNext())
                break;
            String name = jsonreader.nextName();
            if(name.equals("field_name"))
            {
                // A NULL token has to be consumed with skipValue, because nextString would throw
                // on it and the reader would be left in front of the null.
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    salarymodel.setField_name(null);
                } else
                {
                    salarymodel.setField_name(jsonreader.nextString());
                }
            } else
            if(name.equals("field_value"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    salarymodel.setField_value(null);
                } else
                {
                    salarymodel.setField_value(jsonreader.nextString());
                }
            } else
            if(name.equals("field_style"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    // The null is skipped before throwing, so the reader already stands past the
                    // value when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field field_style to null.");
                }
                salarymodel.setField_style(jsonreader.nextInt());
            } else
            if(name.equals("field_type"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    salarymodel.setField_type(null);
                } else
                {
                    salarymodel.setField_type(jsonreader.nextString());
                }
            } else
            {
                // Values under unknown names, including nested objects or arrays, are skipped
                // whole, which keeps the reader on the next name.
                jsonreader.skipValue();
            }
        } while(true);
        jsonreader.endObject();
        return salarymodel;
    }

    /**
     * Table names carry the "class_" prefix; initTable and validateTable use the same literal.
     */
    public static String getTableName()
    {
        return "class_SalaryModel";
    }

    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Creates the table and its four columns only when it does not exist yet; an existing table is
     * returned without any schema check, which is left to validateTable. The third addColumn
     * argument marks the column nullable: the three strings are nullable and field_style is not,
     * matching its int accessors.
     */
    public static Table initTable(ImplicitTransaction implicittransaction)
    {
        Table table;
        if(!implicittransaction.hasTable("class_SalaryModel"))
        {
            table = implicittransaction.getTable("class_SalaryModel");
            table.addColumn(RealmFieldType.STRING, "field_name", true);
            table.addColumn(RealmFieldType.STRING, "field_value", true);
            table.addColumn(RealmFieldType.INTEGER, "field_style", false);
            table.addColumn(RealmFieldType.STRING, "field_type", true);
            table.setPrimaryKey("");
        } else
        {
            table = implicittransaction.getTable("class_SalaryModel");
        }
        return table;
    }

    /**
     * Checks, in this order, that the table exists, that it has exactly four columns, and then
     * each field's presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path; otherwise it returns the column info
     * the proxy constructor needs.
     */
    public static SalaryModelColumnInfo validateTable(ImplicitTransaction implicittransaction)
    {
        if(!implicittransaction.hasTable("class_SalaryModel"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "The SalaryModel class is missing from the schema for this Realm.");
        Table table = implicittransaction.getTable("class_SalaryModel");
        if(table.getColumnCount() != 4L)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), (new StringBuilder()).append("Field count does not match - expected 4 but was ").append(table.getColumnCount()).toString());
        // Maps each column name to its type for the four positions, so the checks below go by name
        // and do not depend on the column order in the file.
        HashMap hashmap = new HashMap();
        for(long column = 0L; column < 4L; column++)
            hashmap.put(table.getColumnName(column), table.getColumnType(column));

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices.
        SalaryModelColumnInfo salarymodelcolumninfo = new SalaryModelColumnInfo(implicittransaction.getPath(), table);
        if(!hashmap.containsKey("field_name"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'field_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(hashmap.get("field_name") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'field_name' in existing Realm file.");
        // The string fields must be nullable columns, because their setters store a Java null as a
        // column null.
        if(!table.isColumnNullable(salarymodelcolumninfo.field_nameIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'field_name' is required. Either set @Required to field 'field_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!hashmap.containsKey("field_value"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'field_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(hashmap.get("field_value") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'field_value' in existing Realm file.");
        if(!table.isColumnNullable(salarymodelcolumninfo.field_valueIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'field_value' is required. Either set @Required to field 'field_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!hashmap.containsKey("field_style"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'field_style' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(hashmap.get("field_style") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'int' for field 'field_style' in existing Realm file.");
        // The rule is the reverse for field_style: a nullable column is rejected, since a
        // primitive int cannot hold null.
        if(table.isColumnNullable(salarymodelcolumninfo.field_styleIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'field_style' does support null values in the existing Realm file. Use corresponding boxed type for field 'field_style' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        if(!hashmap.containsKey("field_type"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'field_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(hashmap.get("field_type") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'field_type' in existing Realm file.");
        if(!table.isColumnNullable(salarymodelcolumninfo.field_typeIndex))
        {
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'field_type' is required. Either set @Required to field 'field_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        } else
        {
            return salarymodelcolumninfo;
        }
    }

    /**
     * Every accessor runs the realm's validity check before touching row, so a failure shows up
     * there instead of as a read from an unusable row.
     */
    public String getField_name()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.field_nameIndex);
    }

    public int getField_style()
    {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; for example, 4294967297
        // reads back as 1. Values written through setField_style are ints, so they always read
        // back unchanged.
        return (int)row.getLong(columnInfo.field_styleIndex);
    }

    public String getField_type()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.field_typeIndex);
    }

    public String getField_value()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.field_valueIndex);
    }

    public void setField_name(String value)
    {
        realm.checkIfValid();
        // A null string becomes a column null, not an empty string, which relies on initTable
        // having made the column nullable.
        if(value == null)
        {
            row.setNull(columnInfo.field_nameIndex);
            return;
        } else
        {
            row.setString(columnInfo.field_nameIndex, value);
            return;
        }
    }

    public void setField_style(int value)
    {
        realm.checkIfValid();
        row.setLong(columnInfo.field_styleIndex, value);
    }

    public void setField_type(String value)
    {
        realm.checkIfValid();
        if(value == null)
        {
            row.setNull(columnInfo.field_typeIndex);
            return;
        } else
        {
            row.setString(columnInfo.field_typeIndex, value);
            return;
        }
    }

    public void setField_value(String value)
    {
        realm.checkIfValid();
        if(value == null)
        {
            row.setNull(columnInfo.field_valueIndex);
            return;
        } else
        {
            row.setString(columnInfo.field_valueIndex, value);
            return;
        }
    }

    /**
     * Example output: SalaryModel =
     * [{field_name:Base},{field_value:3000},{field_style:1},{field_type:null}]. An invalid object
     * returns "Invalid object" before any getter runs.
     */
    public String toString()
    {
        if(!isValid())
            return "Invalid object";
        StringBuilder stringbuilder = (new StringBuilder()).append("SalaryModel = [");
        String label = "{field_name:";
        String value;
        if(getField_name() != null)
            value = getField_name();
        else
            value = "null";
        stringbuilder = stringbuilder.append(label).append(value).append("}").append(",");
        label = "{field_value:";
        if(getField_value() != null)
            value = getField_value();
        else
            value = "null";
        stringbuilder = stringbuilder.append(label).append(value).append("}").append(",");
        label = "{field_style:";
        value = String.valueOf(getField_style());
        stringbuilder = stringbuilder.append(label).append(value).append("}").append(",");
        label = "{field_type:";
        if(getField_type() != null)
            value = getField_type();
        else
            value = "null";
        stringbuilder = stringbuilder.append(label).append(value).append("}");
        return stringbuilder.append("]").toString();
    }

    /**
     * The hash comes from where the row lives (realm path, table name, row index) and not from
     * field values, so two rows with equal contents usually hash differently. A null path or table
     * name counts as 0.
     */
    public int hashCode()
    {
        int tableHash = 0;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int realmHash;
        if(realmName != null)
            realmHash = realmName.hashCode();
        else
            realmHash = 0;
        if(tableName != null)
            tableHash = tableName.hashCode();
        // Starts from 17 * 31 = 527 and mixes in each part with factor 31; the XOR with the index
        // shifted right by 32 folds the 64-bit row index into 32 bits, the same way Long.hashCode
        // does.
        return ((realmHash + 527) * 31 + tableHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, table name and row
     * index, the same parts hashCode uses, so equal objects always get equal hashes. Field values
     * are not compared.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        SalaryModelRealmProxy salarymodelrealmproxy = (SalaryModelRealmProxy)obj;
        String path = realm.getPath();
        String otherPath = salarymodelrealmproxy.realm.getPath();
        if(path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = row.getTable().getName();
        String otherTableName = salarymodelrealmproxy.row.getTable().getName();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        return row.getIndex() == salarymodelrealmproxy.row.getIndex();
    }

    static 
    {
        ArrayList arraylist = new ArrayList();
        arraylist.add("field_name");
        arraylist.add("field_value");
        arraylist.add("field_style");
        arraylist.add("field_type");
        FIELD_NAMES = Collections.unmodifiableList(arraylist);
    }
}
