package com.example.admin.lovesearch;

import android.content.DialogInterface;
import android.content.Intent;

class LikeDialogListener implements DialogInterface.OnClickListener {
    final LikeButtonListener holder;
    LikeDialogListener(LikeButtonListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An id already in FavoriteList only triggers fragment.dismiss(). Otherwise the record is copied to
        // FavoriteList and removed, and codes 1, 1 are sent.
        if (FavoriteList.contains(this.holder.vkId)) {
            holder.fragment.dismiss();
        } else {
            SearchUser record = RecordSelector.getRecord(this.holder.vkId);
            FavoriteList.add(record.id, record.firstName, record.lastName, record.avatarUrl);
            RecordSelector.removeRecord(this.holder.vkId);
            this.holder.fragment.getTargetFragment().onActivityResult(1, 1, new Intent());
        }
    }
}
