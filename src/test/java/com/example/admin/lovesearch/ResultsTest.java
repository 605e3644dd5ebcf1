/*
 * Robolectric tests that fill RecordSelector and FavoriteList directly, then drive the search and
 * liked tabs by clicks. They cover paging by twenty with the top and bottom buttons, opening a
 * profile page from a row, and liking or banning from it with the confirmation answered yes. The
 * helpers number the people, so person i has first name Имя followed by i and photo i, and checks
 * read rows back from the TableLayouts. The last two tests call the stores directly to check
 * paging at both ends, gaps and duplicate ids.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seachlove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.example.admin.lovesearch.UserActions.*;
import static org.junit.Assert.*;

/**
 * The search results and the favourites, filled as a search and likes fill them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * A format pattern filled with each person's number, which gives everyone a distinct avatar
     * URL.
     */
    private static final String PHOTO = "https://pp.userapi.com/photo/%d.png";

    @Test
    public void resultsPageByTwenty() {
        StartActivity activity = start();
        // Oldest first, so the pages begin with people 1, 21 and 41.
        found(45);
        openTab(activity, 1);
        pageThrough(activity, new int[]{R.id.searchResult, R.id.resultCount, R.id.backBtn, R.id.nextBtn,
                R.id.buttomBackBtn, R.id.buttomNextBtn}, "Имя1", "Имя21", "Имя41");
    }

    @Test
    public void resultOpensItsProfileAndCloses() {
        StartActivity activity = start();
        found(1);
        SearchResultsFragment results = openTab(activity, 1);
        click(row(activity, R.id.searchResult, 0));
        // The profile page loads the VK mobile profile of the clicked row's id.
        assertEquals("https://m.vk.com/id1", loadedUrl(results.profileDialog.getDialog()));
        click(results.profileDialog.getDialog().findViewById(R.id.closeBrowserBtn));
        // Closing must dismiss the page, so that the fragment holds no dialog.
        assertNull(results.profileDialog.getDialog());
    }

    @Test
    public void likeMovesAResultToTheFavourites() {
        StartActivity activity = start();
        found(2);
        FavoriteList.add(2, "Имя2", "Фамилия2", "");
        // A favourites start that is not the newest page, which a like must reset.
        AppSettings.setFavoriteStartIndex(5);
        SearchResultsFragment results = openTab(activity, 1);
        click(row(activity, R.id.searchResult, 0));
        answerYes(results.profileDialog.getDialog(), R.id.likeBtn);
        // Person 1 leaves the results for the favourites, and the favourites go back to their
        // newest page so the new entry shows at the top.
        assertTrue(FavoriteList.contains(1));
        assertNull(RecordSelector.getRecord(1));
        assertEquals(Long.MAX_VALUE, AppSettings.getFavoriteStartIndex());
        assertEquals(1, ((TableLayout) activity.findViewById(R.id.searchResult)).getChildCount());
        assertNull(results.profileDialog.getDialog());

        // An id that is liked already only closes its page.
        click(row(activity, R.id.searchResult, 0));
        answerYes(results.profileDialog.getDialog(), R.id.likeBtn);
        assertNull(results.profileDialog.getDialog());
        // Person 2 stays in the results, so liking someone who is already a favourite removes
        // nothing.
        assertEquals(1, RecordSelector.getCount());
    }

    @Test
    public void banStoresAResultAndRemovesIt() {
        StartActivity activity = start();
        found(2);
        SearchResultsFragment results = openTab(activity, 1);
        click(row(activity, R.id.searchResult, 0));
        answerYes(results.profileDialog.getDialog(), R.id.banBtn);
        assertTrue(BanDao.isBanned(1));
        assertNull(RecordSelector.getRecord(1));
        // The count text is worked out again for the single person left: shown from 1 to 1 of 1.
        assertEquals("Показано с 1 до 1 из 1 человек", text(activity, R.id.resultCount));
    }

    @Test
    public void favouritesShowTheNewestFirstByTwenty() {
        StartActivity activity = start();
        // Newest first, so the pages begin with people 45, 25 and 5.
        liked(45);
        openTab(activity, 2);
        pageThrough(activity, new int[]{R.id.favoriteSearchResult, R.id.favoriteResultCount, R.id.favoriteBackBtn,
                R.id.favoriteNextBtn, R.id.favoriteButtomBackBtn, R.id.favoriteButtomNextBtn}, "Имя45", "Имя25", "Имя5");
    }

    @Test
    public void favouriteOpensItsProfileAndItsBanRemovesIt() {
        StartActivity activity = start();
        liked(2);
        FavoriteFragment favourites = openTab(activity, 2);
        // Person 2, liked last, is the first row.
        click(row(activity, R.id.favoriteSearchResult, 0));
        assertEquals("https://m.vk.com/id2", loadedUrl(favourites.profileDialog.getDialog()));
        click(favourites.profileDialog.getDialog().findViewById(R.id.closeBrowserBtn));
        assertNull(favourites.profileDialog.getDialog());

        click(row(activity, R.id.favoriteSearchResult, 0));
        // Banning a favourite stores the ban, removes the person from the favourites and from the
        // table, and closes the page.
        answerYes(favourites.profileDialog.getDialog(), R.id.banBtn);
        assertTrue(BanDao.isBanned(2));
        assertFalse(FavoriteList.contains(2));
        assertEquals(1, ((TableLayout) activity.findViewById(R.id.favoriteSearchResult)).getChildCount());
        assertNull(favourites.profileDialog.getDialog());
    }

    @Test
    public void avatarsAreLoadedFromTheirPhotoUrls() throws Exception {
        StartActivity activity = start();
        liked(2);
        openTab(activity, 2);
        for (int i = 0; i < 2; i++) {
            ImageView avatar = (ImageView) ((TableRow) row(activity, R.id.favoriteSearchResult, i)).getChildAt(0);
            // Each row's first child is its avatar, and the check passes once a drawable has been
            // set from the photo URL.
            await(() -> avatar.getDrawable() != null, 20);
        }
    }

    @Test
    public void pagingStopsAtBothEndsAndKeepsAnIdOnce() {
        start();
        found(3);
        // A second add of id 2 is ignored, so the count stays 3 and the first name is still Имя2.
        RecordSelector.add(2, "Другое", "Имя", "");
        assertEquals(3, RecordSelector.getCount());
        assertEquals("Имя2", RecordSelector.getRecord(2).firstName);
        // From start 3 only rowid 3 remains, fewer than a page of 2, so start itself comes back as
        // the last page.
        assertEquals(3, RecordSelector.nextPageStart(3, 2));
        // Before start 2 only rowid 1 precedes, fewer than 2, so the first-row default 0 comes
        // back.
        assertEquals(0, RecordSelector.previousPageStart(2, 2));
        RecordSelector.removeRecord(2);
        // With rowid 2 removed, only rowid 1 lies before 3, and nextPageStart(1, 1) skips the gap
        // to 3.
        assertEquals(1, RecordSelector.countBefore(3));
        assertEquals(3, RecordSelector.nextPageStart(1, 1));

        // The favourites get rowids 1 to 3 and are read newest first.
        liked(3);
        // Above 2 lies only rowid 3, fewer than 2 rows, so the newest default comes back. From 1
        // downward there is no third row, so 1 stays the start, and rowids 2 and 3 precede 1.
        assertEquals(Long.MAX_VALUE, FavoriteList.getPreviousPageStart(2, 2));
        assertEquals(1, FavoriteList.getNextPageStart(1, 2));
        assertEquals(2, FavoriteList.getPrecedingCount(1));
    }

    @Test
    public void banTableTakesAnIdOnce() {
        start();
        assertFalse(BanDao.isBanned(7));
        // The test expects a positive row id for the first ban and -1 for a second ban of the same
        // id.
        assertTrue(BanDao.insertBan(7, "A", "B", "") > 0);
        assertEquals(-1, BanDao.insertBan(7, "A", "B", ""));
        assertTrue(BanDao.isBanned(7));
    }

    /** Clicks the button on a profile page, then yes in the dialog that asks to confirm. */
    private static void answerYes(android.app.Dialog page, int button) {
        click(page.findViewById(button));
        // The confirmation is taken as the latest AlertDialog, so it must be the one opened by the
        // click just made.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A search that found people 1 to n, in that order, as SearchTask leaves them. */
    private static void found(int n) {
        for (int i = 1; i <= n; i++) RecordSelector.add(i, "Имя" + i, "Фамилия" + i, String.format(PHOTO, i));
        // Start 0, the value stored after a search, points at the first record.
        AppSettings.setSearchResultsStartIndex(0);
    }

    /** People 1 to n liked in that order. */
    private static void liked(int n) {
        for (int i = 1; i <= n; i++) FavoriteList.add(i, "Имя" + i, "Фамилия" + i, String.format(PHOTO, i));
    }

    private static View row(StartActivity activity, int table, int index) {
        return ((TableLayout) activity.findViewById(table)).getChildAt(index);
    }

    /**
     * Pages through 45 people with the top and bottom buttons: views are the table, the count text, and the
     * top back, top next, bottom back and bottom next buttons; first names are each page's first person.
     */
    private static void pageThrough(StartActivity activity, int[] views, String... firstNames) {
        assertPage(activity, views, "Показано с 1 до 20 из 45 человек", 20, firstNames[0]);
        // Clicks top next, bottom next, bottom back and top back in turn, so each of the four
        // buttons is used once.
        click(activity.findViewById(views[3]));
        assertPage(activity, views, "Показано с 21 до 40 из 45 человек", 20, firstNames[1]);
        click(activity.findViewById(views[5]));
        assertPage(activity, views, "Показано с 41 до 45 из 45 человек", 5, firstNames[2]);
        click(activity.findViewById(views[4]));
        assertPage(activity, views, "Показано с 21 до 40 из 45 человек", 20, firstNames[1]);
        click(activity.findViewById(views[2]));
        assertPage(activity, views, "Показано с 1 до 20 из 45 человек", 20, firstNames[0]);
    }

    private static void assertPage(StartActivity activity, int[] views, String count, int rows, String firstName) {
        assertEquals(count, text(activity, views[1]));
        assertEquals(rows, ((TableLayout) activity.findViewById(views[0])).getChildCount());
        String first = ((TextView) ((TableRow) row(activity, views[0], 0)).getChildAt(1)).getText().toString();
        // The trailing space keeps a first name of Имя4 from matching a row for Имя45.
        assertTrue(first, first.startsWith(firstName + " "));
        // Back shows on every page but the first. Next shows only on a full page of 20, which fits
        // these 45 people, whose last page has 5.
        int back = count.startsWith("Показано с 1 ") ? View.INVISIBLE : View.VISIBLE, next = rows == 20 ? View.VISIBLE : View.INVISIBLE;
        assertEquals(back, activity.findViewById(views[2]).getVisibility());
        assertEquals(back, activity.findViewById(views[4]).getVisibility());
        assertEquals(next, activity.findViewById(views[3]).getVisibility());
        assertEquals(next, activity.findViewById(views[5]).getVisibility());
    }
}
