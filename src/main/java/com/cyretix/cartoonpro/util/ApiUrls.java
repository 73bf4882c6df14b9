/*
 * Builds the comic server's request URLs by appending a path and query string to one base. Numbers
 * such as ids, sizes and pages are concatenated directly. String arguments such as the ranking go
 * in without URL encoding. Every books listing URL asks for type=cartoon and paged=true.
 */
package com.cyretix.cartoonpro.util;

public class ApiUrls {

    /**
     * The base ends in "//", so every built URL has a double slash before the path. The
     * cartoonpro.apiUrl property, if set, takes the place of the code's host.
     */
    private static final String API_BASIC_URL = System.getProperty("cartoonpro.apiUrl", "https://m.comics.example//");

    public static String getDirectoryUrl(int id) {
        return API_BASIC_URL + "query/book/directory?bookId=" + id;
    }

    public static String getChapterUrl(int bookId, int chapterId) {
        return API_BASIC_URL + "query/book/chapter?bookId=" + bookId + "&chapterId=" + chapterId;
    }

    /**
     * Asks only for page 1 with size 1, so the listing returns at most one free-in-limited-time
     * book.
     */
    public static String getFreeLimitedBooksUrl() {
        return API_BASIC_URL + "query/books?filter=free_in_limit_time&type=cartoon&paged=true&size=1&page=1";
    }

    public static String getNewestBooksUrl(int page) {
        return API_BASIC_URL + "query/books?orderBy=newest&type=cartoon&paged=true&size=20&page=" + page;
    }

    public static String getNewestBooksSizedUrl(int size, int page) {
        return API_BASIC_URL + "query/books?orderBy=newest&type=cartoon&paged=true&size=" + size + "&page=" + page;
    }

    /**
     * The returned URL ends in "page=" with no number, so the caller must append the page.
     * "newest" becomes an orderBy query instead of a ranking value, the same query as
     * getNewestBooksUrl. A null ranking throws NullPointerException from equals.
     */
    public static String getRankingBooksUrl(String ranking) {
        if (ranking.equals("newest")) {
            return API_BASIC_URL + "query/books?orderBy=newest&type=cartoon&paged=true&size=20&page=";
        }
        return API_BASIC_URL + "query/books?ranking=" + ranking + "&type=cartoon&paged=true&size=20&page=";
    }

    /**
     * Has no special case for "newest", unlike getRankingBooksUrl: that value is sent as
     * ranking=newest.
     */
    public static String getRankingBooksSizedUrl(String ranking, int size, int page) {
        return API_BASIC_URL + "query/books?ranking=" + ranking + "&type=cartoon&paged=true&size=" + size + "&page=" + page;
    }


}
