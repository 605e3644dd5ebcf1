/*
 * Handles the confirm button of a ban dialog opened for a favourite. It reads vkId and the dialog
 * fragment from its BrowserBanButtonListener holder. For a new ban it copies the FavoriteList
 * record into the ban table, deletes it from favourites and reports codes 1, 1 to the target
 * fragment.
 */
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
        // An already banned id only triggers fragment.dismiss(). Otherwise the favourite is banned
        // and removed from the favourites.
        if(BanDao.isBanned(this.holder.vkId)) {
            holder.fragment.dismiss();
        } else {
            // If getRecord returns null, reading record.id on the next line throws
            // NullPointerException.
            SearchUser record = FavoriteList.getRecord(this.holder.vkId);
            BanDao.insertBan(record.id, record.firstName, record.lastName, record.avatarUrl);
            FavoriteList.removeRecord(this.holder.vkId);
            this.holder.fragment.getTargetFragment().onActivityResult(1, 1, new Intent());
        }
    }
}
