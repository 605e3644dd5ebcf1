/*
 * Shows the favorites as a scrollable table, twenty rows per page, with a counter line and
 * previous/next buttons above and below it. The current page is kept as a start index in
 * AppSettings, and FavoriteList turns that index into a page, a total and counts before and after
 * it. Each redraw runs updateVisibility first for the counter and buttons, then renderResults for
 * the rows, which hands the avatar image views to an ImageLoadTask. Tapping a row opens a profile
 * dialog through ProfileOpenListener; when onActivityResult arrives, the dialog is dismissed and
 * the page redrawn.
 */
package com.example.admin.lovesearch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seachlove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists FavoriteList users in pages of 20. The top and bottom navigation rows do the same thing.
 */
public class FavoriteFragment extends Fragment {
    ScrollView scrollView = null;
    TextView resultCountView = null;
    TableLayout resultTable = null;
    TableLayout topNavLayout = null;
    TableLayout bottomNavLayout = null;
    Button prevButton = null;
    Button nextButton = null;
    Button bottomPrevButton = null;
    Button bottomNextButton = null;
    /**
     * Assigned by ProfileOpenListener when a row is tapped, and dismissed in onActivityResult.
     */
    BrowserFragment profileDialog;

    /**
     * Resets the start index to Long.MAX_VALUE. Which page that value selects is decided by
     * FavoriteList.
     */
    static void resetPaging() {
        AppSettings.setFavoriteStartIndex(Long.MAX_VALUE);
    }

    /**
     * Rebuilds the rows for the current page. It cancels any running image load before the old
     * rows are removed, scrolls to the top, then builds one row per user with an empty image view
     * and the name in white.
     */
    private void renderResults() {
        cancelImageTask();

        // Collect image views to load after render
        Map<String, View> imagesForLoad = new HashMap<String, View>();

        scrollView.scrollTo(0, 0);

        ArrayList<SearchUser> users = FavoriteList.getPage(AppSettings.getFavoriteStartIndex(), 20);

        resultTable.removeAllViews();
        int index = 0;
        for (SearchUser hit : users) {
            // Counts from 1, so the first, third and other odd rows get #212121 and even rows get
            // #424242.
            index++;
            TableRow row = new TableRow(AppSettings.getContext());

            ImageView image = new ImageView(AppSettings.getContext());

            TextView text = new TextView(AppSettings.getContext());
            String displayName = (hit.firstName + " " + hit.lastName);
            text.setText(displayName);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            text.setTextColor(Color.WHITE);

            //noinspection ResourceType
            row.setBackgroundColor(index % 2 > 0 ? Color.parseColor("#212121") : Color.parseColor("#424242"));

            row.setVerticalGravity(Gravity.CENTER_VERTICAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(5, 5, 5, 5);

            image.setPadding(0, 0, 5, 0);
            row.addView(image);

            row.addView(text);

            // Each listener captures its own user's id, so a tap opens that user's profile.
            final int vkId = hit.id;
            row.setOnClickListener(new ProfileOpenListener(this, this, vkId));
            // The key is the avatar URL with every "https" replaced by "http". Users with the same
            // URL share a key, so only the last of their image views stays in the map.
            imagesForLoad.put(hit.avatarUrl.replace("https", "http"), image);

            resultTable.addView(row);
        }

        // Load images if any
        startImageLoad(imagesForLoad);
    }

    /**
     * Interruption is allowed, and the field is cleared so a second call does nothing.
     */
    private void cancelImageTask() {
        if (imageTask != null) {
            imageTask.cancel(true);
            imageTask = null;
        }
    }

    /**
     * A new task starts even for an empty map; URLs and views reach it through setImageViews, and
     * execute gets an empty array.
     */
    private void startImageLoad(Map<String, View> imagesToLoad) {
        imageTask = new ImageLoadTask();
        imageTask.setImageViews(imagesToLoad);
        imageTask.execute(new String[0]);
    }

    /**
     * The single image task for the rows currently shown; each render replaces it.
     */
    private ImageLoadTask imageTask = null;

    /**
     * All views are looked up before updateVisibility and renderResults, which use them. Top and
     * bottom buttons call the same page methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);

        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        resultCountView = (TextView) v.findViewById(R.id.favoriteResultCount);
        resultTable = (TableLayout) v.findViewById(R.id.favoriteSearchResult);
        topNavLayout = (TableLayout) v.findViewById(R.id.favoriteTopNextBackButtons);
        bottomNavLayout = (TableLayout) v.findViewById(R.id.favoriteButtomNextBackButtons);
        prevButton = (Button) v.findViewById(R.id.favoriteBackBtn);
        nextButton = (Button) v.findViewById(R.id.favoriteNextBtn);
        bottomPrevButton = (Button) v.findViewById(R.id.favoriteButtomBackBtn);
        bottomNextButton = (Button) v.findViewById(R.id.favoriteButtomNextBtn);

        prevButton.setOnClickListener(new FavoritePrevClickListener(this));
        nextButton.setOnClickListener(new FavoriteNextClickListener(this));
        bottomPrevButton.setOnClickListener(new FavoriteBottomPrevClickListener(this));
        bottomNextButton.setOnClickListener(new FavoriteBottomNextClickListener(this));

        updateVisibility();
        renderResults();

        return v;
    }

    /**
     * With no favorites, hides the counter and both navigation rows. Otherwise it shows them,
     * fills the counter and shows each button only when its direction has rows.
     */
    void updateVisibility() {
        if (FavoriteList.getCount() == 0) {
            resultCountView.setVisibility(View.INVISIBLE);
            topNavLayout.setVisibility(View.INVISIBLE);
            bottomNavLayout.setVisibility(View.INVISIBLE);
            resultCountView.setVisibility(View.INVISIBLE);
        } else {
            resultCountView.setVisibility(View.VISIBLE);
            topNavLayout.setVisibility(View.VISIBLE);
            bottomNavLayout.setVisibility(View.VISIBLE);

            // With total T and remaining R from the start index, the first shown is T + 1 − R and
            // the last is T − R + 20 when R > 20, else T. For example, T 45 and R 25 give 21 to
            // 40, and R 5 gives 41 to 45.
            resultCountView.setText(String.format("Показано с %d до %d из %d человек",
                    (FavoriteList.getCount() + 1 - FavoriteList.getRemainingCount(
                            AppSettings.getFavoriteStartIndex())),
                    FavoriteList.getRemainingCount(AppSettings.getFavoriteStartIndex()) > 20 ? (FavoriteList.getCount() - FavoriteList.getRemainingCount(
                                    AppSettings.getFavoriteStartIndex()) + 20) : FavoriteList.getCount(),
                    FavoriteList.getCount()));

            // Next is shown only when more than one page of 20 remains, and previous only when
            // some rows precede the start index.
            if (FavoriteList.getRemainingCount(AppSettings.getFavoriteStartIndex()) > 20) {
                nextButton.setVisibility(View.VISIBLE);
                bottomNextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
                bottomNextButton.setVisibility(View.INVISIBLE);
            }
            if (FavoriteList.getPrecedingCount(AppSettings.getFavoriteStartIndex()) > 0) {
                prevButton.setVisibility(View.VISIBLE);
                bottomPrevButton.setVisibility(View.VISIBLE);
            } else {
                prevButton.setVisibility(View.INVISIBLE);
                bottomPrevButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every request and result code is handled the same way: the dialog is closed, then the
     * counter and rows are rebuilt from FavoriteList as it now stands.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        profileDialog.dismiss();

        updateVisibility();
        renderResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves the start index forward through FavoriteList, then redraws the counter and the rows in
     * that order.
     */
    void showNextPage() {
        AppSettings.setFavoriteStartIndex(FavoriteList.getNextPageStart(AppSettings
                .getFavoriteStartIndex(), 20));
        updateVisibility();
        renderResults();
    }

    /**
     * Moves the start index back through FavoriteList, then redraws the counter and the rows in that
     * order.
     */
    void showPreviousPage() {
        AppSettings.setFavoriteStartIndex(FavoriteList.getPreviousPageStart(AppSettings
                .getFavoriteStartIndex(), 20));
        updateVisibility();
        renderResults();
    }
}
