/*
 * Shows an agreement or policy web page chosen by the "type" intent extra. init picks the title
 * from the type and appends the type to the base address, using "8" instead of "1" in English. A
 * progress HUD shows until the page finishes. Main-frame load or HTTP errors swap the page for
 * about:blank and show a network error tip. The page can call back through the "androidObj"
 * JavaScript bridge, which posts a FoundMessage on EventBus.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkagreementBinding;
import com.telnolia.hihealthy.message.FoundMessage;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public class SJJKAgreementActivity extends BaseActivity {

    ActivitySjjkagreementBinding mBinding;
    /**
     * init appends the type value here as the query value; for example, type "2" gives this base
     * followed by "2".
     */
    String mUrl = "https://policy.vendor.example/?type=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkagreement);
        String type = getIntent().getStringExtra("type");
        // Type "1" is the user agreement. In English only the URL switches to "8"; the title stays
        // the user agreement.
        if ("1".equals(type)){
            mBinding.textTitle.setText(mContext.getString(R.string.user_agreement));
            if(Tools.isEn()){
                type="8";
            }
        }
        else if ("5".equals(type)){
            mBinding.textTitle.setText(mContext.getString(R.string.digital_agreement1));
        }
        else {
            // Any other value, "2" included, gets the policy title and keeps its own value in the
            // URL.
            mBinding.textTitle.setText(mContext.getString(R.string.policy_text));
        }
        mUrl = mUrl + type;

        mBinding.btnBack.setOnClickListener(view -> {
            finish();
        });

        // Only onPageFinished dismisses the HUD. The error handlers load about:blank, whose finish
        // also reaches onPageFinished and closes it.
        SVProgressHUD hud = new SVProgressHUD(mContext);
        hud.show();

        mBinding.webview.setWebViewClient(new WebViewClient());

        // The client set here replaces any earlier one; it closes the HUD and handles load errors.
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成
                hud.dismiss();
            }

            // The older callback, which has no frame information, so any error it reports blanks
            // the page.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 处理旧版本的错误
                view.loadUrl("about:blank");
                TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 仅处理主页面加载失败
                if (request.isForMainFrame()) {
                    // Failed subresources such as images or scripts are ignored, so one broken
                    // asset does not replace the whole page.
                    view.loadUrl("about:blank");
                    TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // 处理 HTTP 层面的错误（如 404）
                if (request.isForMainFrame()) {
                    // Applies the same main-frame rule to HTTP status errors such as 404.
                    view.loadUrl("about:blank");
                    TipDialogManager.getInstance().showAutoDismissDialog(getString(R.string.network_error), WaitDialog.TYPE.ERROR);
                }
            }
        });

        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the page to reach androidObj.callByJS. The bridge is added
        // before loadUrl, so it already exists when the page's scripts run.
        webSettings.setJavaScriptEnabled(true);//允许使用js
        // 在js中调用本地java方法
        mBinding.webview.addJavascriptInterface(new CallByJS(), "androidObj");
        mBinding.webview.loadUrl(mUrl);
    }

    public class CallByJS{
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void callByJS(int id,int success){

            // Runs on a WebView background thread. The message carries this activity's "id" extra
            // (1 when absent) plus the id and success values from the page, for EventBus
            // subscribers to handle.
            EventBus.getDefault().post(new FoundMessage(getIntent().getIntExtra("id",1),id,success));
        }
    }

}
