/*
 * Click handler that moves the held FavoriteFragment to its next page; onCreateView attaches it to
 * nextButton.
 */
package com.example.admin.lovesearch;

import android.view.View;

class FavoriteNextClickListener implements View.OnClickListener {
    final FavoriteFragment fragment;

    FavoriteNextClickListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showNextPage();
    }
}
