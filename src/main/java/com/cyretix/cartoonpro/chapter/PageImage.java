/*
 * Holds one page image from a chapter response. JsonParser.parseImages sets every field, and width
 * and height are the sizes the server reports, or 0 when the key is absent.
 */
package com.cyretix.cartoonpro.chapter;

public class PageImage {

    private int id;
    private int width;
    private String url;
    private int sequence;
    private int height;

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
