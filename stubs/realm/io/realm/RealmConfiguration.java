/*
 * Stand-in for Realm's RealmConfiguration (see io.realm.Realm): names the Realm file that a Realm
 * instance opens.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    private final String path;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.folder, "default.realm").getAbsolutePath();
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return path;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File folder;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * The file "default.realm" in the app's files folder.
         */
        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
