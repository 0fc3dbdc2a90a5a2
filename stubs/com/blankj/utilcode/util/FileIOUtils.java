// Stand-in for com.blankj.utilcode.util.FileIOUtils (blankj utilcode; the served 1.30.7 needs
// androidx): a whole file as UTF-8 text.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileIOUtils {
    private FileIOUtils() {
    }

    /** The file's text, or null when it cannot be read. */
    public static String readFile2String(String filePath) {
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the file's content with content; false when it cannot be written. */
    public static boolean writeFileFromString(String filePath, String content) {
        if (!FileUtils.createOrExistsFile(filePath)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            // A null content throws NullPointerException here, unlike utilcode, which returns
            // false.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
