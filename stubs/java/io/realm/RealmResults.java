/*
 * Stand-in for Realm's query results (io.realm): a list of the matching objects, as they were when
 * the query ran, that can delete its rows from the store.
 */
package io.realm;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    final List<JsonObject> rows;

    RealmResults(Realm realm, Class<E> type, List<JsonObject> rows) {
        this.realm = realm;
        this.type = type;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return Realm.GSON.fromJson(rows.get(index), type);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes these rows from the store; the file is written when the transaction ends.
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (JsonObject row : rows) {
            deleted |= realm.table(type).remove(row);
        }
        return deleted;
    }
}
