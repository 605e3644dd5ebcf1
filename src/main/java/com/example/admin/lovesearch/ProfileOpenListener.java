/*
 * Row click handler that opens a BrowserFragment dialog for one VK user, passing the profile URL
 * and the id as text. The dialog targets the given fragment with request code 1 and is stored in
 * owner, so owner can dismiss it in onActivityResult.
 */
package com.example.admin.lovesearch;

import android.os.Bundle;
import android.view.View;

class ProfileOpenListener implements View.OnClickListener {
    final FavoriteFragment owner;
    final FavoriteFragment fragment;
    final int vkId;

    ProfileOpenListener(FavoriteFragment owner, FavoriteFragment fragment, int vkId) {
        this.owner = owner;
        this.fragment = fragment;
        this.vkId = vkId;
    }

    @Override
    public void onClick(View view) {
        this.owner.profileDialog = new BrowserFragment();
        this.owner.profileDialog.setTargetFragment(this.fragment, 1);
        Bundle args = new Bundle();
        args.putString("url", "https://m.vk.com/id" + String.valueOf(vkId));
        args.putString("vkId", String.valueOf(vkId));
        this.owner.profileDialog.setArguments(args);

        this.owner.profileDialog.show(this.owner.getFragmentManager(), this.fragment.getClass().getName());
    }
}
