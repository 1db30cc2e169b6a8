/*
 * Stand-in for Realm's configuration (io.realm): the name of the store file. The schema version is
 * taken and not used, as the stand-in keeps plain JSON.
 */
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
