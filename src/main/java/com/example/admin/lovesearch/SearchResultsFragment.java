/*
 * Shows search results twenty per page, with back and next controls at the top and bottom and a
 * button that starts a new search. The paging state is a start index kept in AppSettings.
 * RecordSelector supplies the page, the total count and the counts relative to that index. After
 * each index change, updateNavigation sets the label and button visibility, then populateResults
 * rebuilds the rows. The static fields are shared with SearchTask, SearchResponseListener and
 * UserSaver to coordinate the background search. Row clicks open a profile dialog whose result
 * returns through onActivityResult.
 */
package com.example.admin.lovesearch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class SearchResultsFragment extends android.support.v4.app.Fragment {

    RecordBrowseFragment profileDialog;

    private ScrollView resultsScroll = null;

    private TextView resultCountView = null;

    private TableLayout resultsTable = null;

    private TableLayout topNavTable = null;

    private TableLayout bottomNavTable = null;

    private Button backButton = null;

    private Button nextButton = null;

    private Button bottomBackButton = null;

    private Button bottomNextButton = null;

    private Button searchButton = null;

    /**
     * The running avatar download for the current page, kept so that the next repaint can cancel
     * it.
     */
    private ImageLoadTask imageLoader = null;

    /**
     * Count of search requests sent so far; it is a float so that SearchTask's percentage division
     * is not truncated.
     */
    public static float loadedCount = 0;

    /**
     * Number of UserSaver threads still storing users. Each thread raises it at its start and
     * lowers it at its end, and SearchTask waits for it to reach zero.
     */
    public static float pendingCount = 0;

    /**
     * SearchTask sets this before each request and SearchResponseListener clears it on the reply;
     * SearchTask polls it to wait.
     */
    public static boolean searching;

    /**
     * Queue of users.search requests that SearchTask consumes from the head; follow-up pages are
     * inserted at index 0.
     */
    public static ArrayList pendingRequests = null;

    private void loadImages(Map images) {
        imageLoader = new ImageLoadTask();
        imageLoader.setImageViews(images);
        imageLoader.execute(new String[0]);
    }

    /**
     * Cancels the previous page's download before rebuilding, so the old task stops publishing
     * into rows that are being discarded.
     */
    final void populateResults() {
        cancelImageLoad();
        Map images = new HashMap();
        // Fetches up to 20 records starting at the stored index.
        ArrayList records = RecordSelector.getPage(AppSettings.getSearchResultsStartIndex(), 20);
        // Each page rebuilds the rows from scratch and scrolls back to the top.
        resultsTable.removeAllViews();
        resultsScroll.scrollTo(0, 0);
        int index = 0;
        for(SearchUser user : (ArrayList<SearchUser>) records) {
            index++;
            TableRow entry = new TableRow(getContext());
            ImageView image = new ImageView(getContext());
            TextView name = new TextView(getContext());
            name.setText(user.firstName + " " + user.lastName);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            name.setTextColor(Color.parseColor("#ffffff"));
            // index counts from 1, so odd rows (1st, 3rd, and so on) get the darker shade and even
            // rows the lighter one.
            if(index % 2 > 0) {
                entry.setBackgroundColor(Color.parseColor("#212121"));
            } else {
                entry.setBackgroundColor(Color.parseColor("#424242"));
            }
            entry.setVerticalGravity(Gravity.CENTER_VERTICAL);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setPadding(5, 5, 5, 5);
            image.setPadding(0, 0, 5, 0);
            entry.addView(image);
            entry.addView(name);
            // Each row's listener captures its own id, so a click opens that user's profile.
            final int vkId = user.id;
            entry.setOnClickListener(new ResultClickListener(this, this, vkId));
            // Maps each avatar url, with every "https" rewritten to "http", to its image view. Two
            // rows with the same url share one key, so only the later view is kept.
            images.put(user.avatarUrl.replace("https", "http"), image);
            resultsTable.addView(entry);
        }
        // Downloads start only after every row is in the table.
        loadImages(images);
    }

    /**
     * Stops the running download task, if there is one, and drops the reference so the next one
     * starts fresh.
     */
    private void cancelImageLoad() {
        if(imageLoader != null) {
            imageLoader.cancel(true);
            imageLoader = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);
        resultsScroll = (ScrollView) view.findViewById(R.id.scrollView);
        resultCountView = (TextView)view.findViewById(R.id.resultCount);
        searchButton = (Button)view.findViewById(R.id.searchBtn);
        backButton = (Button)view.findViewById(R.id.backBtn);
        nextButton = (Button)view.findViewById(R.id.nextBtn);
        bottomBackButton = (Button)view.findViewById(R.id.buttomBackBtn);
        bottomNextButton = (Button)view.findViewById(R.id.buttomNextBtn);
        resultsTable = (TableLayout)view.findViewById(R.id.searchResult);
        topNavTable = (TableLayout)view.findViewById(R.id.topNextBackButtons);
        bottomNavTable = (TableLayout)view.findViewById(R.id.buttomNextBackButtons);
        backButton.setOnClickListener(new BackClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        bottomBackButton.setOnClickListener(new BottomBackClickListener(this));
        bottomNextButton.setOnClickListener(new BottomNextClickListener(this));
        searchButton.setOnClickListener(new SearchButtonListener(this));
        updateNavigation();
        populateResults();
        return view;
    }

    /**
     * Label text and arrow visibility come from RecordSelector counts around the current start
     * index.
     */
    void updateNavigation() {
        // With no records, the label and both navigation bars are hidden and nothing else is
        // computed.
        if(RecordSelector.getCount() == 0) {
            resultCountView.setVisibility(View.INVISIBLE);
            topNavTable.setVisibility(View.INVISIBLE);
            bottomNavTable.setVisibility(View.INVISIBLE);
            resultCountView.setVisibility(View.INVISIBLE);
        } else {
            resultCountView.setVisibility(View.VISIBLE);
            topNavTable.setVisibility(View.VISIBLE);
            bottomNavTable.setVisibility(View.VISIBLE);
            // Label numbers are count+1-countFrom and, when countFrom exceeds 20,
            // count-countFrom+20, else count: with 45 records and countFrom 25 it reads 21 to 40
            // of 45, and with countFrom 5 it reads 41 to 45.
            resultCountView.setText(
                    String.format("Показано с %d до %d из %d человек",
                            RecordSelector.getCount() + 1 - RecordSelector.countFrom(AppSettings.getSearchResultsStartIndex()),
                            RecordSelector.countFrom(AppSettings.getSearchResultsStartIndex()) > 20 ? RecordSelector.getCount() - RecordSelector.countFrom(AppSettings.getSearchResultsStartIndex()) + 20 : RecordSelector.getCount(),
                            RecordSelector.getCount())
            );
            // Next appears when countFrom exceeds the page size of 20, the same test the label's
            // second number uses.
            if(RecordSelector.countFrom(AppSettings.getSearchResultsStartIndex()) > 20) {
                nextButton.setVisibility(View.VISIBLE);
                bottomNextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
                bottomNextButton.setVisibility(View.INVISIBLE);
            }
            // Back appears only when countBefore reports records ahead of the start index.
            if(RecordSelector.countBefore(AppSettings.getSearchResultsStartIndex()) > 0) {
                backButton.setVisibility(View.VISIBLE);
                bottomBackButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.INVISIBLE);
                bottomBackButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The profile dialog's result arrives here. Request code 1 together with result code 1 resets
     * the favorites paging, and the page is redrawn in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        profileDialog.dismiss();
        if(requestCode == 1 && resultCode == 1) {
            FavoriteFragment.resetPaging();
        }
        updateNavigation();
        populateResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Advances the stored start index by a 20-record page through RecordSelector, then refreshes
     * the navigation before the rows.
     */
    public void showNextPage (View view) {
        AppSettings.setSearchResultsStartIndex(
                RecordSelector.nextPageStart(AppSettings.getSearchResultsStartIndex(), 20));
        updateNavigation();
        populateResults();
    }

    /**
     * Moves the stored start index back by a 20-record page through RecordSelector, then refreshes
     * the navigation before the rows.
     */
    public void showPreviousPage(View view) {
        AppSettings.setSearchResultsStartIndex(
                RecordSelector.previousPageStart(AppSettings.getSearchResultsStartIndex(), 20));
        updateNavigation();
        populateResults();
    }
}
