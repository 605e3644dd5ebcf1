/*
 * Handles each users.search reply inside the search loop. On success it hands the users to a
 * background UserSaver thread. When a page comes back full, it queues a follow-up request at the
 * next 1000-user offset. It then clears the static searching flag that SearchTask polls. On error
 * it clears the same flag and shows a no-connection dialog.
 */
package com.example.admin.lovesearch;

import com.vk.sdk.api.VKError;

class SearchResponseListener extends com.vk.sdk.api.VKRequest.VKRequestListener {
    final SearchTask owner;

    SearchResponseListener(SearchTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VKError error) {
        // Clearing the flag releases SearchTask's wait loop, so the search moves on to the next
        // request.
        SearchResultsFragment.searching = false;
        AppSettings.showNoInternetDialog(owner.fragment.getContext());
    }

    @Override
    public void onComplete(com.vk.sdk.api.VKResponse response) {
        com.vk.sdk.api.model.VKUsersArray list = (com.vk.sdk.api.model.VKUsersArray)response.parsedModel;
        new Thread(new UserSaver(this, list)).start();
        // полная страница результатов: запросить следующую с помощью offset
        if(list.getCount() == 1000) {
            com.vk.sdk.api.VKParameters count_params = response.request.getMethodParameters();
            // The first follow-up gets offset 1000 and later ones add 1000 each, so a third page
            // asks from 2000.
            if(count_params.containsKey("offset"))
                count_params.put("offset", (Integer)count_params.get("offset") + 1000);
            else
                count_params.put("offset", 1000);
            com.vk.sdk.api.VKRequest nextPageRequest = new com.vk.sdk.api.VKRequest("users.search", count_params);
            nextPageRequest.setModelClass(com.vk.sdk.api.model.VKUsersArray.class);
            // Inserted at the head so that this date's next page runs before the remaining dates;
            // the progress denominator grows to include it.
            SearchResultsFragment.pendingRequests.add(0, nextPageRequest);
        }
        // Cleared only after queuing, so the waiting loop already sees the new request when it
        // checks the list size.
        SearchResultsFragment.searching = false;
    }
}
