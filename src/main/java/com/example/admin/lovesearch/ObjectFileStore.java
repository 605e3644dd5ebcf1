/*
 * Stores one object per file, converting it to and from bytes through ObjectCipher.
 */
package com.example.admin.lovesearch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ObjectFileStore {

    /**
     * Creates the file if it is missing and returns null when the file is empty or was just
     * created. Otherwise it reads every byte and deserializes them. FileNotFoundException gives
     * null, and any other error is logged and also gives null.
     */
    public static Object readObject(String filePath) {
        Object result = null;
        try {

            File f = new File(filePath);

            if (!f.exists())
                f.createNewFile();

            if (f.length() == 0) return null;

            FileInputStream is = new FileInputStream(filePath);
            byte[] buf = new byte[(int)f.length()];
            is.read(buf);
            is.close();

            result = ObjectCipher.deserialize(buf);

        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }

        return result;
    }

    public static void writeObject(Object obj, String filePath) {
        try {

            // Opened with append false, so each write replaces the whole file; failures are only
            // logged, never thrown.
            FileOutputStream fos = new FileOutputStream(filePath, false);
            fos.write(ObjectCipher.serialize(obj));

            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            ErrorReporter.report(e, AppSettings.getContext());
        } catch (Exception e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }
    }
}
