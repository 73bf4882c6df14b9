/*
 * Pairs a category's display name and code with its list of books. JsonParser.parseBookCategory
 * builds it with the name and code first and sets the books afterwards, so books stays null until
 * setBooks is called.
 */
package com.cyretix.cartoonpro.chapter;

import java.util.List;

public class BookCategory {

    private String name;
    private String code;
    private List<Book> books;

    public BookCategory() {
    }

    public BookCategory(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public List<Book> getBooks() {
        return books;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }
}
