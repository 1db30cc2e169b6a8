/*
 * Stand-in for Realm's queries (io.realm): equality conditions on a field, and the finds and the
 * maximum the app asks for, over the rows of one class.
 */
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<JsonElement> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        fields.add(field);
        values.add(Realm.GSON.toJsonTree(value));
        return this;
    }

    public RealmResults<E> findAll() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : realm.table(type)) {
            if (matches(element.getAsJsonObject())) {
                rows.add(element.getAsJsonObject());
            }
        }
        return new RealmResults<>(realm, type, rows);
    }

    /**
     * The first matching object, or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The largest value of a numeric field over the matching rows, or null when there are none.
     */
    public Number max(String field) {
        Number max = null;
        for (JsonObject row : findAll().rows) {
            if (row.has(field) && (max == null || row.get(field).getAsDouble() > max.doubleValue())) {
                max = row.get(field).getAsNumber();
            }
        }
        return max;
    }

    private boolean matches(JsonObject row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!values.get(i).equals(row.get(fields.get(i)))) {
                return false;
            }
        }
        return true;
    }
}
