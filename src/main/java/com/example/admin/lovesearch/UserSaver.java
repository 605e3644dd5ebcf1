/*
 * Copies one page of VK search results into RecordSelector on its own thread, skipping users
 * already in favorites or banned. It raises the shared pendingCount while it runs, so SearchTask
 * knows to wait for it.
 */
package com.example.admin.lovesearch;

class UserSaver implements Runnable {
    final SearchResponseListener owner;

    final com.vk.sdk.api.model.VKUsersArray response;

    com.vk.sdk.api.model.VKUsersArray currentResponse;

    UserSaver(SearchResponseListener owner, com.vk.sdk.api.model.VKUsersArray response) {
        this.owner = owner;
        this.response = response;
        currentResponse = this.response;
    }

    @Override
    public void run() {
        SearchResultsFragment.pendingCount++;
        try {
            for(com.vk.sdk.api.model.VKApiUserFull userData : (Iterable<com.vk.sdk.api.model.VKApiUserFull>) currentResponse) {
                // Favorites and banned users are filtered out before storage.
                if(FavoriteList.contains(userData.id) || BanDao.isBanned(userData.id))
                    continue;
                RecordSelector.add(
                        userData.id,
                        userData.first_name,
                        userData.last_name,
                        userData.photo_100
                );
            }
        } catch (Exception ex){
        }
        // An exception ends the loop early, but the catch lets this decrement run, so the counter
        // still returns toward zero.
        SearchResultsFragment.pendingCount--;
    }
}
