/*
 * Immutable person record. UserTable builds it from the columns id, firstname, lastname and
 * avatarurl in that order, and the avatar URL may be an empty string.
 */
package com.example.admin.lovesearch;

/**
 * One person as the searchresults, favorite and ban tables keep them.
 */
class SearchUser {
    final int id;
    final String firstName;
    final String lastName;
    final String avatarUrl;

    SearchUser(int id, String firstName, String lastName, String avatarUrl) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
    }
}
