/*
 * Turns comic server JSON responses into model objects. Book listings, categories and page images
 * are read from the "content" object, while the chapter parser expects "content" itself to be an
 * array. JSONException is printed and swallowed, so callers get an empty or partial result instead
 * of an exception. A missing "content" value still throws NullPointerException, which is not
 * caught. Book parsing asks CartoonRepository which entries to skip, and chapter parsing asks
 * OrderApi for the VIP state.
 */
package com.cyretix.cartoonpro.util;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.BookCategory;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.chapter.PageImage;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Returns the category with its name and code even when parsing fails. If the response is not
     * valid JSON, setBooks is never reached and books stays null rather than empty.
     */
    public static BookCategory parseBookCategory(String name, String code, String response) {
        BookCategory bookCategory = new BookCategory(name, code);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject contentObject = jsonObject.optJSONObject("content");
            JSONArray bookArray = contentObject.optJSONArray("list");
            bookCategory.setBooks(parseBookList(bookArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bookCategory;
    }

    public static List<PageImage> parseImages(int type, String response) {
        List<PageImage> images = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject contentObject = jsonObject.optJSONObject("content");
            JSONArray imgArray = contentObject.optJSONArray("imageList");
            // The null check makes a response without "imageList" return an empty list.
            for (int i = 0; imgArray != null && i < imgArray.length(); i++) {
                PageImage img = new PageImage();
                // getJSONObject throws for an entry that is not an object; the throw ends the loop
                // and the images collected so far are returned.
                JSONObject bObject = imgArray.getJSONObject(i);
                img.setId(bObject.optInt("id"));
                img.setSequence(bObject.optInt("sequence"));
                img.setUrl(bObject.optString("url"));
                img.setWidth(bObject.optInt("width"));
                img.setHeight(bObject.optInt("height"));
                images.add(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return images;
    }

    public static List<Book> parseBooks(String response) {
        List<Book> books = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject contentObject = jsonObject.optJSONObject("content");
            JSONArray bookArray = contentObject.optJSONArray("list");
            // If the response is not valid JSON, this line is skipped and the empty list created
            // above is returned.
            books = parseBookList(bookArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return books;
    }

    /**
     * Books for which CartoonRepository.hasEpisodeName(id, name) is true are dropped, so the result
     * can be shorter than the array. A bad entry ends the loop but keeps the earlier books.
     */
    private static List<Book> parseBookList(JSONArray bookArray) {
        List<Book> books = new ArrayList<>();
        try {
            for (int i = 0; i < bookArray.length(); i++) {
                JSONObject bObject = bookArray.getJSONObject(i);
                int id = bObject.optInt("id");
                String name = bObject.optString("name");
                // Skipping shifts the positions of later books. For example, if entry 1 of 3
                // matches, entry 2 ends up at index 1 of the result.
                if (CartoonRepository.getInstance().hasEpisodeName(id, name)) {
                    continue;
                }
                Book book = new Book();
                // Defaults to 0 when the entry has no "type" key, the same value the Book
                // constructor sets.
                book.setType(bObject.optInt("type", 0));
                book.setId(id);
                book.setName(name);
                book.setAuthor(bObject.optString("author"));
                book.setDescription(bObject.optString("description"));
                book.setKeywords(bObject.optString("keywords"));
                book.setCoverUrl(bObject.optString("coverUrl"));
                book.setExtensionUrl(bObject.optString("extensionUrl"));
                book.setReadCount(bObject.optString("readCount"));
                book.setScore(bObject.optString("score"));
                book.setCategory(bObject.optString("category"));
                // An entry without a "status" object makes optJSONObject return null, and the next
                // line then throws NullPointerException, which the JSONException catch does not
                // handle.
                JSONObject statusObject = bObject.optJSONObject("status");
                String status = statusObject.optString("value");
                book.setStatusValue(status);
                String statusName = statusObject.optString("name");
                // optString returns "" for a missing name, so equals cannot meet null here. Only
                // the exact lowercase "finish" gets the green label.
                book.setLabelRes(statusName.equals("finish") ? R.drawable.tag_green_label_round_left : R.drawable.tag_red_label_round_left);
                books.add(book);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return books;
    }

    public static List<Chapter> parseChapters(boolean downloaded, String response) {
        List<Chapter> chapters = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike the other parsers, this one expects "content" to be an array. An object or a
            // missing value leaves chapterArray null, and the loop condition then throws
            // NullPointerException.
            JSONArray chapterArray = jsonObject.optJSONArray("content");
            for (int i = 0; i < chapterArray.length(); i++) {
                Chapter chapter = new Chapter();
                JSONObject cObject = chapterArray.getJSONObject(i);
                chapter.setType(cObject.optInt("type", 0));
                chapter.setId(cObject.optInt("id"));
                chapter.setSequence(cObject.optInt("sequence"));
                chapter.setTitle(cObject.optString("title"));
                chapter.setBookId(cObject.optInt("bookId"));
                chapter.setCoverUrl(cObject.optString("coverUrl"));
                chapter.setFreeFlag(cObject.optBoolean("freeFlag"));

                // isVip is called again for each chapter, so every chapter carries the VIP state
                // at the moment it is parsed.
                chapter.setSelected(OrderApi.getInstance().isVip());
                // Every chapter in this response gets the caller's downloaded flag; no per-chapter
                // value is read from the JSON.
                chapter.setDownloaded(downloaded);
                chapters.add(chapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return chapters;
    }
}
