package com.example.admin.lovesearch;

import android.content.DialogInterface;
import android.content.Intent;

class BanSecondaryListener implements DialogInterface.OnClickListener {
    final BanButtonListener holder;
    BanSecondaryListener(BanButtonListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // An already banned id only triggers fragment.dismiss(). Otherwise the record is banned and
        // removed, and the target gets codes 2, 2.
        if(BanDao.isBanned(this.holder.vkId)) {
            holder.fragment.dismiss();
        } else {
            SearchUser record = RecordSelector.getRecord(this.holder.vkId);
            BanDao.insertBan(record.id, record.firstName, record.lastName, record.avatarUrl);
            RecordSelector.removeRecord(this.holder.vkId);
            this.holder.fragment.getTargetFragment().onActivityResult(2,2, new Intent());
        }
    }
}
