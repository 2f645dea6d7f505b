/*
 * Reads an asset file by name and returns its whole text as one string.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader and the asset stream even when a read fails;
            // the reader decodes with the platform default charset.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Line breaks are dropped rather than kept, so lines "a" and "b" come back as
                    // "ab".
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the text read so far is returned,
            // which is empty if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
