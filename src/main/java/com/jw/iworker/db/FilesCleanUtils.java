/*
 * Wipes local data. clearData first empties BasicDataStateModel rows and closes the shared Realm.
 * On logout it then clears shared_prefs and files; otherwise it deletes only the current Realm
 * file. In both cases it empties cache and databases. cleanFile deletes files recursively but
 * keeps the directories.
 */
package com.jw.iworker.db;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.db.model.New.BasicDataStateModel;

import io.realm.Realm;

import java.io.File;

public class FilesCleanUtils {
    public static void clearData(boolean isLoginOut){
        String dataDir = IworkerApplication.getContext().getFilesDir().getParent();
        // The shared Realm must be closed before Realm.deleteRealm runs, because deleteRealm
        // refuses to delete a file that is still open.
        cleanBySelf();
        if(isLoginOut){
            cleanFile(dataDir+"/shared_prefs");
            cleanFile(dataDir+"/files");
        }else{
            Realm.deleteRealm(DbHandler.getRealmConfiguration());
        }
        cleanFile(IworkerApplication.getContext().getCacheDir());
        cleanFile(dataDir+"/databases");
    }

    public static void cleanBySelf() {
        DbHandler.deleteDB(BasicDataStateModel.class);
        DbHandler.closeReadRealm();
    }

    public static void cleanFile(String path) {
        File file_xml = new File(path);
        cleanFile(file_xml);
    }

    public static void cleanFile(File file_xml) {
        if (file_xml.exists()) {
            if (file_xml.isDirectory()) {
                File[] files = file_xml.listFiles();
                for (int i = 0; i < files.length; i++) {
                    cleanFile(files[i]);
                }
            } else {
                file_xml.delete();
            }
        }
    }
}
