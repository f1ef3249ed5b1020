package com.kw.music.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class MD5Util {

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String encrypt(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Masking maps each byte to 0..255, so every byte gives exactly two hex digits (-1
                // gives "ff"). The result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** The folder name under the app's cache dir, created if missing. */
    public static File getAppCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Keeps the list in the app's files dir under key. */
    public static void saveDataOfFile(Context context, String key, List<String> list) {
        // Replaces any list saved earlier under the same key. Write failures are only printed; the
        // caller is not told.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            // The list is copied into an ArrayList, so the written object is serializable whatever
            // list type the caller passes.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object saved under key, or null if nothing was saved. */
    public static Object readDataOfFile(Context context, String key) throws Exception {
        File f = new File(context.getFilesDir(), key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Unlike saving, read and deserialization errors go to the caller, who must also cast
            // the result.
            return in.readObject();
        }
    }
}
