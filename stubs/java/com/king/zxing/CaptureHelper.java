/*
 * Stand-in for ZXingLite 1.x's CaptureHelper (com.king.zxing, not served at the 1.x API): the decoding
 * side of a CaptureActivity. It decodes frames with the served ZXing core (MultiFormatReader, limited
 * to decodeFormats), beeps and vibrates if asked, and passes the text to the activity.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class CaptureHelper {
    private final CaptureActivity mActivity;
    private Collection<BarcodeFormat> mDecodeFormats;
    private boolean mPlayBeep;
    private boolean mVibrate;
    private boolean mDone;

    public CaptureHelper(CaptureActivity activity) {
        mActivity = activity;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> formats) {
        mDecodeFormats = formats == null ? null : new ArrayList<>(formats);
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        mPlayBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        mVibrate = vibrate;
        return this;
    }

    /**
     * Decodes one camera preview frame (the luminance plane first, as in NV21: width x height bytes).
     * Returns the text, or null when no code is found.
     */
    public String onPreviewFrame(byte[] data, int width, int height) {
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /** Decodes a picture. Returns the text, or null when no code is found. */
    public String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(new RGBLuminanceSource(w, h, pixels));
    }

    private String decode(LuminanceSource source) {
        if (mDone) return null;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (mDecodeFormats != null && !mDecodeFormats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, mDecodeFormats);
        String text;
        try {
            MultiFormatReader reader = new MultiFormatReader();
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
        onResult(text);
        return text;
    }

    private void onResult(String text) {
        if (mPlayBeep) {
            try {
                new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
                // no audio: no beep
            }
        }
        if (mVibrate) {
            try {
                Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) vibrator.vibrate(200);
            } catch (RuntimeException ignored) {
                // no vibrator or no permission
            }
        }
        if (!mActivity.onResultCallback(text)) {
            mDone = true;
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_KEY, text));
            mActivity.finish();
        }
    }

    void onDestroy() {
        mDone = true;
    }
}
