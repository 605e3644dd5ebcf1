package com.example.admin.lovesearch;

import com.vk.sdk.a.b_2;

class SearchResponseListener extends com.vk.sdk.a.j {
    final SearchTask owner;

    SearchResponseListener(SearchTask owner) {
        this.owner = owner;
    }

    /**
     * An error only releases the wait loop and shows a dialog; the rest of the queue still runs.
     */
    @Override
    public void a(b_2 error) {
        SearchResultsFragment.searching = false;
        AppSettings.showNoInternetDialog(owner.fragment.k());
    }

    @Override
    public void a(com.vk.sdk.a.k response) {
        com.vk.sdk.a.b.bm list = (com.vk.sdk.a.b.bm)response.d;
        new Thread(new UserSaver(this, list)).start();
        // полная страница результатов: запросить следующую с помощью offset
        if(list.b() == 1000) {
            // Reuses the previous parameters and advances the offset by 1000: none becomes 1000,
            // 1000 becomes 2000.
            com.vk.sdk.a.c count_params = response.a.d();
            if(count_params.containsKey("offset"))
                count_params.put("offset", ((Integer)count_params.get("offset")).intValue() + 1000);
            else
                count_params.put("offset", 1000);
            com.vk.sdk.a.e request1 = new com.vk.sdk.a.e("users.search", count_params);
            request1.a(com.vk.sdk.a.b.bm.class);
            // Inserted at index 0, so this date's next page runs before the other dates.
            SearchResultsFragment.pendingRequests.add(0, request1);
        }
        // Cleared last, after any follow-up is queued, so SearchTask sees that page when it checks
        // the queue again.
        SearchResultsFragment.searching = false;
    }
}
