/*
 * Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning; the served ML Kit needs
 * Android-only native code): decodes the image it is given with the served ZXing core - the Y plane of
 * a camera frame or the pixels of a Bitmap become a luminance source, read for every code in it.
 * No code found is a success with an empty list, as with ML Kit. The result comes as the served
 * Task of play-services-tasks, already complete; its listeners run on the main thread.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        try {
            LuminanceSource source = luminance(image);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            List<Barcode> barcodes = new ArrayList<>();
            try {
                Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                        .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
                for (Result r : results) barcodes.add(new Barcode(r.getText()));
            } catch (NotFoundException e) {
                // no code in the image
            }
            return Tasks.forResult(barcodes);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void close() {
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        Image media = image.getMediaImage();
        if (media == null) throw new IllegalArgumentException("InputImage holds no image");
        // The first plane of a YUV_420_888 frame is the luminance (Y), row by row.
        Image.Plane plane = media.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int w = image.getWidth();
        int h = image.getHeight();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                y[row * w + col] = buffer.get(buffer.position() + row * rowStride + col * pixelStride);
            }
        }
        return new PlanarYUVLuminanceSource(y, w, h, 0, 0, w, h, false);
    }
}
