/*
 * Runs a whole search in the background behind a modal progress dialog. It clears stored results
 * and asks ScheduleTable for matching birth dates based on the user's own birth moment and gender.
 * It builds one users.search request per date, for the opposite sex in the chosen country and
 * city. Requests go out one at a time from the static pendingRequests queue, each waiting on the
 * searching flag that SearchResponseListener clears. The task then waits for the UserSaver threads
 * to finish before resetting the page index and redrawing the results fragment.
 */
package com.example.admin.lovesearch;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class SearchTask extends AsyncTask {
    final SearchResultsFragment fragment;
    private ProgressDialog progressDialog;

    SearchTask(SearchResultsFragment owner) {
        this.fragment = owner;
    }

    /**
     * Метод осуществляет подбор пар. Он выполняется в фоновом потоке,
     * он регулярно обновляет индикатор выполнения.
     */
    protected String doSearch(String... params) {
        // Starts from an emptied result store and zeroed counters.
        RecordSelector.clear();
        SearchResultsFragment.loadedCount = 0;
        SearchResultsFragment.pendingCount = 0;
        Calendar birthCalendar = Calendar.getInstance();
        // The month is passed zero-based, the same convention AppSettings keeps for the date
        // picker.
        birthCalendar.set(AppSettings.getBirthYear(), AppSettings.getBirthMonth(), AppSettings.getBirthDay(), AppSettings.getBirthHour(), AppSettings.getBirthMinutes());
        // Own sex code 1 is passed as Woman, and every other code as Men.
        List<BirthDate> dates = ScheduleTable.findMatchDates(birthCalendar.getTime(), AppSettings.getSex() == 1 ? Gender.Woman : Gender.Men);
        // A new queue replaces any previous one before the per-date requests are added.
        SearchResultsFragment.pendingRequests = new ArrayList();
        for(BirthDate date : dates) {
            // Sex code 1 searches VK sex 2 and anything else searches 1, the opposite of the
            // user's own setting; count 1000 matches the full-page test in SearchResponseListener.
            com.vk.sdk.api.VKParameters search_params = com.vk.sdk.api.VKParameters.from(
                    "country", String.valueOf(AppSettings.getCountry()),
                    "city", String.valueOf(AppSettings.getCity()),
                    "birth_day", String.valueOf(date.day),
                    "birth_month", String.valueOf(date.month),
                    "birth_year", String.valueOf(date.year),
                    "sex", String.valueOf(AppSettings.getSex() == 1 ? 2 : 1),
                    "count", String.valueOf(1000),
                    "fields", "photo_100"
            );
            com.vk.sdk.api.VKRequest request = new com.vk.sdk.api.VKRequest("users.search", search_params);
            request.setModelClass(com.vk.sdk.api.model.VKUsersArray.class);
            SearchResultsFragment.pendingRequests.add(request);
        }
        // Head-first processing lets follow-up pages inserted at index 0 run before the remaining
        // dates.
        while(SearchResultsFragment.pendingRequests.size() > 0) {
            com.vk.sdk.api.VKRequest request = (com.vk.sdk.api.VKRequest)SearchResultsFragment.pendingRequests.get(0);
            SearchResultsFragment.pendingRequests.remove(0);
            SearchResultsFragment.searching = true;
            // Incremented as each request is sent, so it counts requests, not users.
            SearchResultsFragment.loadedCount++;
            request.executeWithListener(new SearchResponseListener(this));
            // ожидание ответа на запрос
            while(SearchResultsFragment.searching) {
                try {
                    Thread.sleep(50);
                } catch(InterruptedException e){
                }
            }
            try {
                // A two-second pause follows every reply before the next request is sent.
                Thread.sleep(2000);
            } catch(InterruptedException e){
            }
            // Percent of requests sent out of sent plus queued: after 3 sent with 9 queued, 3 /
            // (12 / 100) = 25.
            int progressProcent = (int)(SearchResultsFragment.loadedCount / ((SearchResultsFragment.loadedCount + SearchResultsFragment.pendingRequests.size()) / 100.0F));
            publishProgress(new Integer[]{progressProcent});
        }
        // The second phase polls every second until the UserSaver threads finish. With 4 pending
        // at the start and 1 left, (4 - 1) / (4 / 100) = 75. If none are pending, the loop is
        // skipped and nothing is divided by zero.
        float startPending = SearchResultsFragment.pendingCount;
        while(SearchResultsFragment.pendingCount > 0) {
            int progressProcent = (int)((startPending - SearchResultsFragment.pendingCount) / (startPending / 100));
            publishProgress(new Integer[]{progressProcent});
            try {
                Thread.sleep(1000);
            } catch(InterruptedException e){
            }
        }
        return "";
    }

    /**
     * Завершить поиск.
     * Этот метод вызывается после завершения поиска. Действия, которые должны быть выполнены
     * после завершения поиска, необходимо добавить здесь.
     */
    protected void onSearchDone(String result) {
        progressDialog.dismiss();
        // Resets paging to the first record before redrawing the navigation and rows.
        AppSettings.setSearchResultsStartIndex(0L);
        fragment.updateNavigation();
        fragment.populateResults();
    }

    /**
     * Этот метод должен обновить индикатор выполнения.
     * @param progress - процент выполнения. Значение аргумента находиться в
     *                             диапазоне от 0 до 100
     */
    protected void updateProgress(Integer... progress) {
        progressDialog.setProgress(progress[0]);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doSearch((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onSearchDone((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Built on the UI thread before doSearch starts, so progress updates always find a dialog.
        progressDialog = new ProgressDialog(fragment.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Идет поиск...");
        progressDialog.setMessage("Идет поиск в социальной сети ВКонтакте...");
        // Not cancellable, so it stays up while the loop runs, and only onSearchDone closes it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }
}
