/*
 * On click, asks whether to stop showing this person. The listener hands itself to the yes
 * handler, so `fragment` and `vkId` are all that handler has to work from. No only dismisses the
 * dialog.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before a search result is banned; yes runs BanSecondaryListener.
 */
class BanButtonListener implements View.OnClickListener {
    final RecordBrowseFragment fragment;
    final int vkId;

    BanButtonListener(RecordBrowseFragment fragment, int vkId) {
        this.fragment = fragment;
        this.vkId = vkId;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(view.getContext()).setMessage("Больше не показывать этого человека?")
                .setPositiveButton("Да", new BanSecondaryListener(this)).setNegativeButton("Нет", null).show();
    }
}
