/*
 * Loads a user's sensor report page in a `WebView` and lets the page save a PDF of it. `init`
 * builds the URL from the config base, the intent's `userId` and `sensorNum`, and stored
 * credentials, and shows a spinner until the page finishes. A main-frame error blanks the page and
 * shows a network tip. The page calls `WebAppInterface.blobDataHandler` with base64 PDF data. The
 * data is decoded, written to Downloads through `MediaStore`, then handed to `openPdfFile` one
 * second later to open in a PDF viewer.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkagreementBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.IOException;
import java.io.OutputStream;

public class SJJKMyReportActivity extends BaseActivity {
    ActivitySjjkagreementBinding mBinding;
    /**
     * Starts as the config base, and `init` appends the path and query to it once per instance.
     */
    String mUrl = SJJKConfig.reportUri;
    String sensorNum;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkagreement);
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        String passUserId = getIntent().getStringExtra("userId");
        // The title depends on whether the passed user id equals the stored one. A missing extra
        // is null, which never equals, so it gets the historical-reports title.
        if (sharedPreferences.getString("userId", "").equals(passUserId)) {
            mBinding.textTitle.setText(mContext.getString(R.string.view_report));
        } else {
            mBinding.textTitle.setText(mContext.getString(R.string.historical_reports));
        }
        sensorNum = getIntent().getStringExtra("sensorNum");
        // In English "en/" is added before the query unless `serverType` is 4, giving base +
        // "en/?userId=...&sensorNum=...".
        if (Tools.isEn() && SJJKConfig.serverType != 4) {
            mUrl += "en/?userId=" + passUserId + "&sensorNum=" + sensorNum;
        } else {
            mUrl += "?userId=" + passUserId + "&sensorNum=" + sensorNum;
        }
        // `clientId` and `token` go through `Uri.Builder`, which encodes them, while `userId` and
        // `sensorNum` above are joined in as plain text.
        Uri uri = Uri.parse(mUrl).buildUpon()
                .appendQueryParameter("clientId", SJJKConfig.clientId)
                .appendQueryParameter("token", sharedPreferences.getString("token", "")).build();
        mBinding.btnBack.setOnClickListener(view -> finish());
        // The spinner is only dismissed in `onPageFinished`.
        SVProgressHUD loading = new SVProgressHUD(mContext);
        loading.show();
        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true); // 允许通过 file URL 加载的 JavaScript 读取其他的本地文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes `WebAppInterface` to page scripts under the name "AndroidInterface". This is how
        // the page reaches `blobDataHandler`.
        mBinding.webview.addJavascriptInterface(new WebAppInterface(this), "AndroidInterface");
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback is the one used before API 23. Both error paths blank the
                // page and show the same tip.
                view.loadUrl("about:blank"); // 清空错误内容
                TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources are ignored, so one broken asset does not blank the
                // whole report.
                if (request.isForMainFrame()) { // 判断是否是主页面请求失败
                    view.loadUrl("about:blank"); // 清空错误内容
                    TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) { // 判断是否是主页面请求失败
                    view.loadUrl("about:blank"); // 清空错误内容
                    TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);
                }
            }
        });
        mBinding.webview.loadUrl(uri.toString());
    }

    private void openPdfFile(Uri pdfUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the viewer app open the `MediaStore` URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予读取权限

            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, mContext.getString(R.string.no_pdf_app_found), Toast.LENGTH_SHORT).show();
        }
    }

    public class WebAppInterface {
        Context context;

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void blobDataHandler(String blobData) {
            saveBase64ToPdf(blobData);
        }

        private void saveBase64ToPdf(String base64Data) {
            try {
                // Strips a data-URL header: "data:application/pdf;base64,AAAA" becomes "AAAA".
                // Plain base64 passes through unchanged.
                String base64 = base64Data.startsWith("data:")
                        ? base64Data.substring(base64Data.indexOf(',') + 1)
                        : base64Data;

                // `Base64.decode` throws `IllegalArgumentException` on bad input, and the catch
                // below turns that into the failure tip.
                byte[] decoded = Base64.decode(base64, Base64.DEFAULT);

                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, sensorNum + ".pdf");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                // `RELATIVE_PATH` (API 29 and later) puts the file under Downloads, named from
                // `sensorNum`.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                ContentResolver resolver = context.getContentResolver();
                // `insert` returns null when no entry can be made. Throwing here sends that case
                // to the same failure tip.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore entry.");
                }

                // Try-with-resources closes the stream before the delayed open runs.
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out != null) {
                        out.write(decoded);
                        out.flush();
                    }
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.report_save_success), WaitDialog.TYPE.SUCCESS);

                    // Posted to the main looper because `openPdfFile` starts an activity. The 1000
                    // ms delay lets the success tip appear first.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At this point, uri is guaranteed to be not null.
                            openPdfFile(uri);
                        }
                    }, 1000); // Opens the file 1000ms later
                }
            } catch (Exception e) {
                e.printStackTrace();
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.report_save_failed), WaitDialog.TYPE.ERROR);
            }
        }
    }


}
