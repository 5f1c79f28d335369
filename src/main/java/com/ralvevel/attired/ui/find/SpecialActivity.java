package com.ralvevel.attired.ui.find;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.Locale;

/**  
 * @Description: 专题界面
 * @category 专题界面
 */
public class SpecialActivity extends BaseActivity {
	
	private WebView webView;
	private Dialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special);
		initTitleBar();
		// The dialog is created before initWebView because the client's onPageStarted shows it.
		loadingDialog = DialogUtils.createLoadingDialog(mContext);
		initWebView();
	}
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
		String url = getIntent().getStringExtra("url");
		String lowerUrl = url.toLowerCase(Locale.US);
		if(!(lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://"))){
			url = "http://"+url;
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false); // 不允许访问本地文件数据
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setBuiltInZoomControls(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new SpecialWebViewClient());
	}
	
	/**  
	 * @Description: 初始化TitleBar
	 * @return void 返回类型  
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("专题");
		titleBarView.setOnTitleBarClickListener(new SpecialTitleBarListener(this));
	}
	
	private class SpecialWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the url here and returning true keeps every clicked link inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);//load the url
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			loadingDialog.dismiss();
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			loadingDialog.show();
		}
	}
}
