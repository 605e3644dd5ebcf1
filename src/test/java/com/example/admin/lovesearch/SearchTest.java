/*
 * Robolectric tests of the VK search: a full search from the search button with its progress
 * dialog and first page, and a failed one whose dialog ends the process. They also test
 * SearchResponseListener queueing the next page and its error path, and UserSaver skipping liked
 * and banned people. The static fields pendingRequests, searching and pendingCount of
 * SearchResultsFragment carry the state that the tests set and check.
 */
package com.example.admin.lovesearch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seachlove.R;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKUsersArray;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;

import static com.example.admin.lovesearch.UserActions.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The default settings: a man born 01.03.1988 14:20 in Москва, Россия. The stand-in's data holds 27 women
     * born on his 75 matching days; one of them is banned and one liked beforehand.
     */
    @Test
    public void searchFindsTheMatchingPeopleAndShowsTheFirstPage() throws Exception {
        StartActivity activity = start();
        // One woman banned and one liked, so the 27 found leave 25 saved and counted.
        BanDao.insertBan(1001, "Анна", "Иванова", "");
        FavoriteList.add(1002, "Мария", "Смирнова", "");
        openTab(activity, 1);
        click(activity.findViewById(R.id.searchBtn));
        // The click must show a progress dialog at once, and the search is over once it hides.
        Dialog progress = latestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        await(() -> !progress.isShowing(), 400);

        assertEquals("Показано с 1 до 20 из 25 человек", text(activity, R.id.resultCount));
        TableLayout rows = activity.findViewById(R.id.searchResult);
        assertEquals(20, rows.getChildCount());
        TableRow first = (TableRow) rows.getChildAt(0);
        // The first row shows first and last name joined by a space, and its avatar must load.
        assertEquals("Елена Кузнецова", ((TextView) first.getChildAt(1)).getText().toString());
        await(() -> ((ImageView) first.getChildAt(0)).getDrawable() != null, 20);
    }

    @Test
    public void failedSearchShowsTheNoConnectionDialogWhoseOkEndsTheProcess() throws Exception {
        StartActivity activity = start();
        letEarlierStartsEnd();
        openTab(activity, 1);
        // No connection: every request goes to a proxy on a port where nothing listens.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        click(activity.findViewById(R.id.searchBtn));
        Dialog progress = latestDialog();
        try {
            // The no-connection message must take the progress dialog's place as the latest alert.
            await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 20);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Нет подключения к сети Интернет. Программа будет завершена.", shadowOf(dialog).getMessage().toString());
            // The process stays alive until OK is pressed.
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            // The process would end here: its search stops after the request that it waits on.
            SearchResultsFragment.pendingRequests.clear();
        }
        // The progress dialog must still close after the search stops.
        await(() -> !progress.isShowing(), 10);
    }

    @Test
    public void fullAnswerQueuesItsNextPageFirstAndAnErrorEndsTheWait() throws Exception {
        StartActivity activity = start();
        SearchResponseListener listener = new SearchResponseListener(new SearchTask(openTab(activity, 1)));
        // The request list is replaced by one that holds a single request.
        SearchResultsFragment.pendingRequests = new ArrayList();
        SearchResultsFragment.pendingRequests.add(new VKRequest("users.search"));
        VKRequest request = new VKRequest("users.search", VKParameters.from("count", "1000"));
        // 999 people for a count of 1000 is a short answer, so no further page is queued.
        listener.onComplete(answer(request, 999));
        assertEquals(1, SearchResultsFragment.pendingRequests.size());
        for (int offset : new int[]{1000, 2000}) {
            SearchResultsFragment.searching = true;
            // A full answer of 1000 queues the next request at index 0 with its offset raised by
            // 1000, and clears `searching`. Two rounds give offsets 1000 and 2000 and a list of 3.
            listener.onComplete(answer(request, 1000));
            request = (VKRequest) SearchResultsFragment.pendingRequests.get(0);
            assertEquals(offset, request.getMethodParameters().get("offset"));
            assertFalse(SearchResultsFragment.searching);
        }
        assertEquals(3, SearchResultsFragment.pendingRequests.size());

        SearchResultsFragment.searching = true;
        // An HTTP failure also clears `searching` and shows an alert.
        listener.onError(new VKError(VKError.VK_REQUEST_HTTP_FAILED));
        assertFalse(SearchResultsFragment.searching);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void likedAndBannedPeopleAreNotSaved() throws Exception {
        start();
        FavoriteList.add(1, "A", "A", "");
        BanDao.insertBan(2, "B", "B", "");
        // Of ids 1, 2 and 3 only 3 is stored, since 1 is liked and 2 is banned.
        new UserSaver(null, users("{\"count\":3,\"items\":[{\"id\":1},{\"id\":2},{\"id\":3,\"first_name\":\"C\"}]}")).run();
        assertEquals(1, RecordSelector.getCount());
        assertEquals("C", RecordSelector.getRecord(3).firstName);
        // The three-argument assertEquals compares as doubles with zero tolerance, and the pending
        // count must be back at 0.
        assertEquals(0, SearchResultsFragment.pendingCount, 0);
    }

    private static VKResponse answer(VKRequest request, int count) throws Exception {
        VKResponse response = new VKResponse();
        response.request = request;
        // A parsed answer with the given count and no items, tied to request so the listener can
        // read its parameters.
        response.parsedModel = users("{\"count\":" + count + ",\"items\":[]}");
        return response;
    }

    private static VKUsersArray users(String response) throws Exception {
        VKUsersArray users = new VKUsersArray();
        // Wraps the body in a response object, the way VK answers come, before VKUsersArray parses
        // it.
        users.parse(new JSONObject("{\"response\":" + response + "}"));
        return users;
    }
}
