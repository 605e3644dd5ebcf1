/*
 * Click handler that moves the held FavoriteFragment to its previous page; onCreateView attaches
 * it to bottomPrevButton.
 */
package com.example.admin.lovesearch;

import android.view.View;

class FavoriteBottomPrevClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteBottomPrevClickListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPreviousPage();
    }
}
