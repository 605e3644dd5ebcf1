/*
 * Click handler that moves the held FavoriteFragment to its previous page; onCreateView attaches
 * it to prevButton.
 */
package com.example.admin.lovesearch;

import android.view.View;

class FavoritePrevClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoritePrevClickListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPreviousPage();
    }
}
