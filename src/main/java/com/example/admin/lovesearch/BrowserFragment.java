/*
 * Shows a title-less dialog whose web view loads the page URL passed in the fragment arguments,
 * with close and ban controls. The caller must put both "url" and "vkId" into the arguments as
 * strings before showing it. The close listener receives this dialog, and the ban listener
 * receives the parsed numeric id.
 */
package com.example.admin.lovesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.seachlove.R;

public class BrowserFragment extends android.support.v4.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View layout = inflater.inflate(R.layout.fragment_browse_favorite_record, container, false);
        WebView browser = (WebView)layout.findViewById(R.id.browserView);
        Button closeButton = (Button)layout.findViewById(R.id.closeBrowserBtn);
        TextView banButton = (TextView)layout.findViewById(R.id.banBtn);
        closeButton.setOnClickListener(new ClosePageClickListener(this));
        Bundle args = getArguments();
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        browser.setWebViewClient(new WebViewClient());
        browser.loadUrl((String)args.get("url"));
        // vkId arrives as a string; a missing or non-numeric value makes parseInt throw, and the
        // view is not built.
        final int vkId = Integer.parseInt((String)args.get("vkId"));
        banButton.setOnClickListener(new BrowserBanButtonListener(this, vkId));
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
