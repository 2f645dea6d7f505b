/*
 * Shows one article in a WebView, with a progress hud until the page finishes loading. The URL is
 * built from the intent's id and status extras and the current user id. The page can call back
 * through a JavaScript bridge, which posts each call as a FoundMessage on EventBus so the list
 * screens can update.
 */
package com.telnolia.hihealthy.found.v;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityFoundDetailBinding;
import com.telnolia.hihealthy.message.FoundMessage;
import com.telnolia.hihealthy.tools.NetTool;

import org.greenrobot.eventbus.EventBus;

public class FoundDetailActivity extends BaseActivity {
    ActivityFoundDetailBinding mBinding;
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_found_detail);
        // Missing extras fall back to 1. For example, id 42, user id 7 and status 0 give
        // BASE_B_URL + "articlext/42/7/0". FoundFragment passes no status, so its launches use
        // status 1.
        mUrl = NetTool.BASE_B_URL + "articlext/" + getIntent().getIntExtra("id",1) + "/" + Config.userId + "/" + getIntent().getIntExtra("status",1);

        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //serch run loading hud
        final SVProgressHUD hud = new SVProgressHUD(mContext);
        hud.show();

        //load webview
        mBinding.webview.setWebViewClient(new WebViewClient());
        // This client replaces the one set just above, so its onPageFinished is what dismisses the
        // hud.
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hud.dismiss();
            }
        });
        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be enabled for the page to reach the androidObj bridge added below.
        webSettings.setJavaScriptEnabled(true);
        mBinding.webview.addJavascriptInterface(new CallByJS(), "androidObj");
        mBinding.webview.loadUrl(mUrl);
    }

    //js callback
    public class CallByJS {

        /**
         * Called on the WebView's background thread, not the UI thread; subscribers receive the
         * message with ThreadMode.MAIN. The article id comes from this activity's intent, and type
         * and status come from the page.
         */
        @JavascriptInterface
        public void callByJS(int type, int status){
            EventBus.getDefault().post(new FoundMessage(getIntent().getIntExtra("id",1),type,status));
        }
    }
}
