package com.example.admin.lovesearch;

class UserSaver implements Runnable {
    final SearchResponseListener owner;

    final com.vk.sdk.a.b.bm response;

    com.vk.sdk.a.b.bm currentResponse;

    UserSaver(SearchResponseListener owner, com.vk.sdk.a.b.bm response) {
        this.owner = owner;
        this.response = response;
        currentResponse = this.response;
    }

    @Override
    public void run() {
        // pendingCount brackets the work, and SearchTask waits for it to reach 0. Blocked or
        // banned ids are skipped; an exception ends this page early but still decrements.
        SearchResultsFragment.pendingCount++;
        try {
            for(com.vk.sdk.a.b.ao userData : (Iterable<com.vk.sdk.a.b.ao>) currentResponse) {
                if(BlockList.contains(userData.a) || BanDao.isBanned(userData.a))
                    continue;
                RecordSelector.add(
                        userData.a,
                        userData.d,
                        userData.e,
                        userData.i
                );
            }
        } catch (Exception ex){
        }
        SearchResultsFragment.pendingCount--;
    }
}
