/*
 * Serves one hardcoded book as JSON text: a book list, a chapter directory and single chapter
 * responses, none of them fetched. getChapterJson is the one source for chapter data. A chain of
 * integer comparisons maps each of sixty ids, 225543 down to 225484, to a fixed response string.
 * getChapterListJson parses every one of those strings to build the directory, so a change to a
 * literal shows up in both outputs. getComicListJson is built on its own and shares only the book
 * id 1361 with the others. The only shared state is the lazily created instance from getInstance;
 * the methods keep no state and may be called in any order.
 */
package com.cyretix.cartoonpro.chapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the canned chapter responses for book 1361, sixty chapters in all, and returns each one as
 * raw JSON text in the same envelope: a code of 200, a msg, a content object and an empty options
 * object. Nothing is fetched. Each response exists only as a literal below; the book list and the
 * directory are built from them.
 */
public class ChapterJsonProvider {

    /**
     * Set by getInstance on first use and never reset, so after that first call every caller holds
     * the same object. The class has no other fields, so sharing it carries no per-caller data.
     */
    private static ChapterJsonProvider instance;

    /**
     * Returns the shared instance and creates it on first use. The outer null test lets every call
     * after creation return without taking the class lock. The lock is entered only while the
     * field still reads null.
     */
    public static ChapterJsonProvider getInstance() {
        if (instance == null) {
            // Locking on the class object makes threads that both saw null on the outer test enter
            // the creation step one at a time.
            synchronized (ChapterJsonProvider.class) {
                // Checked again under the lock. A thread that waited here while another thread
                // created the instance finds the field set and does not build a second one.
                if (instance == null) {
                    instance = new ChapterJsonProvider();
                }
            }
        }
        // Once the field is set, every call returns the same reference, because nothing in the
        // class assigns it again.
        return instance;
    }

    // The local book list, in the envelope JsonParser.parseBooks reads: book 1361 alone, type 1, a
    // finished series (its last chapter is 最終話).
    public String getComicListJson() {
        // Every put can throw the checked JSONException, so the whole build sits in one try. A
        // failure at any step yields the empty string, never a partly built list.
        try {
            // The status is a nested object with a machine name and a display value, not a plain
            // string, so a reader of the list has to go one level down to get it.
            JSONObject status = new JSONObject().put("name", "finish").put("value", "已完结");
            // This id must equal the 1361 that getChapterListJson accepts and that every chapter
            // literal carries as bookId. If one changes without the others, the list names a book
            // for which the directory call returns the empty string. The value types are mixed: id
            // and type are numbers, readCount and score are the string "0", and coverUrl and
            // extensionUrl are present as empty strings rather than left out.
            JSONObject book = new JSONObject().put("id", 1361).put("type", 1).put("name", "本地漫画")
                    .put("author", "佚名").put("description", "已存于本机的漫画，共60话，前3话免费。")
                    .put("keywords", "本地").put("coverUrl", "").put("extensionUrl", "")
                    .put("readCount", "0").put("score", "0").put("category", "漫画").put("status", status);
            // The single book is wrapped in a one-element array under content.list. A second local
            // book would need another entry here and a matching id check in getChapterListJson.
            JSONObject content = new JSONObject().put("list", new JSONArray().put(book));
            // Unlike the chapter responses, this envelope has only code and content, with no msg
            // and no options key.
            return new JSONObject().put("code", 200).put("content", content).toString();
        } catch (JSONException e) {
            // Callers must treat the empty string as "no list". It is not valid JSON, so passing
            // it straight to a JSONObject constructor throws.
            return "";
        }
    }

    // The directory of a local book, in the envelope JsonParser.parseChapters reads ("content" is
    // the array), built from the sixty chapter responses below, each of type 1 so that reading
    // stays local; empty text for any other book.
    public String getChapterListJson(int bookId) {
        // Only book 1361 has a directory. Any other id, including zero or a negative value,
        // returns the empty string before any parsing happens.
        if (bookId != 1361) {
            return "";
        }
        try {
            // Entries are appended in loop order, so the order of the loop alone decides the order
            // of the directory.
            JSONArray chapters = new JSONArray();
            // Walks the ids downward from 225543 to 225484 inclusive: 225543 − 225484 + 1 = 60
            // passes. Sequence rises as the id falls (sequence = 225544 − id), so the array comes
            // out in reading order. Index 0 holds id 225543 with sequence 1, and index 59 holds id
            // 225484 with sequence 60. Reversing the loop would reverse the directory.
            for (int chapterId = 225543; chapterId >= 225484; chapterId--) {
                // Each pass parses a full response literal again, so every directory call parses
                // all sixty strings, the three long ones with image lists included. If
                // getChapterJson returned the empty string for any id in this range, the
                // constructor would throw and the whole directory would come back empty.
                JSONObject c = new JSONObject(getChapterJson(chapterId)).getJSONObject("content");
                // Copies five fields from each response and sets type to 1 itself. The ids come
                // from inside the literal, not from the loop variable. points, imageList,
                // hasPurchase and the other content keys are dropped, so the directory alone
                // cannot show price or pages. A missing key makes getInt or getBoolean throw,
                // which again empties the whole result. freeFlag comes out true for sequences 1 to
                // 3 and false for the other fifty-seven.
                chapters.put(new JSONObject().put("id", c.getInt("id")).put("sequence", c.getInt("sequence"))
                        .put("title", c.getString("title")).put("bookId", c.getInt("bookId"))
                        .put("freeFlag", c.getBoolean("freeFlag")).put("type", 1));
            }
            // Here the array sits directly under content, whereas the book list puts an object
            // holding list under content. As in the book list, code is 200 and there is no msg or
            // options key.
            return new JSONObject().put("code", 200).put("content", chapters).toString();
        } catch (JSONException e) {
            // Any parse or put failure in the loop lands here and discards the entries already
            // built. Callers get the same empty string as for an unknown book, so the two cases
            // cannot be told apart.
            return "";
        }
    }

    // Canned chapter response JSON for the given chapter id; empty string for unknown ids.
    public String getChapterJson(int chapterId) {
        // A linear chain of int comparisons with one branch per chapter, ordered from the highest
        // id down. A lookup for 225484 tests all sixty conditions before it matches. Each branch
        // returns a constant, so repeated calls give equal text. The ids are contiguous, and the
        // directory loop asks for every id from 225484 to 225543, so none of these branches can be
        // removed without emptying the directory.
        if (chapterId==225543){
            // Sequence 1, free: freeFlag true, points 0 and an imageList of 28 entries. Image ids
            // run from 427284 to 427311, with per-chapter sequence strings "1" to "28". Image id
            // and sequence are quoted strings, while width and height are numbers. Every page is
            // 720 wide, heights alternate 3133 and 1867, and the last page is only 407 tall. The
            // inner content key is null, so the chapter has pages and no text.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 0, \"title\": \"\\u7b2c1\\u8a71\", \"content\": null, \"sequence\": 1, \"imageList\": [{\"id\": \"427284\", \"url\": \"https://image.jianhui666.com/b1361/c225543/5e539a39-b5b9-46f9-a21f-067939b98c57.jpg\", \"sequence\": \"1\", \"width\": 720, \"height\": 3133}, {\"id\": \"427285\", \"url\": \"https://image.jianhui666.com/b1361/c225543/26800075-e119-4653-afb0-2d4311f78719.jpg\", \"sequence\": \"2\", \"width\": 720, \"height\": 1867}, {\"id\": \"427286\", \"url\": \"https://image.jianhui666.com/b1361/c225543/bb0e4aac-01c1-43a8-8e34-f084d345e6be.jpg\", \"sequence\": \"3\", \"width\": 720, \"height\": 3133}, {\"id\": \"427287\", \"url\": \"https://image.jianhui666.com/b1361/c225543/e2b56e4f-72d6-4fcb-bcab-2ff6a3b0abe8.jpg\", \"sequence\": \"4\", \"width\": 720, \"height\": 1867}, {\"id\": \"427288\", \"url\": \"https://image.jianhui666.com/b1361/c225543/cf811b31-8e7c-4806-8713-638b36d319aa.jpg\", \"sequence\": \"5\", \"width\": 720, \"height\": 3133}, {\"id\": \"427289\", \"url\": \"https://image.jianhui666.com/b1361/c225543/f9882a5a-4228-4190-85d9-08ecf4724a95.jpg\", \"sequence\": \"6\", \"width\": 720, \"height\": 1867}, {\"id\": \"427290\", \"url\": \"https://image.jianhui666.com/b1361/c225543/82900306-56f6-432e-ac46-ac2eb30a3f58.jpg\", \"sequence\": \"7\", \"width\": 720, \"height\": 3133}, {\"id\": \"427291\", \"url\": \"https://image.jianhui666.com/b1361/c225543/65c5a34b-618f-497e-baff-2a3219dc2dc8.jpg\", \"sequence\": \"8\", \"width\": 720, \"height\": 1867}, {\"id\": \"427292\", \"url\": \"https://image.jianhui666.com/b1361/c225543/61dfd003-99c1-4a99-8c2b-87e56530b293.jpg\", \"sequence\": \"9\", \"width\": 720, \"height\": 3133}, {\"id\": \"427293\", \"url\": \"https://image.jianhui666.com/b1361/c225543/19c9f18b-8986-469f-9fa6-0a06e950a83c.jpg\", \"sequence\": \"10\", \"width\": 720, \"height\": 1867}, {\"id\": \"427294\", \"url\": \"https://image.jianhui666.com/b1361/c225543/5c81e4fd-f8b9-451b-b133-1243e8210509.jpg\", \"sequence\": \"11\", \"width\": 720, \"height\": 3133}, {\"id\": \"427295\", \"url\": \"https://image.jianhui666.com/b1361/c225543/d45ac58d-3e41-46f0-9295-cdf341b2cd91.jpg\", \"sequence\": \"12\", \"width\": 720, \"height\": 1867}, {\"id\": \"427296\", \"url\": \"https://image.jianhui666.com/b1361/c225543/9d755bec-62d9-4e68-bd94-e1b817b936ec.jpg\", \"sequence\": \"13\", \"width\": 720, \"height\": 3133}, {\"id\": \"427297\", \"url\": \"https://image.jianhui666.com/b1361/c225543/bce23a60-d08d-4099-8022-b0456c65ceda.jpg\", \"sequence\": \"14\", \"width\": 720, \"height\": 1867}, {\"id\": \"427298\", \"url\": \"https://image.jianhui666.com/b1361/c225543/3de365e4-49b7-44e4-a2d9-54818874edb6.jpg\", \"sequence\": \"15\", \"width\": 720, \"height\": 3133}, {\"id\": \"427299\", \"url\": \"https://image.jianhui666.com/b1361/c225543/ed501355-677a-4d12-94aa-5438a8bbbc1b.jpg\", \"sequence\": \"16\", \"width\": 720, \"height\": 1867}, {\"id\": \"427300\", \"url\": \"https://image.jianhui666.com/b1361/c225543/1ade319c-9bea-42fb-b3cc-4a39756f0fdf.jpg\", \"sequence\": \"17\", \"width\": 720, \"height\": 3133}, {\"id\": \"427301\", \"url\": \"https://image.jianhui666.com/b1361/c225543/d05a600f-61ef-4265-9ed6-1cafe31cced9.jpg\", \"sequence\": \"18\", \"width\": 720, \"height\": 1867}, {\"id\": \"427302\", \"url\": \"https://image.jianhui666.com/b1361/c225543/9cbd158b-35da-4540-86a6-aec327adf4d4.jpg\", \"sequence\": \"19\", \"width\": 720, \"height\": 3133}, {\"id\": \"427303\", \"url\": \"https://image.jianhui666.com/b1361/c225543/99a1df4e-f86c-4c16-b9cd-d370c5066f2f.jpg\", \"sequence\": \"20\", \"width\": 720, \"height\": 1867}, {\"id\": \"427304\", \"url\": \"https://image.jianhui666.com/b1361/c225543/4f6957fd-91f3-4f7f-bdd5-367bd0d97d5a.jpg\", \"sequence\": \"21\", \"width\": 720, \"height\": 3133}, {\"id\": \"427305\", \"url\": \"https://image.jianhui666.com/b1361/c225543/f62bae9f-4475-4669-be9c-e4be6e077d9b.jpg\", \"sequence\": \"22\", \"width\": 720, \"height\": 1867}, {\"id\": \"427306\", \"url\": \"https://image.jianhui666.com/b1361/c225543/2493d9b7-82a4-4200-ac0c-77b8244eabba.jpg\", \"sequence\": \"23\", \"width\": 720, \"height\": 3133}, {\"id\": \"427307\", \"url\": \"https://image.jianhui666.com/b1361/c225543/c383ac6b-5162-45a4-9e34-7ee1e20d09e4.jpg\", \"sequence\": \"24\", \"width\": 720, \"height\": 1867}, {\"id\": \"427308\", \"url\": \"https://image.jianhui666.com/b1361/c225543/091e12d1-d3e3-4362-9531-f12c36629c66.jpg\", \"sequence\": \"25\", \"width\": 720, \"height\": 3133}, {\"id\": \"427309\", \"url\": \"https://image.jianhui666.com/b1361/c225543/1e2464ff-4e4d-4cde-9af7-f58e094df03e.jpg\", \"sequence\": \"26\", \"width\": 720, \"height\": 1867}, {\"id\": \"427310\", \"url\": \"https://image.jianhui666.com/b1361/c225543/5af70530-6b9c-4911-b83a-a825e15b88b6.jpg\", \"sequence\": \"27\", \"width\": 720, \"height\": 3133}, {\"id\": \"427311\", \"url\": \"https://image.jianhui666.com/b1361/c225543/037b772e-08ef-4456-ad64-c3a0ee18a410.jpg\", \"sequence\": \"28\", \"width\": 720, \"height\": 407}], \"hasPurchase\": false, \"freeFlag\": true, \"id\": 225543}, \"options\": {}}";
        } else if (chapterId==225542){
            // Sequence 2, also free with points 0. Its 23 images have ids 427261 to 427283,
            // directly below the first chapter's block, so image ids rise as chapter ids fall.
            // Heights follow the same 3133/1867 alternation and end on a 1870-high page; every
            // width is 720.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 0, \"title\": \"\\u7b2c2\\u8a71\", \"content\": null, \"sequence\": 2, \"imageList\": [{\"id\": \"427261\", \"url\": \"https://image.jianhui666.com/b1361/c225542/840c27ef-ac38-46fa-bd21-2da538fe69e2.jpg\", \"sequence\": \"1\", \"width\": 720, \"height\": 3133}, {\"id\": \"427262\", \"url\": \"https://image.jianhui666.com/b1361/c225542/5f065472-058b-41dc-bfcf-786ca16046fc.jpg\", \"sequence\": \"2\", \"width\": 720, \"height\": 1867}, {\"id\": \"427263\", \"url\": \"https://image.jianhui666.com/b1361/c225542/8380db9a-5414-49b2-9fdd-de7bf8bdc02b.jpg\", \"sequence\": \"3\", \"width\": 720, \"height\": 3133}, {\"id\": \"427264\", \"url\": \"https://image.jianhui666.com/b1361/c225542/5809527c-f1cb-4b70-addd-7db0e64fde11.jpg\", \"sequence\": \"4\", \"width\": 720, \"height\": 1867}, {\"id\": \"427265\", \"url\": \"https://image.jianhui666.com/b1361/c225542/2a6f4888-1236-4d30-afd9-f46055ea915c.jpg\", \"sequence\": \"5\", \"width\": 720, \"height\": 3133}, {\"id\": \"427266\", \"url\": \"https://image.jianhui666.com/b1361/c225542/e48376be-8f89-4bab-ac64-fdc77dd6a96e.jpg\", \"sequence\": \"6\", \"width\": 720, \"height\": 1867}, {\"id\": \"427267\", \"url\": \"https://image.jianhui666.com/b1361/c225542/96dfdece-62d1-4ec2-9932-36080655003b.jpg\", \"sequence\": \"7\", \"width\": 720, \"height\": 3133}, {\"id\": \"427268\", \"url\": \"https://image.jianhui666.com/b1361/c225542/bed5ace4-13d5-4d39-9934-4b4949a4de1d.jpg\", \"sequence\": \"8\", \"width\": 720, \"height\": 1867}, {\"id\": \"427269\", \"url\": \"https://image.jianhui666.com/b1361/c225542/e10b5141-5d8d-4bdb-8f88-e65ed1561025.jpg\", \"sequence\": \"9\", \"width\": 720, \"height\": 3133}, {\"id\": \"427270\", \"url\": \"https://image.jianhui666.com/b1361/c225542/be41e4c6-ff87-4613-9e40-01fcd1adfce5.jpg\", \"sequence\": \"10\", \"width\": 720, \"height\": 1867}, {\"id\": \"427271\", \"url\": \"https://image.jianhui666.com/b1361/c225542/008191cb-dca7-48b4-b594-38d4ed562069.jpg\", \"sequence\": \"11\", \"width\": 720, \"height\": 3133}, {\"id\": \"427272\", \"url\": \"https://image.jianhui666.com/b1361/c225542/0bbe42e5-be39-4a2f-9976-96f9f84bcd0d.jpg\", \"sequence\": \"12\", \"width\": 720, \"height\": 1867}, {\"id\": \"427273\", \"url\": \"https://image.jianhui666.com/b1361/c225542/cc987513-1e49-440f-bf22-e6316a709fd5.jpg\", \"sequence\": \"13\", \"width\": 720, \"height\": 3133}, {\"id\": \"427274\", \"url\": \"https://image.jianhui666.com/b1361/c225542/459710d3-39f2-4ace-b2cc-d2bf65117ca8.jpg\", \"sequence\": \"14\", \"width\": 720, \"height\": 1867}, {\"id\": \"427275\", \"url\": \"https://image.jianhui666.com/b1361/c225542/2621e58a-f565-4ec6-87ad-21fea499987f.jpg\", \"sequence\": \"15\", \"width\": 720, \"height\": 3133}, {\"id\": \"427276\", \"url\": \"https://image.jianhui666.com/b1361/c225542/ce192cc6-d08d-4372-9381-5fc4468d2a74.jpg\", \"sequence\": \"16\", \"width\": 720, \"height\": 1867}, {\"id\": \"427277\", \"url\": \"https://image.jianhui666.com/b1361/c225542/61ea1c14-c2b1-4d42-8b42-49ef5e5bf4ba.jpg\", \"sequence\": \"17\", \"width\": 720, \"height\": 3133}, {\"id\": \"427278\", \"url\": \"https://image.jianhui666.com/b1361/c225542/afe2f8f4-231c-4fac-902b-8a24cd5e58b1.jpg\", \"sequence\": \"18\", \"width\": 720, \"height\": 1867}, {\"id\": \"427279\", \"url\": \"https://image.jianhui666.com/b1361/c225542/cacb0c41-f48b-49a1-8439-fbfd88c79bc0.jpg\", \"sequence\": \"19\", \"width\": 720, \"height\": 3133}, {\"id\": \"427280\", \"url\": \"https://image.jianhui666.com/b1361/c225542/e9a6d9e9-5be4-4bea-a001-1303adadfc88.jpg\", \"sequence\": \"20\", \"width\": 720, \"height\": 1867}, {\"id\": \"427281\", \"url\": \"https://image.jianhui666.com/b1361/c225542/293da106-2d30-4da0-ac30-0c5bd73e4db5.jpg\", \"sequence\": \"21\", \"width\": 720, \"height\": 3133}, {\"id\": \"427282\", \"url\": \"https://image.jianhui666.com/b1361/c225542/9b289e85-7b47-4f31-bd60-77f8cea03a11.jpg\", \"sequence\": \"22\", \"width\": 720, \"height\": 1867}, {\"id\": \"427283\", \"url\": \"https://image.jianhui666.com/b1361/c225542/356f462a-e36b-4741-8876-b8507c1f0463.jpg\", \"sequence\": \"23\", \"width\": 720, \"height\": 1870}], \"hasPurchase\": false, \"freeFlag\": true, \"id\": 225542}, \"options\": {}}";
        } else if (chapterId==225541){
            // Sequence 3, the last free chapter. It has 19 images, ids 427242 to 427260, again
            // directly below the previous block, and the final page is 2522 high. No response
            // after this one carries an image list.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 0, \"title\": \"\\u7b2c3\\u8a71\", \"content\": null, \"sequence\": 3, \"imageList\": [{\"id\": \"427242\", \"url\": \"https://image.jianhui666.com/b1361/c225541/0e26f993-a19a-48ec-af3d-876b79fa2edc.jpg\", \"sequence\": \"1\", \"width\": 720, \"height\": 3133}, {\"id\": \"427243\", \"url\": \"https://image.jianhui666.com/b1361/c225541/dcc67f40-facb-4123-be84-340b30e3adfe.jpg\", \"sequence\": \"2\", \"width\": 720, \"height\": 1867}, {\"id\": \"427244\", \"url\": \"https://image.jianhui666.com/b1361/c225541/6fa4a9c8-8311-447a-a717-838ec018460c.jpg\", \"sequence\": \"3\", \"width\": 720, \"height\": 3133}, {\"id\": \"427245\", \"url\": \"https://image.jianhui666.com/b1361/c225541/a8955ada-7ed0-42fa-a7f1-13cfa5bd340e.jpg\", \"sequence\": \"4\", \"width\": 720, \"height\": 1867}, {\"id\": \"427246\", \"url\": \"https://image.jianhui666.com/b1361/c225541/c741f544-27ed-4b04-b716-d7d21dfd008a.jpg\", \"sequence\": \"5\", \"width\": 720, \"height\": 3133}, {\"id\": \"427247\", \"url\": \"https://image.jianhui666.com/b1361/c225541/878fd6ee-9512-4c2f-9a29-4afa2ad2d3a7.jpg\", \"sequence\": \"6\", \"width\": 720, \"height\": 1867}, {\"id\": \"427248\", \"url\": \"https://image.jianhui666.com/b1361/c225541/3f625e8a-1ccc-49d8-b247-292b8ea7d961.jpg\", \"sequence\": \"7\", \"width\": 720, \"height\": 3133}, {\"id\": \"427249\", \"url\": \"https://image.jianhui666.com/b1361/c225541/3de023cd-21e2-4f93-ae38-54748ccfa3b7.jpg\", \"sequence\": \"8\", \"width\": 720, \"height\": 1867}, {\"id\": \"427250\", \"url\": \"https://image.jianhui666.com/b1361/c225541/58612922-1818-4107-959a-0478d09c9c04.jpg\", \"sequence\": \"9\", \"width\": 720, \"height\": 3133}, {\"id\": \"427251\", \"url\": \"https://image.jianhui666.com/b1361/c225541/07aac9cd-c9f9-423e-ba49-18f756d02193.jpg\", \"sequence\": \"10\", \"width\": 720, \"height\": 1867}, {\"id\": \"427252\", \"url\": \"https://image.jianhui666.com/b1361/c225541/6434021b-11e4-4ff7-9278-44d98a4a4854.jpg\", \"sequence\": \"11\", \"width\": 720, \"height\": 3133}, {\"id\": \"427253\", \"url\": \"https://image.jianhui666.com/b1361/c225541/fc0987b1-ec40-46e4-b539-389e7b5e5d73.jpg\", \"sequence\": \"12\", \"width\": 720, \"height\": 1867}, {\"id\": \"427254\", \"url\": \"https://image.jianhui666.com/b1361/c225541/cc9eb0a7-e92b-4022-9335-61bbcc2616f1.jpg\", \"sequence\": \"13\", \"width\": 720, \"height\": 3133}, {\"id\": \"427255\", \"url\": \"https://image.jianhui666.com/b1361/c225541/759bc5f8-c388-440f-864d-0dc03736df54.jpg\", \"sequence\": \"14\", \"width\": 720, \"height\": 1867}, {\"id\": \"427256\", \"url\": \"https://image.jianhui666.com/b1361/c225541/e2b05bad-71ae-4e88-bbbc-6fd09c9ac163.jpg\", \"sequence\": \"15\", \"width\": 720, \"height\": 3133}, {\"id\": \"427257\", \"url\": \"https://image.jianhui666.com/b1361/c225541/a5f1c1b5-989c-4167-beb1-e3090c728244.jpg\", \"sequence\": \"16\", \"width\": 720, \"height\": 1867}, {\"id\": \"427258\", \"url\": \"https://image.jianhui666.com/b1361/c225541/a93fae97-970f-4601-9655-9e3246bad893.jpg\", \"sequence\": \"17\", \"width\": 720, \"height\": 3133}, {\"id\": \"427259\", \"url\": \"https://image.jianhui666.com/b1361/c225541/0a0d0912-76d8-4254-9e56-1e1bf98051de.jpg\", \"sequence\": \"18\", \"width\": 720, \"height\": 1867}, {\"id\": \"427260\", \"url\": \"https://image.jianhui666.com/b1361/c225541/7ad250d8-6537-4fc0-b227-e533ecf4810d.jpg\", \"sequence\": \"19\", \"width\": 720, \"height\": 2522}], \"hasPurchase\": false, \"freeFlag\": true, \"id\": 225541}, \"options\": {}}";
        } else if (chapterId==225540){
            // Sequence 4 starts the paid run: freeFlag false, points 58, hasPurchase false, and
            // imageList null rather than an empty array. A consumer must check for null before
            // iterating the pages. Every response from here through sequence 60 has this shape and
            // differs only in id, title and sequence.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c4\\u8a71\", \"content\": null, \"sequence\": 4, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225540}, \"options\": {}}";
        } else if (chapterId==225539){
            // Sequence 5 (225544 − 225539). The id inside the literal must match the branch
            // condition. The directory copies the literal's id, so a pasted branch with a stale id
            // would list the same chapter twice and leave its real id unreachable.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c5\\u8a71\", \"content\": null, \"sequence\": 5, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225539}, \"options\": {}}";
        } else if (chapterId==225538){
            // Sequence 6, directory index 5, since index = sequence − 1 for every entry the loop
            // builds.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c6\\u8a71\", \"content\": null, \"sequence\": 6, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225538}, \"options\": {}}";
        } else if (chapterId==225537){
            // Sequence 7. All sixty responses carry the same escaped msg value, so msg cannot tell
            // one chapter from another; only id and sequence do.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c7\\u8a71\", \"content\": null, \"sequence\": 7, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225537}, \"options\": {}}";
        } else if (chapterId==225536){
            // Sequence 8. freeDay is null and vipFree and autoSubscribe are false here and in
            // every other response, so no chapter is marked free by those keys; only freeFlag
            // marks the free ones.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c8\\u8a71\", \"content\": null, \"sequence\": 8, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225536}, \"options\": {}}";
        } else if (chapterId==225535){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c9\\u8a71\", \"content\": null, \"sequence\": 9, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225535}, \"options\": {}}";
        } else if (chapterId==225534){
            // Sequence 10, the first two-digit one. Each title embeds its sequence number as plain
            // digits between two escaped characters. The JSON parser resolves the escapes, so
            // getString in the directory returns the unescaped title.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c10\\u8a71\", \"content\": null, \"sequence\": 10, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225534}, \"options\": {}}";
        } else if (chapterId==225533){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c11\\u8a71\", \"content\": null, \"sequence\": 11, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225533}, \"options\": {}}";
        } else if (chapterId==225532){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c12\\u8a71\", \"content\": null, \"sequence\": 12, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225532}, \"options\": {}}";
        } else if (chapterId==225531){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c13\\u8a71\", \"content\": null, \"sequence\": 13, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225531}, \"options\": {}}";
        } else if (chapterId==225530){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c14\\u8a71\", \"content\": null, \"sequence\": 14, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225530}, \"options\": {}}";
        } else if (chapterId==225529){
            // Sequence 15 (225544 − 225529). Branch order affects only how many comparisons a
            // lookup takes, not which text comes back, because no two branches test the same id.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c15\\u8a71\", \"content\": null, \"sequence\": 15, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225529}, \"options\": {}}";
        } else if (chapterId==225528){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c16\\u8a71\", \"content\": null, \"sequence\": 16, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225528}, \"options\": {}}";
        } else if (chapterId==225527){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c17\\u8a71\", \"content\": null, \"sequence\": 17, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225527}, \"options\": {}}";
        } else if (chapterId==225526){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c18\\u8a71\", \"content\": null, \"sequence\": 18, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225526}, \"options\": {}}";
        } else if (chapterId==225525){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c19\\u8a71\", \"content\": null, \"sequence\": 19, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225525}, \"options\": {}}";
        } else if (chapterId==225524){
            // Sequence 20, directory index 19. Like every paid response, points is 58, so a total
            // over the paid run is 57 × 58 = 3306.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c20\\u8a71\", \"content\": null, \"sequence\": 20, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225524}, \"options\": {}}";
        } else if (chapterId==225523){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c21\\u8a71\", \"content\": null, \"sequence\": 21, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225523}, \"options\": {}}";
        } else if (chapterId==225522){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c22\\u8a71\", \"content\": null, \"sequence\": 22, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225522}, \"options\": {}}";
        } else if (chapterId==225521){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c23\\u8a71\", \"content\": null, \"sequence\": 23, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225521}, \"options\": {}}";
        } else if (chapterId==225520){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c24\\u8a71\", \"content\": null, \"sequence\": 24, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225520}, \"options\": {}}";
        } else if (chapterId==225519){
            // Sequence 25 (225544 − 225519), index 24 in the directory array.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c25\\u8a71\", \"content\": null, \"sequence\": 25, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225519}, \"options\": {}}";
        } else if (chapterId==225518){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c26\\u8a71\", \"content\": null, \"sequence\": 26, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225518}, \"options\": {}}";
        } else if (chapterId==225517){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c27\\u8a71\", \"content\": null, \"sequence\": 27, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225517}, \"options\": {}}";
        } else if (chapterId==225516){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c28\\u8a71\", \"content\": null, \"sequence\": 28, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225516}, \"options\": {}}";
        } else if (chapterId==225515){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c29\\u8a71\", \"content\": null, \"sequence\": 29, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225515}, \"options\": {}}";
        } else if (chapterId==225514){
            // Sequence 30, the midpoint of the sixty: thirty ids above it, 225543 to 225514, and
            // thirty below, 225513 to 225484.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c30\\u8a71\", \"content\": null, \"sequence\": 30, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225514}, \"options\": {}}";
        } else if (chapterId==225513){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c31\\u8a71\", \"content\": null, \"sequence\": 31, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225513}, \"options\": {}}";
        } else if (chapterId==225512){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c32\\u8a71\", \"content\": null, \"sequence\": 32, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225512}, \"options\": {}}";
        } else if (chapterId==225511){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c33\\u8a71\", \"content\": null, \"sequence\": 33, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225511}, \"options\": {}}";
        } else if (chapterId==225510){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c34\\u8a71\", \"content\": null, \"sequence\": 34, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225510}, \"options\": {}}";
        } else if (chapterId==225509){
            // Sequence 35, reached after 35 comparisons, since the chain tests ids in falling
            // order starting at 225543.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c35\\u8a71\", \"content\": null, \"sequence\": 35, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225509}, \"options\": {}}";
        } else if (chapterId==225508){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c36\\u8a71\", \"content\": null, \"sequence\": 36, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225508}, \"options\": {}}";
        } else if (chapterId==225507){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c37\\u8a71\", \"content\": null, \"sequence\": 37, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225507}, \"options\": {}}";
        } else if (chapterId==225506){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c38\\u8a71\", \"content\": null, \"sequence\": 38, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225506}, \"options\": {}}";
        } else if (chapterId==225505){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c39\\u8a71\", \"content\": null, \"sequence\": 39, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225505}, \"options\": {}}";
        } else if (chapterId==225504){
            // Sequence 40 (225544 − 225504), directory index 39.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c40\\u8a71\", \"content\": null, \"sequence\": 40, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225504}, \"options\": {}}";
        } else if (chapterId==225503){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c41\\u8a71\", \"content\": null, \"sequence\": 41, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225503}, \"options\": {}}";
        } else if (chapterId==225502){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c42\\u8a71\", \"content\": null, \"sequence\": 42, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225502}, \"options\": {}}";
        } else if (chapterId==225501){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c43\\u8a71\", \"content\": null, \"sequence\": 43, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225501}, \"options\": {}}";
        } else if (chapterId==225500){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c44\\u8a71\", \"content\": null, \"sequence\": 44, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225500}, \"options\": {}}";
        } else if (chapterId==225499){
            // Sequence 45. Worked check of the id rule: 225544 − 225499 = 45, which matches the
            // sequence field in this literal.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c45\\u8a71\", \"content\": null, \"sequence\": 45, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225499}, \"options\": {}}";
        } else if (chapterId==225498){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c46\\u8a71\", \"content\": null, \"sequence\": 46, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225498}, \"options\": {}}";
        } else if (chapterId==225497){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c47\\u8a71\", \"content\": null, \"sequence\": 47, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225497}, \"options\": {}}";
        } else if (chapterId==225496){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c48\\u8a71\", \"content\": null, \"sequence\": 48, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225496}, \"options\": {}}";
        } else if (chapterId==225495){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c49\\u8a71\", \"content\": null, \"sequence\": 49, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225495}, \"options\": {}}";
        } else if (chapterId==225494){
            // Sequence 50, directory index 49. Ten responses remain below it, ids 225493 to
            // 225484.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c50\\u8a71\", \"content\": null, \"sequence\": 50, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225494}, \"options\": {}}";
        } else if (chapterId==225493){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c51\\u8a71\", \"content\": null, \"sequence\": 51, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225493}, \"options\": {}}";
        } else if (chapterId==225492){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c52\\u8a71\", \"content\": null, \"sequence\": 52, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225492}, \"options\": {}}";
        } else if (chapterId==225491){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c53\\u8a71\", \"content\": null, \"sequence\": 53, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225491}, \"options\": {}}";
        } else if (chapterId==225490){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c54\\u8a71\", \"content\": null, \"sequence\": 54, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225490}, \"options\": {}}";
        } else if (chapterId==225489){
            // Sequence 55 (225544 − 225489). Its title embeds 55, in the same form as every
            // numbered title.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c55\\u8a71\", \"content\": null, \"sequence\": 55, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225489}, \"options\": {}}";
        } else if (chapterId==225488){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c56\\u8a71\", \"content\": null, \"sequence\": 56, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225488}, \"options\": {}}";
        } else if (chapterId==225487){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c57\\u8a71\", \"content\": null, \"sequence\": 57, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225487}, \"options\": {}}";
        } else if (chapterId==225486){
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c58\\u8a71\", \"content\": null, \"sequence\": 58, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225486}, \"options\": {}}";
        } else if (chapterId==225485){
            // Sequence 59, the last title that embeds its number. A chapter added below 225484
            // would need a new branch here and a lower bound of 225483 in the directory loop, or
            // the directory would not include it.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u7b2c59\\u8a71\", \"content\": null, \"sequence\": 59, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225485}, \"options\": {}}";
        } else if (chapterId==225484){
            // Sequence 60 at the lowest id, 225484, which is also the lower bound of the directory
            // loop. Its title escape has no embedded number, unlike the other fifty-nine, so
            // nothing should derive sequence from title. Read the sequence field instead.
            return "{\"code\": 200, \"msg\": \"\\u64cd\\u4f5c\\u6210\\u529f\", \"content\": {\"bookId\": 1361, \"freeDay\": null, \"vipFree\": false, \"autoSubscribe\": false, \"points\": 58, \"title\": \"\\u6700\\u7d42\\u8a71\", \"content\": null, \"sequence\": 60, \"imageList\": null, \"hasPurchase\": false, \"freeFlag\": false, \"id\": 225484}, \"options\": {}}";
        }

        // Any id outside 225484 to 225543 falls through to the empty string, zero and negative ids
        // included. That string is not valid JSON, so any caller that parses the result must check
        // for it first. The directory loop never reaches this line because it asks only for ids in
        // range.
        return "";
    }
}
