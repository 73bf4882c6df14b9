/*
 * Keeps comic data in memory for the whole process: categories, book lists, chapters, page images
 * and favorites. Each load method gets JSON in one of two ways. For items of type 1 it reads the
 * JSON locally and synchronously from ChapterJsonProvider; otherwise it does an xUtils HTTP GET.
 * It parses the JSON with JsonParser, appends the result to the matching list and then calls the
 * success listener. Loads only append, so callers clear a list before reloading it or they get
 * duplicates. Getters hand out the live lists, and the clear methods swap in a new list. A list
 * obtained before a clear stays empty and sees no later loads. The class also creates and keeps a
 * device id in preferences.
 */
package com.cyretix.cartoonpro.comics;

import android.os.Build;
import android.text.TextUtils;

import com.cyretix.cartoonpro.CartoonApp;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.BookCategory;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.chapter.ChapterJsonProvider;
import com.cyretix.cartoonpro.chapter.PageImage;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.util.JsonParser;
import com.cyretix.cartoonpro.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CartoonRepository {
    private static CartoonRepository instance;
    private List<BookCategory> cartoons = new ArrayList<>();
    private List<Book> episodes = new ArrayList<>();
    private List<Chapter> chapters = new ArrayList<>();
    private List<PageImage> banners = new ArrayList<>();
    private List<Book> favorites = new ArrayList<>();
    /**
     * Maps book id to book name. Only loadCachedEpisodes rebuilds it, and hasEpisodeName reads it.
     */
    private HashMap<Integer, String> nameById = new HashMap<>();

    private void addBanners(List<PageImage> result) {
        banners.addAll(result);
    }

    private void addChapters(List<Chapter> result) {
        chapters.addAll(result);
    }

    private void addCartoon(BookCategory cartoon) {
        cartoons.add(cartoon);
    }

    private void addEpisodes(List<Book> result) {
        episodes.addAll(result);
    }

    private void addFavorites(List<Book> result) {
        favorites.addAll(result);
    }

    /**
     * Creates the shared repository on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static CartoonRepository getInstance() {
        if (instance == null) {
            synchronized (CartoonRepository.class) {
                if (instance == null) {
                    instance = new CartoonRepository();
                }
            }
        }
        return instance;
    }

    private String generateDeviceId() {
        // The string starts with a String, so each term is appended as its own digit rather than
        // summed. The result is "67" plus twelve digits, 14 characters in all. For example, a
        // BRAND of "google" (length 6) contributes "6".
        String str = "67" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        try {
            // SERIAL is read by reflection. Any exception, including a null value at toString,
            // falls to the catch, which uses the hash of the fixed text "serial" as the low half.
            // The UUID's high half is always the hash of str.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(str.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(str.hashCode(), "serial".hashCode()).toString();
        }
    }

    /**
     * Reads the locally stored comic list. A null or empty JSON string leaves both episodes and
     * nameById unchanged. Otherwise nameById is rebuilt from scratch; if an id repeats, the last
     * name wins. The books are then appended to episodes, not used to replace it.
     */
    private void loadCachedEpisodes() {
        String json = ChapterJsonProvider.getInstance().getComicListJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        nameById = new HashMap<>();
        List<Book> books = JsonParser.parseBooks(json);
        Book book;
        for (int i = 0; i < books.size(); i++) {
            book = books.get(i);
            nameById.put(book.getId(), book.getName());
        }
        episodes.addAll(books);
    }

    public List<Book> getFavorites() {
        return favorites;
    }

    /**
     * Empties the current list, then replaces it with a new one. The other clear methods work the
     * same way.
     */
    public void clearFavorites() {
        favorites.clear();
        favorites = new ArrayList<>();
    }

    public List<PageImage> getBanners() {
        return banners;
    }

    /**
     * Generated only when the "uuid" preference is empty, then saved. Later calls return the
     * stored value.
     */
    public String getDeviceId() {
        CartoonApp app = CartoonApp.getInstance();
        String id = PreferenceUtils.getString(app, "uuid");
        if (TextUtils.isEmpty(id)) {
            id = generateDeviceId();
            PreferenceUtils.putString(app, "uuid", id);
        }
        return id;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void clearChapters() {
        chapters.clear();
        chapters = new ArrayList<>();
    }

    public List<Book> getEpisodes() {
        return episodes;
    }

    public void clearBanners() {
        banners.clear();
        banners = new ArrayList<>();
    }

    public List<BookCategory> getCartoons() {
        return cartoons;
    }

    public void clearCartoons() {
        cartoons.clear();
        cartoons = new ArrayList<>();
    }

    /**
     * On success the body is parsed into books and appended to favorites. On error the stack trace
     * is printed and errorFinished runs. A cancelled request calls neither listener. Either
     * listener may be null.
     */
    public void loadFavorites(String url, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                addFavorites(JsonParser.parseBooks(result));
                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same flow as loadFavorites, but the parsed books go to episodes and errors are not printed.
     */
    public void loadEpisodes(String url, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                addEpisodes(JsonParser.parseBooks(result));
                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * name and code are passed to the parser along with the body. Each successful call appends
     * exactly one category.
     */
    public void loadBookCategory(String url, final String name, final String code, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                addCartoon(JsonParser.parseBookCategory(name, code, result));
                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadChapters(final Book book, String url, final boolean free, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        // Local books ignore url. The chapter list JSON is read by book id, and the success
        // listener runs on the caller's thread before the method returns. errorFinished is never
        // called on this path.
        if (book.getType() == 1) {// 本地
            ChapterJsonProvider catalog = ChapterJsonProvider.getInstance();
            String json = catalog.getChapterListJson(book.getId());
            List<Chapter> result = JsonParser.parseChapters(free, json);
            addChapters(result);
            if (successListener != null) {
                successListener.onFinished();
            }
            return;
        }

        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // This local variable hides the field. addChapters still appends to the field.
                List<Chapter> chapters = JsonParser.parseChapters(free, result);
                addChapters(chapters);
                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same split as loadChapters, keyed on the chapter's type. On the local path url is unused and
     * the type passed to parseImages is always 1.
     */
    public void loadBanners(final Chapter episode, String url, final OnFinishedListener successListener, final OnFinishedListener errorFinished) {
        //本地
        if (episode.getType() == 1) {
            ChapterJsonProvider catalog = ChapterJsonProvider.getInstance();
            String text = catalog.getChapterJson(episode.getId());
            int type = episode.getType();
            List<PageImage> result = JsonParser.parseImages(type, text);
            addBanners(result);
            if (successListener != null) {
                successListener.onFinished();
            }
            return;
        }

        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int type = episode.getType();
                List<PageImage> images = JsonParser.parseImages(type, result);
                addBanners(images);
                if (successListener != null) {
                    successListener.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                if (errorFinished != null) {
                    errorFinished.onFinished();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns true only if id is in nameById and its stored name is non-empty and equal to name.
     * An unknown id gives null and so false.
     */
    public boolean hasEpisodeName(int id, String name) {
        try {
            String matchId = nameById.get(id);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(name)) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Drops all loaded episodes and puts back only the locally cached list. nameById is rebuilt as
     * well, unless the cached JSON is empty.
     */
    public void resetEpisodes() {
        episodes.clear();
        episodes = new ArrayList<>();
        loadCachedEpisodes();
    }
}
