/*
 * Turns objects into encrypted bytes and back. serialize writes the object with Java
 * serialization, then encrypts the bytes with Triple DES in CBC mode with PKCS5 padding.
 * deserialize decrypts the bytes and reads the object back. The key, cipher and IV are static,
 * built once in the static initializer, and the single shared Cipher is re-initialised on each
 * call, so calls must not overlap across threads. Errors caught in a step go to ErrorReporter and
 * leave that step's result null.
 */
package com.example.admin.lovesearch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ObjectCipher {

    private static byte[] keyBytes;

    private static DESedeKeySpec keySpec;
    private static SecretKeyFactory keyFactory;
    private static SecretKey secretKey;
    private static Cipher cipher;
    private static IvParameterSpec ivSpec;
    static {
        // getBytes uses the platform default charset. DESedeKeySpec uses the first 24 bytes of the
        // array and throws InvalidKeyException if there are fewer; the catch below reports that.
        keyBytes = "DESEDE_KEY_PLACEHOLDER_24BYTES".getBytes();
        // DESede works on 8-byte blocks, so the CBC IV must be 8 bytes. The same IV is used in
        // both directions, which decrypt needs in order to reverse encrypt.
        ivSpec = new IvParameterSpec(new byte[] {99, 13, 56, 23, 90, 23, 64, 28});

        try {
            keySpec = new DESedeKeySpec(keyBytes);
            keyFactory = SecretKeyFactory.getInstance("DESede");
            secretKey = keyFactory.generateSecret(keySpec);

            // If any step in this block throws, the later fields stay null. encrypt and decrypt
            // then fail with NullPointerException, which their catch(Exception) reports before
            // returning null.
            cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        } catch (Exception e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }

    }

    static Object deserialize(byte[] barray) {

        Object object = null;
        try {
            // The ObjectInputStream constructor reads the stream header at once, so bad plaintext
            // fails here with an IOException, which is reported.
            ByteArrayInputStream bais = new ByteArrayInputStream(decrypt(barray));
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            ois.close();
            bais.close();
        }
        catch (ClassNotFoundException e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }
        catch (IOException e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }
        return object;
    }

    public static byte[] serialize (Object obj) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os;
        byte[] bytesObject = null;
        try {
            os = new ObjectOutputStream(out);
            os.writeObject(obj);
            bytesObject = encrypt(out.toByteArray());
            os.close();
            out.close();
        } catch (IOException e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }
        // Null when serialization or encryption failed.
        return bytesObject;
    }

    private static byte[] encrypt(byte[] plaintext) {

        byte[] enc = null;
        try {
            // Re-initialising before each call resets the CBC chain, so each call encrypts on its
            // own from the same IV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            enc = cipher.doFinal(plaintext);
        } catch (Exception e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }

        return enc;
    }

    private static byte[] decrypt(byte[] ciphertext) {
        byte[] dec = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            // doFinal throws on wrongly sized or badly padded input; the error is reported and
            // null is returned.
            dec = cipher.doFinal(ciphertext);
        } catch (Exception e) {
            ErrorReporter.report(e, AppSettings.getContext());
        }

        return dec;
    }
}
