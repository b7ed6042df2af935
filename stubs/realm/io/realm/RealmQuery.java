// Stands in for Realm (io.realm.RealmQuery): conditions on the fields of one model class, run over
// its table (or over the rows of a result). Conditions are ANDed; or() starts another alternative.
// A field name may follow links with dots ("user.name"); through a list link any element may match.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Realm runs queries in its native core, but this stub checks each condition in Java against every
 * row of a table snapshot or of the given scope.
 */
public class RealmQuery<E extends RealmObject> {

    interface Condition {
        boolean matches(Row row);
    }

    /** Alternatives ORed together; each alternative is a list of ANDed conditions. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<List<Condition>>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Row row) {
            for (List<Condition> alternative : alternatives) {
                boolean all = true;
                for (Condition condition : alternative) {
                    if (!condition.matches(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    final Realm realm;
    final Class<E> clazz;
    private final Table table;
    private final Collection<Row> scope;
    private final Group root = new Group();

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    /** A query limited to the given rows (in their order); null means the whole table. */
    RealmQuery(Realm realm, Class<E> clazz, Collection<Row> scope) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        this.scope = scope;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object stored) {
                return value == null ? stored == null : value.equals(stored);
            }
        }, RealmFieldType.STRING);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, value == null ? null : Long.valueOf(value), RealmFieldType.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalTo(fieldName, value, RealmFieldType.INTEGER);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalTo(fieldName, value, RealmFieldType.BOOLEAN);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalTo(fieldName, value, RealmFieldType.FLOAT);
    }


    private RealmQuery<E> equalTo(String fieldName, final Object value, RealmFieldType type) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object stored) {
                return value == null ? stored == null : value.equals(stored);
            }
        }, type);
    }


    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return negate(fieldName, value, RealmFieldType.INTEGER);
    }

    private RealmQuery<E> negate(String fieldName, final Object value, RealmFieldType type) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object stored) {
                return value == null ? stored != null : !value.equals(stored);
            }
        }, type);
    }

    /**
     * Only an int bound on integer columns is accepted here, while Realm also has overloads for
     * other number types and dates.
     */
    public RealmQuery<E> greaterThan(String fieldName, final int value) {
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object stored) {
                return stored != null && (Long) stored > value;
            }
        }, RealmFieldType.INTEGER);
    }

    /** Case-sensitive substring match on a String field. */
    public RealmQuery<E> contains(String fieldName, final String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required for contains");
        }
        return add(fieldName, new ValueTest() {
            @Override
            public boolean test(Object stored) {
                return stored != null && ((String) stored).contains(value);
            }
        }, RealmFieldType.STRING);
    }

    /** The conditions before and after this call are alternatives; either may match. */
    public RealmQuery<E> or() {
        if (current().isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        root.alternatives.add(new ArrayList<Condition>());
        return this;
    }

    private List<Condition> current() {
        return root.alternatives.get(root.alternatives.size() - 1);
    }

    private RealmQuery<E> add(String fieldName, final ValueTest valueTest, RealmFieldType type) {
        final FieldPath path = new FieldPath(fieldName, type);
        current().add(new Condition() {
            @Override
            public boolean matches(Row row) {
                List<Object> values = new ArrayList<Object>();
                path.collect(row, 0, values);
                for (Object value : values) {
                    if (valueTest.test(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    /** A field name resolved to columns, following links for each dotted part. */
    private final class FieldPath {
        final long[] columns;

        FieldPath(String fieldName, RealmFieldType expected) {
            if (fieldName == null || fieldName.isEmpty()) {
                throw new IllegalArgumentException("Non-empty fieldname required.");
            }
            String[] names = fieldName.split("\\.");
            columns = new long[names.length];
            Table current = table;
            for (int i = 0; i < names.length; i++) {
                long column = current.getColumnIndex(names[i]);
                if (column == Table.NO_MATCH) {
                    throw new IllegalArgumentException(String.format("Field '%s' does not exist.", names[i]));
                }
                RealmFieldType type = current.getColumnType(column);
                if (i < names.length - 1) {
                    if (type != RealmFieldType.OBJECT && type != RealmFieldType.LIST) {
                        throw new IllegalArgumentException(String.format("Invalid query: '%s' does not refer to a class.", names[i]));
                    }
                    current = current.getLinkTarget(column);
                } else if (type != expected) {
                    throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.", names[i], type, expected));
                }
                columns[i] = column;
            }
        }

        void collect(Row row, int depth, List<Object> out) {
            Object value = row.getValue(columns[depth]);
            if (depth == columns.length - 1) {
                out.add(value);
            } else if (value instanceof Row) {
                collect((Row) value, depth + 1, out);
            } else if (value instanceof LinkView) {
                LinkView links = (LinkView) value;
                for (long i = 0; i < links.size(); i++) {
                    collect(links.getUncheckedRow(i), depth + 1, out);
                }
            }
        }
    }

    // ---- running the query

    /** The matching rows, in table (or scope) order. */
    List<Row> evaluate() {
        List<Row> matches = new ArrayList<Row>();
        for (Row row : scope != null ? new ArrayList<Row>(scope) : table.snapshot()) {
            if (row.isAttached() && root.matches(row)) {
                matches.add(row);
            }
        }
        return matches;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(realm, this, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        RealmResults<E> results = findAll();
        results.sort(fieldName, sortOrder);
        return results;
    }

    /** Results that start empty and fill in on a later turn of this thread's Looper, then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        if (realm.handler == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async queries need a Handler to send results of your query");
        }
        final RealmResults<E> results = new RealmResults<E>(realm, this, false);
        realm.handler.post(new Runnable() {
            @Override
            public void run() {
                results.loadAsync();
            }
        });
        return results;
    }

    /** The first match, or null. */
    public E findFirst() {
        realm.checkIfValid();
        List<Row> rows = evaluate();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public long count() {
        realm.checkIfValid();
        return evaluate().size();
    }
}
