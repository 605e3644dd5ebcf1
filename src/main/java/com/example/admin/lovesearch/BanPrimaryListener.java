package com.example.admin.lovesearch;

import android.content.DialogInterface;
import android.content.Intent;

class BanPrimaryListener implements DialogInterface.OnClickListener {
    final BrowserBanButtonListener holder;
    BanPrimaryListener(BrowserBanButtonListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // If the id is not in the ban table, only fragment.a() runs. Otherwise the record is
        // banned and removed from the list.
        if(!BanDao.isBanned(this.holder.vkId)) {
            holder.fragment.a();
        } else {
            SearchUser record = RecordSelector.getRecord(this.holder.vkId);
            BanDao.insertBan(record.id, record.firstName, record.lastName, record.avatarUrl);
            RecordSelector.removeRecord(this.holder.vkId);
            // Sends codes 1, 1 to the target fragment.
            this.holder.fragment.j().a(1, 1, new Intent());
        }
    }
}
