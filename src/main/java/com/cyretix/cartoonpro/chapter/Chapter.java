/*
 * Holds one chapter of a book, filled by JsonParser.parseChapters from a directory response.
 * Besides the server fields it carries two flags set on the client: downloaded, copied from the
 * caller's argument, and selected, taken from OrderApi's VIP state at parse time. bookId links the
 * chapter to a Book's id, and sequence gives its place in the book.
 */
package com.cyretix.cartoonpro.chapter;

public class Chapter {

    private int id;
    private String title;
    private int bookId;
    private int sequence;
    private String coverUrl;
    private boolean downloaded;
    private boolean freeFlag;
    /**
     * Starts false. JsonParser sets it to OrderApi.getInstance().isVip(), so every chapter in one
     * parse gets the same value.
     */
    private boolean selected;
    private int type;

    public Chapter() {
        this.type = 0;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFreeFlag() {
        return freeFlag;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public String getTitle() {
        return title;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFreeFlag(boolean freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
