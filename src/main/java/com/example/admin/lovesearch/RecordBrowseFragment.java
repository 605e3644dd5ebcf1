/*
 * Dialog that shows a search result's page in a WebView and offers like, ban and close actions.
 * The arguments must carry "url" and "vkId" as Strings. vkId is parsed to an int and passed to
 * LikeButtonListener and BanButtonListener, whose dialogs act on that profile and report back to
 * this fragment's target.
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

public class RecordBrowseFragment extends android.support.v4.app.DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_browse_search_list_record, container, false);
        WebView mWebView = (WebView) rootView.findViewById(R.id.browserView);
        Button closePageBtn = (Button) rootView.findViewById(R.id.closeBrowserBtn);
        TextView likeBtn = (TextView) rootView.findViewById(R.id.likeBtn);
        TextView banBtn = (TextView) rootView.findViewById(R.id.banBtn);
        closePageBtn.setOnClickListener(new CloseRecordClickListener(this));
        Bundle bundle = getArguments();
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl((String) bundle.get("url"));
        // parseInt throws NumberFormatException when "vkId" is missing or not a whole number.
        int vkId = Integer.parseInt((String)bundle.get("vkId"));
        likeBtn.setOnClickListener(new LikeButtonListener(this, vkId));
        banBtn.setOnClickListener(new BanButtonListener(this, vkId));
        return rootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
