/*
 * Title-less dialog that loads the VK mobile site in a WebView, with a close button that dismisses
 * it through CloseVkBrowserListener.
 */
package com.example.admin.lovesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.seachlove.R;

public class VkBrowserFragment extends android.support.v4.app.DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must come before any content is set on the window; otherwise requestFeature throws
        // an AndroidRuntimeException.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_browse_url, container, false);
        WebView mWebView = (WebView) rootView.findViewById(R.id.browserView);
        Button closePageBtn = (Button) rootView.findViewById(R.id.closeBrowserBtn);

        closePageBtn.setOnClickListener(new CloseVkBrowserListener(this));
        // No WebViewClient is set here, unlike RecordBrowseFragment, so links followed from the
        // page are passed to the system to handle instead of staying in this view.
        mWebView.loadUrl("https://m.vk.com");
        return rootView;
    }
}
