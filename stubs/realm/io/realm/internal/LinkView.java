// Stands in for Realm (io.realm.internal.LinkView): the ordered links held in one RealmList field
// of one row, pointing at rows of the target table.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list field's links as in-memory Row objects; every change first checks, in log, that the
 * owning row is attached and records an undo step with the target table's group for rollback.
 */
public class LinkView {

    private final Row parent;
    private final Table target;
    final List<Row> targets = new ArrayList<Row>();

    LinkView(Row parent, Table target) {
        this.parent = parent;
        this.target = target;
    }


    public long size() {
        return targets.size();
    }


    public Row getUncheckedRow(long pos) {
        return targets.get((int) pos);
    }


    public void add(long rowIndex) {
        insert(targets.size(), rowIndex);
    }

    public void insert(long pos, long rowIndex) {
        final int at = (int) pos;
        Row row = target.getUncheckedRow(rowIndex);
        log(new Runnable() {
            @Override
            public void run() {
                targets.remove(at);
            }
        });
        targets.add(at, row);
    }

    public void set(long pos, long rowIndex) {
        final int at = (int) pos;
        final Row old = targets.get(at);
        log(new Runnable() {
            @Override
            public void run() {
                targets.set(at, old);
            }
        });
        targets.set(at, target.getUncheckedRow(rowIndex));
    }


    public void remove(long pos) {
        final int at = (int) pos;
        final Row old = targets.get(at);
        log(new Runnable() {
            @Override
            public void run() {
                targets.add(at, old);
            }
        });
        targets.remove(at);
    }

    public void clear() {
        final List<Row> old = new ArrayList<Row>(targets);
        log(new Runnable() {
            @Override
            public void run() {
                targets.clear();
                targets.addAll(old);
            }
        });
        targets.clear();
    }

    private void log(Runnable undo) {
        if (!parent.isAttached()) {
            throw new IllegalStateException("The RealmList belongs to an object that is no longer valid.");
        }
        target.group.logChange(undo);
    }
}
