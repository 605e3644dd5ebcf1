/*
 * On click, asks whether to add the person to the liked list. Yes passes this listener, with its
 * fragment and `vkId`, to LikeDialogListener; no merely dismisses the dialog.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before a search result is moved to the favourites; yes runs LikeDialogListener.
 */
class LikeButtonListener implements View.OnClickListener {
    final RecordBrowseFragment fragment;
    final int vkId;

    LikeButtonListener(RecordBrowseFragment fragment, int vkId) {
        this.fragment = fragment;
        this.vkId = vkId;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(view.getContext()).setMessage("Добавить в список «Нравятся»?")
                .setPositiveButton("Да", new LikeDialogListener(this)).setNegativeButton("Нет", null).show();
    }
}
