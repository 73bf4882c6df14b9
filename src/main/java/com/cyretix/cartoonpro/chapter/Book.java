/*
 * Holds one comic book entry, which JsonParser.parseBookList fills field by field from a server
 * listing and the rest of the app reads back through the getters. The read count, score and status
 * value are kept as the server's strings, not numbers, so callers parse or display them as they
 * are. Nothing is checked here: an unset string stays null and an unset int stays 0.
 */
package com.cyretix.cartoonpro.chapter;

public class Book {
    private int id;
    private String name;
    private String description;
    private String coverUrl;
    private String keywords;
    private String extensionUrl;
    /**
     * When JsonParser fills readCount and score, a missing key gives an empty string rather than
     * null, because org.json's optString returns "" for absent keys.
     */
    private String readCount;
    private String score;
    private String statusValue;
    private String category;
    private String author;
    /**
     * Holds an Android drawable resource id. JsonParser chooses the green label when the status
     * name is "finish" and the red label for any other name.
     */
    private int labelRes;
    private int type;


    /**
     * Sets type to 0, the same value JsonParser uses when a listing entry has no "type" key.
     */
    public Book() {
        this.type = 0;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getCategory() {
        return category;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getScore() {
        return score;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public String getExtensionUrl() {
        return extensionUrl;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setExtensionUrl(String extensionUrl) {
        this.extensionUrl = extensionUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAuthor() {
        return author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
