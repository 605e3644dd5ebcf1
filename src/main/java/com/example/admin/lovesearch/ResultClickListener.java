/*
 * Opens the profile dialog for one search result when its row is clicked. It builds the mobile VK
 * profile address from the stored numeric id and passes both as string arguments. It targets the
 * fragment with request code 1 so that the dialog's result returns to its onActivityResult.
 */
package com.example.admin.lovesearch;

import android.os.Bundle;
import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final SearchResultsFragment owner;
    final SearchResultsFragment fragment;
    final int vkId;

    ResultClickListener(SearchResultsFragment owner, SearchResultsFragment fragment, int vkId) {
        this.owner = owner;
        this.fragment = fragment;
        this.vkId = vkId;
    }

    @Override
    public void onClick(View view) {
        owner.profileDialog = new RecordBrowseFragment();
        owner.profileDialog.setTargetFragment(fragment, 1);
        Bundle args = new Bundle();
        // The id is appended to the profile path, so id 123 yields an address ending in id123.
        args.putString("url", "https://m.vk.com/id" + String.valueOf(vkId));
        args.putString("vkId", String.valueOf(vkId));
        owner.profileDialog.setArguments(args);
        owner.profileDialog.show(owner.getFragmentManager(), fragment.getClass().getName());
    }
}
