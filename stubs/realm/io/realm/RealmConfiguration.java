// Stands in for Realm (io.realm.RealmConfiguration): which Realm to open (file name under the
// app's files folder) and what to do when its schema no longer matches the model classes.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

/**
 * Only a file name and the delete-on-migration flag can be set here, while Realm's own builder
 * also takes a schema version, a migration, an encryption key and modules.
 */
public class RealmConfiguration {

    private static RealmProxyMediator defaultMediator;

    private final String path;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        // This stub stores the absolute path, whereas Realm resolves the file to its canonical
        // path.
        this.path = new File(builder.folder, builder.fileName).getAbsolutePath();
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return path;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** The mediator generated for the app's default module (io.realm.DefaultRealmModuleMediator). */
    static synchronized RealmProxyMediator getSchemaMediator() {
        if (defaultMediator == null) {
            try {
                java.lang.reflect.Constructor<?> constructor =
                        Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                defaultMediator = (RealmProxyMediator) constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Could not create the default Realm module mediator", e);
            }
        }
        return defaultMediator;
    }

    public static class Builder {
        private final File folder;
        private String fileName = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.folder = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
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
