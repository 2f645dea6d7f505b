package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkcustomerserviceBinding;

/**
 * Customer service in a WebView. No customer service address is known, so the page is a plain
 * local one saying that the service is not connected yet; links in it stay inside the WebView.
 */
public class SJJKCustomerServiceActivity extends BaseActivity {

    ActivitySjjkcustomerserviceBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkcustomerservice);
        _binding.btnBack.setOnClickListener(v -> finish());
        init();
    }

    @Override
    public void init() {
        super.init();
        WebSettings webSettings = _binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        _binding.webview.setWebViewClient(new WebViewClient());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>"
                + TextUtils.htmlEncode(getString(R.string.transfer_to_customer_service)) + "</h3><p>"
                + TextUtils.htmlEncode(getString(R.string.not_connect_backend)) + "</p></body></html>";
        _binding.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its container before it is destroyed, so it cannot leak
        // this activity.
        _binding.webviewContainer.removeView(_binding.webview);
        _binding.webview.destroy();
        super.onDestroy();
    }
}
