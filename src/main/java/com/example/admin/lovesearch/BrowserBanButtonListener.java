/*
 * The same confirmation as for a search result, but for a favourite shown by BrowserFragment. The
 * click asks whether to stop showing the person, and yes passes this listener, with its fragment
 * and `vkId`, to BanPrimaryListener.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before a favourite is banned; yes runs BanPrimaryListener.
 */
class BrowserBanButtonListener implements View.OnClickListener {
    final BrowserFragment fragment;
    final int vkId;

    BrowserBanButtonListener(BrowserFragment fragment, int vkId) {
        this.fragment = fragment;
        this.vkId = vkId;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(view.getContext()).setMessage("Больше не показывать этого человека?")
                .setPositiveButton("Да", new BanPrimaryListener(this)).setNegativeButton("Нет", null).show();
    }
}
