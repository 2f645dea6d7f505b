/*
 * Tries to resolve a Uri to a readable path, then falls back to copying its bytes. A file Uri
 * returns its path at once, with no readability check. A documents Uri is resolved by its provider
 * authority, and any other content Uri is queried for its data column. A resolved path is kept
 * only if the file can be read. Otherwise, or when resolving throws, copyToCache writes the
 * content into a new cache file. The result is null for a null Uri or a failed copy.
 */
package com.telnolia.hihealthy.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri (file, MediaStore, documents provider) into a file path. When the
 * provider exposes no path, the content is copied into the cache directory and that copy's path
 * is returned, so callers can always open the result as a File.
 */
public class GetPathFromUri4kitkat {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // A doc id such as "primary:Pictures/a.jpg" splits into the volume and the
                    // relative path, giving the external storage root plus "/Pictures/a.jpg";
                    // other volumes leave path null and go to the copy.
                    String[] split = docId.split(":");
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // Only numeric ids are looked up; the regex also keeps parseLong from failing
                    // on text, and an id too long for a long throws and is caught below.
                    if (docId.matches("\\d+")) {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = getDataColumn(context, contentUri, null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    String[] split = docId.split(":");
                    Uri contentUri = null;
                    // The prefix picks the MediaStore table, e.g. "image:42" queries the images
                    // table with _id = 42; an unknown prefix leaves contentUri null.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (contentUri != null && split.length > 1) {
                        path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = getDataColumn(context, uri, null, null);
            }
        } catch (RuntimeException e) {
            path = null;
        }
        // The data column can name a file this app cannot open, so the path is checked before it
        // is returned.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider has no data column, which is treated
                // as no path.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each call writes a new file named from the current milliseconds, always with a .jpg
        // extension whatever the content is.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
