/*
 * Stand-in for com.hzy.lib7z.Un7Zip, the native 7-zip library (not served; its JNI code cannot run
 * here). It really extracts a .7z archive, through commons-compress, and holds only the one method
 * the app calls (DownLoadCallback, full product package).
 */
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Un7Zip {

    /** Extracts every entry of the archive at filePath below outPath; false when that fails. */
    public static boolean extract7z(String filePath, String outPath) {
        try (SevenZFile archive = SevenZFile.builder().setFile(filePath).get()) {
            byte[] buf = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File out = new File(outPath, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    while ((len = archive.read(buf)) > 0) {
                        os.write(buf, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
