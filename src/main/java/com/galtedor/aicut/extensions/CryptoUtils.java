/*
 * Reads a whole stream into memory and decrypts AES-CBC data whose first block is the IV, using a
 * Base64-encoded key. The data array is handed to Cr.instance.x before the cipher is set up.
 */
package com.galtedor.aicut.extensions;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * Util class which executes decryption and file read.
 *
 */
public final class CryptoUtils {

    /**
     * Reads in 8192-byte chunks until end of stream and leaves the stream open, so closing it
     * stays with the caller; an empty stream gives an empty array.
     */
    public static final byte[] readAllBytes(InputStream input) throws IOException {
        byte[] tempBuffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        while (true) {
            int readAmount = input.read(tempBuffer);
            if (readAmount == -1) {
                byte[] result = output.toByteArray();
                return result;
            }

            output.write(tempBuffer, 0, readAmount);
        }
    }

    public static final byte[] decryptAes(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int ivSize = 16;
        Cr.instance.x(data);

        Cipher iv_cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // The key arrives as Base64 text; after decoding it must be 16, 24 or 32 bytes, or init
        // throws InvalidKeyException.
        byte[] key_bytes_array = Base64.decode(key, Base64.DEFAULT);
        SecretKeySpec key_spec = new SecretKeySpec(key_bytes_array, "AES");

        // The first 16 bytes of the data are the IV.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(data, 0, ivSize);
        // Data shorter than 16 bytes already makes the IV spec above throw
        // IllegalArgumentException.
        iv_cipher.init(Cipher.DECRYPT_MODE, (Key) key_spec, (AlgorithmParameterSpec)ivParameterSpec);

        // Only the bytes after the IV are decrypted; a wrong key or damaged data usually surfaces
        // here as BadPaddingException, and a body that is not a multiple of 16 bytes as
        // IllegalBlockSizeException.
        byte[] decryptedText = iv_cipher.doFinal(data, ivSize, data.length - ivSize);

        return decryptedText;
    }
}
