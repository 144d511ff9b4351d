/*
 * Hosts a shop website in a WebView inside a single activity, with a progress dialog covering page
 * loads. Setup enables JavaScript, loads the main URL resource and shows the dialog, and the
 * nested client hides it whenever a page finishes. The nested client keeps http and https links
 * inside the WebView and sends other link schemes to other apps. Buttons handled by onclick show
 * the dialog again and load other URL resources.
 */
package com.solretec.superfresh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// suppresses the lint warning about enabling JavaScript in the WebView.
@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends Activity  {
    WebView mView;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        mView = findViewById(R.id.webView1);
        mView.getSettings().setJavaScriptEnabled(true);
        mView.loadUrl(getResources().getString(R.string.mainUrl));
        mView.setWebViewClient(new ShopWebViewClient());
        // The dialog is shown before the first page has loaded, and onPageFinished is what
        // dismisses it.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait.");
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        mDialog.dismiss();
        super.onDestroy();
    }

    private class ShopWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {           
            // The prefix test matches both http and https, so only other schemes are sent to
            // another app through ACTION_VIEW.
            if (!url.startsWith("http")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (RuntimeException e) {
                }
                // Returning true consumes the link even if no app could open it, so the WebView
                // never tries to load that scheme.
                return true;
            }
            // Loading here keeps web links in this WebView rather than opening a browser.
            view.loadUrl(url);          
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mDialog.dismiss();
        }
    }
    
    /**
     * Each known view id reshows the dialog before loading its URL resource, and unknown ids do
     * nothing.
     */
    public void onclick(View v) {
        switch (v.getId()) {
        case R.id.home:
            mDialog.show();
            mView.loadUrl(getResources().getString(R.string.indexUrl));
            break;
        case R.id.text_list:
            mDialog.show();
            mView.loadUrl(getResources().getString(R.string.contactUrl));
            break;
        case R.id.login:
            mDialog.show();
            mView.loadUrl(getResources().getString(R.string.loginUrl));
            break;
        case R.id.cart:
            mDialog.show();
            mView.loadUrl(getResources().getString(R.string.cartUrl));
            break;
        }
    }
}
