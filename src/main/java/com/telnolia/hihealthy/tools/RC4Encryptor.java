/*
 * Applies the RC4 stream cipher with the key given at construction. encrypt turns UTF-8 text into
 * Base64 without line breaks, and decrypt reverses this. The same keystream XOR serves both
 * directions, so decrypt(encrypt(s)) returns s.
 */
package com.telnolia.hihealthy.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class RC4Encryptor {
    private final String key;

    public RC4Encryptor(String key) {
        this.key = key;
    }

    /**
     * 对字符串进行 RC4 加密
     */
    public String encrypt(String input) {
        byte[] encrypted = rc4Encrypt(input.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 对字符串进行 RC4 解密
     */
    public String decrypt(String input) {
        byte[] decrypted = rc4Encrypt(Base64.decode(input, Base64.NO_WRAP), key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Builds a fresh S-box from the key on every call, so each message starts the keystream from
     * the beginning and calls share no state.
     */
    private byte[] rc4Encrypt(byte[] data, String key) {
        int[] S = initializeSBox(key);
        byte[] result = new byte[data.length];

        int i = 0, j = 0;
        for (int k = 0; k < data.length; k++) {
            i = (i + 1) % 256;
            j = (j + S[i]) % 256;
            // 交换 S[i] 和 S[j]
            int temp = S[i];
            S[i] = S[j];
            S[j] = temp;

            int rand = S[(S[i] + S[j]) % 256];
            result[k] = (byte) (data[k] ^ (byte) rand);
        }

        return result;
    }

    /**
     * Each char of key is used as an int and repeats cyclically across the 256 slots; an empty key
     * throws ArithmeticException from the modulo.
     */
    private int[] initializeSBox(String key) {
        int[] S = new int[256];
        int[] T = new int[256];

        // 初始化
        for (int i = 0; i < 256; i++) {
            S[i] = i;
            T[i] = key.charAt(i % key.length());
        }

        // 密钥调度算法
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + S[i] + T[i]) % 256;
            // 交换 S[i] 和 S[j]
            int temp = S[i];
            S[i] = S[j];
            S[j] = temp;
        }

        return S;
    }

}
