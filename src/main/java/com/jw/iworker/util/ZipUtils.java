/*
 * Extracts every entry of a zip archive into a target directory, creating that directory and any
 * parent folders as needed and overwriting existing files. Each entry's path is resolved to its
 * canonical form and checked to lie inside the target before anything is written. An entry outside
 * the target throws and stops extraction, but files already written stay in place.
 */
package com.jw.iworker.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压zip包
 */
public class ZipUtils {

    /**
     * 把zip包解压到目录，已有的同名文件会被覆盖
     *
     * @return 解压成功(包内至少有一项)
     */
    public static boolean unzipFile(String zipFilePath, String destDirPath) throws IOException {
        // Blank paths return false without touching the file system.
        if (StringUtils.isBlank(zipFilePath) || StringUtils.isBlank(destDirPath)) {
            return false;
        }
        File destDir = new File(destDirPath);
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("can not create dir " + destDirPath);
        }
        // The canonical target path is computed once and compared with every entry, so ".."
        // segments and symlinks are resolved before the check.
        String destCanonicalPath = destDir.getCanonicalPath();
        ZipFile zipFile = new ZipFile(zipFilePath);
        boolean hasEntry = false;
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                String fileCanonicalPath = file.getCanonicalPath();
                // The separator suffix stops a sibling directory such as dest2 from passing as
                // inside dest.
                if (!fileCanonicalPath.equals(destCanonicalPath)
                        && !fileCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
                    throw new IOException("entry is outside of the target dir: " + entry.getName());
                }
                // Set only for entries that passed the check, so an archive with no entries
                // returns false.
                hasEntry = true;
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = zipFile.getInputStream(entry);
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    // Copies in 8 KB chunks until read returns -1.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } finally {
                    FileUtils.closeQuietly(in);
                    FileUtils.closeQuietly(out);
                }
            }
        } finally {
            // Closing the archive in finally releases it even when an entry throws.
            zipFile.close();
        }
        return hasEntry;
    }
}
