/*
 * Click handler that moves the held FavoriteFragment to its next page; onCreateView attaches it to
 * bottomNextButton.
 */
package com.example.admin.lovesearch;

import android.view.View;

class FavoriteBottomNextClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteBottomNextClickListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showNextPage();
    }
}
