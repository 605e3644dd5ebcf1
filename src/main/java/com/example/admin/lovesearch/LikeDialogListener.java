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
        // An id already in BlockList only triggers fragment.dismiss(). Otherwise the record is copied to
        // BlockList and removed, and codes 1, 1 are sent.
        if (BlockList.contains(this.holder.vkId)) {
            holder.fragment.dismiss();
        } else {
            SearchUser record = RecordSelector.getRecord(this.holder.vkId);
            BlockList.add(record.id, record.firstName, record.lastName, record.avatarUrl);
            RecordSelector.removeRecord(this.holder.vkId);
            this.holder.fragment.getTargetFragment().onActivityResult(1, 1, new Intent());
        }
    }
}
