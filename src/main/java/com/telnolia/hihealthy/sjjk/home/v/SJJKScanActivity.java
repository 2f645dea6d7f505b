/*
 * Returns a scanned code, or a Bluetooth device picked in another screen, to the activity that
 * started this one. With camera permission, a back-camera preview feeds frames to ML Kit, and the
 * first non-empty raw barcode value is returned as SCAN_RESULT. A gallery image is scaled down,
 * turned upright from EXIF, and decoded as a QR code by ZXing, which gives the same extra. The
 * Bluetooth list's "check" and "ble" extras are passed back unchanged. If permission is denied,
 * the screen closes, and onDestroy unbinds the camera and closes the scanner.
 */
package com.telnolia.hihealthy.sjjk.home.v;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.clj.fastble.data.BleDevice;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.sjjk.home.m.DeviceCheckModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SJJKScanActivity extends BaseActivity {
    private PreviewView previewView;
    private Button btnConnect, btnLocal;
    private ImageButton btnBack;
    private TextView tvTitle, tvScanBox;
    /**
     * Request code matched in onRequestPermissionsResult to find the camera permission answer.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    private ProcessCameraProvider cameraProvider;
    private CameraControl cameraControl;
    private Camera camera;

    private ActivityResultLauncher<Intent> bleLauncher, imageLauncher;
    private ImageAnalysis imageAnalysis;
    private BarcodeScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjjkscan);

        initViews();
        setupClickListeners();

        checkCameraPermission();
    }

    private void initViews() {
        previewView = findViewById(R.id.previewView);
        btnConnect = findViewById(R.id.btn_connect);
        btnLocal = findViewById(R.id.btn_local);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.text_title);
        tvScanBox = findViewById(R.id.text_scan_box);

        // The isMine extra hides the scan-box hint and the manual Bluetooth button and relabels
        // the image button; without it, the sensor-connection texts are used.
        if (getIntent() != null && getIntent().getBooleanExtra("isMine", false)) {
            tvTitle.setText(getString(R.string.scan));
            tvScanBox.setVisibility(View.GONE);
            btnConnect.setVisibility(View.GONE);
            btnLocal.setText(getString(R.string.image_scanning));
        } else {
            tvScanBox.setText(getString(R.string.scan_box_qr_code));
            btnConnect.setText(getString(R.string.manual_bluetooth_connect));
            tvTitle.setText(getString(R.string.connect_sensor));
            tvScanBox.setVisibility(View.VISIBLE);
            btnConnect.setVisibility(View.VISIBLE);
            btnLocal.setText(getString(R.string.local_image_upload));
        }
    }

    private void setupClickListeners() {
        btnBack.setOnClickListener(v -> finish());

        // Both launchers are registered during onCreate, as the activity result API needs
        // registration before the activity is started.
        bleLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleBleResult);

        imageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleImageResult);

        btnConnect.setOnClickListener(v -> {
            // The Bluetooth list's result comes back through handleBleResult.
            Intent check = new Intent(this, SJJKBleListActivity.class);
            bleLauncher.launch(check);
        });

        btnLocal.setOnClickListener(v -> {
            // Picks an image from shared media storage; the chosen URI is handled in
            // handleImageResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            imageLauncher.launch(intent);
        });
    }

    private void checkCameraPermission() {
        // Starts the camera at once if permission is already granted; otherwise the camera start
        // waits for the permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty results array, as when the request is cancelled, counts as a denial, so the
            // toast shows and the screen closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "需要相机权限才能使用扫描功能", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // Runs on the main thread once the provider is ready. The analyzer must exist before
        // binding, since imageAnalysis is passed as a use case. The zoom call needs the camera
        // control that binding returns, so it comes last.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();

                // 1. 创建预览用例
                Preview preview = new Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        .build();

                // 2. 设置摄像头选择器（后置摄像头）
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();

                // 3. 设置图像分析用例用于条码识别
                setupBarcodeAnalyzer();

                // 4. 绑定所有用例（包括预览和分析）并获取相机控制对象
                cameraControl = cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis
                ).getCameraControl();

                // 5. 连接预览到PreviewView
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                // 6. 设置相机缩放（默认1.0模式）
                setupCameraZoom();

            } catch (Exception e) {
                Log.e("CameraX", "启动失败", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Returns the value as SCAN_RESULT with RESULT_OK and closes the screen.
     */
    private void handleScanResult(String result) {
        Log.d("QRCode", "扫描结果: " + result);

        // 返回扫描结果
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SCAN_RESULT", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void setupBarcodeAnalyzer() {
        // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so
        // scanning never builds a queue.
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new android.util.Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        scanner = BarcodeScanning.getClient();

        // Each frame must be closed before the next is delivered. It is closed when the ML Kit
        // task completes, or at once when it holds no media image.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), image -> {
            @SuppressLint("UnsafeOptInUsageError") Image mediaImage = image.getImage();
            if (mediaImage != null) {
                InputImage inputImage = InputImage.fromMediaImage(mediaImage,
                        image.getImageInfo().getRotationDegrees());

                scanner.process(inputImage)
                        .addOnSuccessListener(barcodes -> {
                            // Only the first barcode with a non-empty raw value is used. Clearing
                            // the analyzer first stops later frames from returning a second result
                            // while the screen closes.
                            for (Barcode barcode : barcodes) {
                                String value = barcode.getRawValue();
                                if (value != null && !value.isEmpty()) {
                                    // 清除分析器避免重复处理
                                    imageAnalysis.clearAnalyzer();
                                    handleScanResult(value);
                                    break;
                                }
                            }
                        })
                        .addOnFailureListener(e -> Log.e("Barcode", "识别失败", e))
                        .addOnCompleteListener(task -> image.close());
            } else {
                image.close();
            }
        });
    }

    /**
     * Does nothing if binding failed and no control was stored.
     */
    private void setupCameraZoom() {
        if (cameraControl == null) return;

        // 设置默认缩放为1.0 (无缩放)
        cameraControl.setZoomRatio(1.0f);

        Log.d("CameraZoom", "缩放设置为1.0x");
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source and binarizes it. Decoding is
     * limited to QR codes, with TRY_HARDER enabled. Any exception, including no code found,
     * returns null, which the caller reports as unrecognized.
     */
    private String decodeQRCode(Bitmap bitmap) {
        try {
            int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));

            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            return reader.decodeWithState(binaryBitmap).getText();
        } catch (Exception e) {
            return null; // 返回null表示未识别到二维码
        }
    }

    /**
     * Any result other than OK with data is ignored and the screen stays open. A missing "check"
     * model shows an error dialog. The device extra is passed on even if it is null.
     */
    private void handleBleResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            DeviceCheckModel checkResult = data.getParcelableExtra("check");
            BleDevice bleDevice = data.getParcelableExtra("ble");
            if (checkResult == null) {
                TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.data_transfer_exception), WaitDialog.TYPE.ERROR);
                return;
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("check", checkResult);
            resultIntent.putExtra("ble", bleDevice);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Opens the URI three times because each decode or EXIF read consumes the stream. The first
     * pass reads only bounds, and the sample size keeps the longer side near 1024. For example,
     * 4000 x 3000 gives max(3, 2) = 3, and an image under 1024 on both sides gives 0, which is
     * raised to 1. BitmapFactory rounds a non-power-of-two sample size down to a power of two.
     */
    private Bitmap getCorrectBitmap(Uri imageUri) throws IOException {
        // 1. 第一次解码获取图片尺寸
        InputStream is = getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        is.close();

        // 2. 计算采样率
        int sampleSize = Math.max(
                options.outWidth / 1024,
                options.outHeight / 1024
        );
        sampleSize = sampleSize >= 1 ? sampleSize : 1;

        // 3. 第二次解码获取实际图片
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        is = getContentResolver().openInputStream(imageUri);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();

        // 4. 获取EXIF方向信息
        is = getContentResolver().openInputStream(imageUri);
        ExifInterface exif = new ExifInterface(is);
        is.close();

        // 5. 根据EXIF方向旋转图片
        int rotation = exif.getRotationDegrees();
        // Rotates by the EXIF angle so a photo taken sideways is decoded upright.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }

        return bitmap;
    }

    private void handleImageResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri imageUri = result.getData().getData();
            if (imageUri != null) {
                try {
                    Bitmap correctBitmap = getCorrectBitmap(imageUri);

                    String text = decodeQRCode(correctBitmap);
                    if (text == null || text.isEmpty()) {
                        // The warning dialog is posted to the main looper, so it appears after
                        // this result callback returns.
                        new Handler().post(() -> {
                            TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.qr_code_not_recognized), WaitDialog.TYPE.WARNING);
                        });
                        return;
                    }

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("SCAN_RESULT", text);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.image_read_failed), WaitDialog.TYPE.ERROR);
                }
            }
        }
    }

    /**
     * Unbinds the preview and analysis use cases and releases the ML Kit scanner. Either may be
     * null if the camera never started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑所有用例
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (scanner != null) {
            scanner.close();
        }
    }
}
