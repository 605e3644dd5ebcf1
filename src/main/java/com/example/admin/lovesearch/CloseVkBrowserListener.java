package com.example.admin.lovesearch;

import android.view.View;

class CloseVkBrowserListener implements View.OnClickListener {
    final VkBrowserFragment fragment;

    CloseVkBrowserListener(VkBrowserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Runs fragment.dismiss() when the close button is clicked.
        this.fragment.dismiss();
    }
}
