package com.example.admin.lovesearch;

/**
 * Package-private class with no members.
 */
class Placeholder {
}
