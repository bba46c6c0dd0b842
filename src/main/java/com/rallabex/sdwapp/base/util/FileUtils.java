/*
 * Prepares export directories and files and appends text lines to them. GetDir and GetFile produce
 * a directory and a fresh empty file; each Write method then opens the file in append mode and
 * writes one CRLF-terminated line per kept item through a BufferedWriter. The Write methods return
 * false on an IOException and print it rather than throwing. The Write4 methods fix the line
 * format for one item type and skip items with quantity 0, while Write takes the format from a
 * LineListener.
 */
package com.rallabex.sdwapp.base.util;

import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.PanDianItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileUtils {
    /**
     * mkdirs also creates missing parents. If a regular file already has this name, isDirectory is
     * false and mkdirs cannot replace it. The File is returned whether or not creation succeeded.
     */
    public static File GetDir(String dirname) {
        File file = new File(dirname);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * An existing file of that name is deleted and recreated empty, so later appends start clean.
     * An IOException is only printed, and the File is still returned.
     */
    public static File GetFile(File file, String filename) {
        File ret = new File(file, filename);
        try {
            if (ret.exists()) {
                ret.delete();
            }
            ret.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean Write4Pandian(File file, List<PanDianItem> items) {
        boolean brtn = true;
        FileWriter fileout = null;
        BufferedWriter bufferedWriter = null;
        try {
            // Append mode keeps existing content, so two calls on the same file add lines rather
            // than replace them; only GetFile clears the file.
            fileout = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileout);
            for (int i = 0; i < items.size(); i++) {

                PanDianItem item = items.get(i);
                // Items with quantity 0 produce no line.
                if (0 == item.getQty())
                    continue;

                // Format is shelf number, alias number and quantity joined by spaces, with a
                // trailing space before CRLF; shelf A1, alias 100 and qty 3 give "A1 100 3 \r\n".
                String content = item.getSHELFNO() + " " + item.getAliasno() + " " + item.getQty() + " " + "\r\n";;
                bufferedWriter.write(content);
            }
            bufferedWriter.flush();
        } catch (IOException e) {
            // false means an IOException occurred. An empty list still returns true after creating
            // the file if it was absent, with nothing written.
            brtn = false;
            e.printStackTrace();
        } finally {
            // Closing bufferedWriter also closes fileout beneath it. fileout is closed on its own
            // to cover a failure before the BufferedWriter was created.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileout != null) {
                try {
                    fileout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return brtn;
    }

    /**
     * Writes each item's line from listener.getLine, skipping items for which it returns null, and
     * adds CRLF with no trailing space; a returned "X 2" becomes "X 2\r\n".
     */
    public static <T> boolean Write(File file, List<T> items, LineListener<T> listener) {
        boolean brtn = true;
        FileWriter fileout = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileout = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileout);
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                String content = listener.getLine(item);
                if (null == content)
                    continue;
                content += "\r\n";
                bufferedWriter.write(content);
            }
            bufferedWriter.flush();
        } catch (IOException e) {
            brtn = false;
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileout != null) {
                try {
                    fileout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return brtn;
    }

    public static boolean Write4Min(File file, List<MInItem> items) {
        boolean brtn = true;
        FileWriter fileout = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileout = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileout);
            for (int i = 0; i < items.size(); i++) {
                MInItem item = items.get(i);
                // Whether a line is written depends on getQty; the number written is getQtyin.
                if (0 == item.getQty())
                    continue;
                // Format is alias, then qtyin, then a trailing space and CRLF; alias 100 with
                // qtyin 5 gives "100 5 \r\n".
                String content = item.getAliasno() + " " + item.getQtyin() + " " + "\r\n";;
                bufferedWriter.write(content);
            }
            bufferedWriter.flush();
        } catch (IOException e) {
            brtn = false;
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileout != null) {
                try {
                    fileout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return brtn;
    }

    public static boolean Write4Mout(File file, List<MOutItem> items) {
        boolean brtn = true;
        FileWriter fileout = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileout = new FileWriter(file, true);
            bufferedWriter = new BufferedWriter(fileout);
            for (int i = 0; i < items.size(); i++) {
                MOutItem item = items.get(i);
                // Whether a line is written depends on getQty; the number written on the next line
                // is getQtyout.
                if (0 == item.getQty())
                    continue;
                String content = item.getAliasno() + " " + item.getQtyout() + " " + "\r\n";;
                bufferedWriter.write(content);
            }
            bufferedWriter.flush();
        } catch (IOException e) {
            brtn = false;
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileout != null) {
                try {
                    fileout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return brtn;
    }




    /**
     * Turns one item into one line without its terminator; returning null skips that item.
     */
    public interface LineListener<T> {
        String getLine(T item);
    }
}
