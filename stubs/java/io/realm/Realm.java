/*
 * Stand-in for the Realm database (io.realm), which this build cannot have: only the calls the
 * app makes. Objects are kept as JSON (Gson) per class, in one file under the app's files folder
 * named by the RealmConfiguration, so they outlive a restart. All instances of one configuration
 * share the same store, which stays open until each getDefaultInstance is matched by a close.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, Realm> OPEN = new HashMap<>();

    static final Gson GSON = new Gson();

    private final File file;
    private final JsonObject tables;
    private int references;

    private Realm(File file, JsonObject tables) {
        this.file = file;
        this.tables = tables;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init() and Realm.setDefaultConfiguration() first");
        }
        File file = new File(applicationContext.getFilesDir(), defaultConfiguration.name);
        Realm realm = OPEN.get(file);
        if (realm == null) {
            JsonObject tables = new JsonObject();
            if (file.exists()) {
                try {
                    tables = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            realm = new Realm(file, tables);
            OPEN.put(file, realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        synchronized (Realm.class) {
            if (references > 0 && --references == 0) {
                OPEN.remove(file);
            }
        }
    }

    private void checkOpen() {
        synchronized (Realm.class) {
            if (references == 0) {
                throw new IllegalStateException("This Realm instance has already been closed");
            }
        }
    }

    /**
     * Runs the transaction and then writes the store to its file.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (tables) {
            transaction.execute(this);
            try {
                Files.write(file.toPath(), GSON.toJson(tables).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    /**
     * Adds the object, replacing a stored one with the same "id".
     */
    public void insertOrUpdate(RealmObject object) {
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        JsonArray table = table(object.getClass());
        synchronized (tables) {
            for (int i = 0; i < table.size(); i++) {
                if (row.has("id") && row.get("id").equals(table.get(i).getAsJsonObject().get("id"))) {
                    table.set(i, row);
                    return;
                }
            }
            table.add(row);
        }
    }

    JsonArray table(Class<?> type) {
        synchronized (tables) {
            JsonElement table = tables.get(type.getName());
            if (table == null) {
                table = new JsonArray();
                tables.add(type.getName(), table);
            }
            return table.getAsJsonArray();
        }
    }
}
