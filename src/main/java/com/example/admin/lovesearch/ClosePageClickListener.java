package com.example.admin.lovesearch;

import android.view.View;

class ClosePageClickListener implements View.OnClickListener {
    final BrowserFragment holder;

    ClosePageClickListener(BrowserFragment holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // Runs holder.dismiss() when the close view is clicked.
        this.holder.dismiss();
    }
}
