/*
 * Shows one section of a bundled HTML index page in a WebView, picked by the "isitombol" string
 * extra, with a banner ad and a close button. onCreate sets up JavaScript and file-URL access and
 * shows load errors as toasts. It then either loads the page anchor for the extra or restores a
 * WebView state held in the enum singleton. The back key walks the WebView history first and
 * closes the screen only when no history is left.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LihatWebActivity extends Activity {
	
	Button tomTutup;
	private WebView mWebView;
	
	/**
	 * Enum singleton holding one Bundle for the life of the process, so a saved state outlives
	 * this activity and is seen by the next instance; getBundle returns null until
	 * saveWebViewState has run once.
	 */
	private enum WebViewStateHolder {
	    INSTANCE; 

	    private Bundle bundle;
	    /**
	     * Each call replaces the earlier bundle with a new one, so only the most recent WebView
	     * state is kept.
	     */
	    public void saveWebViewState(WebView webView){
	        bundle = new Bundle();
	        webView.saveState(bundle);
	    }
	    public Bundle getBundle(){
	        return bundle;
	    }       
	}
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lihat_web);
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Captured in a final local so the anonymous WebViewClient below can use it as the Toast
	    // context.
	    final Activity activity = this;
	    
	    Intent ourIntent = getIntent();
	    // Key of the form "abjad_x", set by MainActivity.onListItemClick; the chain below maps it
	    // to a page anchor.
	    String webstr = ourIntent.getStringExtra("isitombol");
				
		mWebView = findViewById(R.id.webView1);
		WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The two file-URL access setters exist only from API 16 (Jelly Bean), so the version
        // check keeps older devices from calling them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        	webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
        	   @Override
        	   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                  Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
               }
        	});
        // A held bundle wins over the intent: when one exists the "isitombol" key is not looked
        // at.
        if ( WebViewStateHolder.INSTANCE.getBundle() == null ){
       	 String alamate = "file:///android_asset/";
       	 // Anchors follow the key's place in the list, not the letter, because some letters have
       	 // no key; e.g. "abjad_g" is the sixth key, so it loads indeks.html#page6. Matching
       	 // ignores case, and a key that matches no branch loads nothing.
       	 if(webstr.equalsIgnoreCase("abjad_a")){
        		mWebView.loadUrl(alamate+"indeks.html#page1");
        	}else if(webstr.equalsIgnoreCase("abjad_b")){
        		mWebView.loadUrl(alamate+"indeks.html#page2");
        	}else if(webstr.equalsIgnoreCase("abjad_c")){
        		mWebView.loadUrl(alamate+"indeks.html#page3");
        	}else if(webstr.equalsIgnoreCase("abjad_d")){
        		mWebView.loadUrl(alamate+"indeks.html#page4");
        	}else if(webstr.equalsIgnoreCase("abjad_e")){
        		mWebView.loadUrl(alamate+"indeks.html#page5");
        	}else if(webstr.equalsIgnoreCase("abjad_g")){
        		mWebView.loadUrl(alamate+"indeks.html#page6");
        	}else if(webstr.equalsIgnoreCase("abjad_h")){
        		mWebView.loadUrl(alamate+"indeks.html#page7");
        	}else if(webstr.equalsIgnoreCase("abjad_i")){
        		mWebView.loadUrl(alamate+"indeks.html#page8");
        	}else if(webstr.equalsIgnoreCase("abjad_j")){
        		mWebView.loadUrl(alamate+"indeks.html#page9");
        	}else if(webstr.equalsIgnoreCase("abjad_k")){
        		mWebView.loadUrl(alamate+"indeks.html#page10");
        	}else if(webstr.equalsIgnoreCase("abjad_l")){
        		mWebView.loadUrl(alamate+"indeks.html#page11");
        	}else if(webstr.equalsIgnoreCase("abjad_m")){
        		mWebView.loadUrl(alamate+"indeks.html#page12");
        	}else if(webstr.equalsIgnoreCase("abjad_n")){
        		mWebView.loadUrl(alamate+"indeks.html#page13");
        	}else if(webstr.equalsIgnoreCase("abjad_o")){
        		mWebView.loadUrl(alamate+"indeks.html#page14");
        	}else if(webstr.equalsIgnoreCase("abjad_p")){
        		mWebView.loadUrl(alamate+"indeks.html#page15");
        	}else if(webstr.equalsIgnoreCase("abjad_r")){
        		mWebView.loadUrl(alamate+"indeks.html#page16");
        	}else if(webstr.equalsIgnoreCase("abjad_s")){
        		mWebView.loadUrl(alamate+"indeks.html#page17");
        	}else if(webstr.equalsIgnoreCase("abjad_t")){
        		mWebView.loadUrl(alamate+"indeks.html#page18");
        	}else if(webstr.equalsIgnoreCase("abjad_u")){
        		mWebView.loadUrl(alamate+"indeks.html#page19");
        	}else if(webstr.equalsIgnoreCase("abjad_w")){
        		mWebView.loadUrl(alamate+"indeks.html#page20");
        	}
        }    	
    	else {
    		 // restoreState brings back the saved page and its back/forward history.
    		 mWebView.restoreState(WebViewStateHolder.INSTANCE.getBundle());
    	}
        
        tomTutup = findViewById(R.id.butTutup);
        // The close button ends the screen at once, skipping any WebView history.
        tomTutup.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				finish();
 			}
 		});
        
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only key-down events are handled here; key-up events and keys other than back reach the
    // default handling.
    if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
        switch (keyCode) {           
        case KeyEvent.KEYCODE_BACK: 
        	// With history, for example after following a link inside the page, back goes one page
        	// back; otherwise the screen closes. Both paths return true so the key is not handled
        	// a second time.
        	if(mWebView.canGoBack()){
        		mWebView.goBack();
                return true;
        	} else {
        		finish();
            return true;
        	}
        }
    }
     return super.onKeyDown(keyCode, event);
    }

}
