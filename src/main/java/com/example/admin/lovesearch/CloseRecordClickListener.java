package com.example.admin.lovesearch;

import android.view.View;

class CloseRecordClickListener implements View.OnClickListener {
    final RecordBrowseFragment fragment;

    CloseRecordClickListener(RecordBrowseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Runs fragment.dismiss() when the close button is clicked.
        this.fragment.dismiss();
    }
}
