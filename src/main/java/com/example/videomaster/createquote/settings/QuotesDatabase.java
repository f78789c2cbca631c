/*
 * Wraps a ready-made SQLite file shipped in the app's assets. On construction the helper copies
 * the asset into the app's database directory when the file is missing or when the version saved
 * in the "PREF" preferences differs from DATABASE_VERSION, then adds two app-owned tables,
 * recent_quotes and edit_quote. Each query method builds raw SQL over the quotes and categories
 * tables, walks the cursor row by row into Quotes or Categories objects, and closes the cursor and
 * connection before returning. edit_quote keeps each editor state as Gson JSON under a file name,
 * and recent_quotes keeps quote text with a timestamp in seconds. onCreate and onUpgrade are
 * empty, so schema and version changes reach the device only through the asset copy.
 */
package com.example.videomaster.createquote.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.Model_Recent_Quotes;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.quotes.model.Quotes;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Each instance runs the copy and table setup in its constructor, so the first construction does
 * file IO on the calling thread.
 */
public class QuotesDatabase extends SQLiteOpenHelper {

    /**
     * Used for the asset stream, the "PREF" preferences and the database path; it must be non-null
     * before setupDatabase runs.
     */
    private Context context = null;

    /**
     * One name serves as both the asset file name and the on-device database file name, so the two
     * must stay identical.
     */
    private static final String DATABASE_NAME = "quotes.sqlite";
    /**
     * Also written to the db_ver preference after a copy. Raising it makes the next construction
     * copy the asset again over the whole on-device file, replacing liked flags and the recent and
     * edit rows stored in it.
     */
    private static final int DATABASE_VERSION = 3;

    public QuotesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Runs before any getReadableDatabase or getWritableDatabase call, so the helper opens the
        // copied file rather than creating an empty one.
        setupDatabase();
    }

    private void setupDatabase() {

        // Reached on first launch. The copy also writes db_ver, so the version check below skips a
        // second copy and the two runtime tables are created in this same session.
        if (!databaseExists()) {
            copyDatabaseFromAssets();
        }

        // Checked again because the copy can return early or fail with an IOException. In that
        // case no file exists and the table creation below is skipped.
        if (databaseExists()) {

            SharedPreferences preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            // The default of 1 means a file without a saved version is treated as version 1. With
            // DATABASE_VERSION at 3, such a file is replaced by the asset.
            if (DATABASE_VERSION != preferences.getInt("db_ver", 1)) {
                copyDatabaseFromAssets();
            }

            // create the tables for recent and edited quotes
            SQLiteDatabase db = this.getWritableDatabase();
            // The added column holds seconds since the epoch, as written by saveRecentQuote, and
            // getRecentQuotes sorts on it.
            String createRQuotesSql = "CREATE TABLE IF NOT EXISTS recent_quotes(id INTEGER PRIMARY KEY AUTOINCREMENT,quote TEXT,quote_by TEXT,added INTEGER(20))";
            db.execSQL(createRQuotesSql);
            // fileName carries no UNIQUE constraint, so more than one row can share a name.
            String createEditSql = "CREATE TABLE IF NOT EXISTS edit_quote(id INTEGER PRIMARY KEY AUTOINCREMENT,quoteData TEXT,fileName TEXT)";
            db.execSQL(createEditSql);
        }
    }

    /**
     * Strips exactly one trailing comma so a comma list can go straight into an SQL IN(...). For
     * example "4,9," becomes "4,9", "4,9" is returned as is, and null or "" come back unchanged.
     */
    private String trimTrailingComma(String input) {
        if (input != null && input.length() > 0 && input.charAt(input.length() - 1) == ',') {
            return input.substring(0, input.length() - 1);
        } else {
            return input;
        }
    }

    /**
     * Streams the asset over the database file in 1024-byte chunks. db_ver is saved only after the
     * whole copy is written and flushed, so a failed copy leaves the old version in place and the
     * copy is tried again on the next construction.
     */
    private void copyDatabaseFromAssets() {
        String pathToDatabase = context.getDatabasePath(DATABASE_NAME).getParent();
        String pathToDatabaseFile = context.getDatabasePath(DATABASE_NAME).getPath();
        InputStream inputStream = null;
        OutputStream outputStream = null;

        File file = new File(pathToDatabase);
        // mkdir creates only the last directory level. If the folder is absent and cannot be made,
        // the method returns without copying or saving db_ver.
        if (!file.exists() && !file.mkdir()) {
            return;
        }

        try {
            inputStream = context.getAssets().open(DATABASE_NAME);
            outputStream = new FileOutputStream(pathToDatabaseFile);

            byte[] buff = new byte[1024];
            int length;
            // read returns -1 at end of stream, so the loop stops there; a 0-length read would
            // also end it.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            SharedPreferences preferences = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("db_ver", DATABASE_VERSION);
            // apply writes the preference asynchronously, but the in-memory value is updated at
            // once, so the version check in setupDatabase sees it.
            editor.apply();
        } catch (IOException e) {
            // copy failed; the existing state is kept
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Tests only that the file is present, not that it holds a valid database.
     */
    private boolean databaseExists() {
        File file = context.getDatabasePath(DATABASE_NAME);
        return file.exists();
    }

    /**
     * Left empty because the quotes and categories tables come from the copied asset and the app
     * tables are created in setupDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //---------------- quotes section----------------------//

    public ArrayList<Quotes> getQuotesByCategoryExcluding(String ids, String catId) {

        // ids is a comma list of quote ids pasted into NOT IN. catId is pasted unquoted, so it
        // expects numeric text. For example ids "4,9," and catId "12" give "WHERE _id NOT IN(4,9)
        // AND category_id=12 LIMIT 30". With no ORDER BY, the 30 rows come in SQLite's own scan
        // order.
        ids = trimTrailingComma(ids);
        SQLiteDatabase db = this.getReadableDatabase();
        String select = "SELECT * FROM quotes ";
        String condition = "WHERE _id NOT IN(" + ids + ")";
        String cat = " AND category_id=" + catId;
        String selectQuery = select + condition + cat + " LIMIT 30";
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                // The columns map to the Quotes setters as they stand: _id to quoteId, category_id
                // to author, and the quote text to imageUrl. The other list methods follow the
                // same mapping.
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ArrayList<Quotes> getRandomQuotes() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns up to 30 rows in a fresh random order on every call, so repeated calls can
        // repeat quotes.
        String selectQuery = "SELECT * FROM quotes ORDER BY RANDOM() LIMIT 30";
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ArrayList<Quotes> getRandomQuotesExcluding(String ids) {
        ids = trimTrailingComma(ids);
        SQLiteDatabase db = this.getReadableDatabase();
        String select = "SELECT * FROM quotes ";
        // The trailing space keeps "ORDER BY" apart from the closing parenthesis. For example ids
        // "3,5," becomes "NOT IN(3,5) ORDER BY RANDOM() LIMIT 30".
        String condition = "WHERE _id NOT IN(" + ids + ") ";
        String orderBy = "ORDER BY RANDOM() LIMIT 30";
        String selectQuery = select + condition + orderBy;
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ArrayList<Quotes> getQuotesByCategory(String catId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String select = "SELECT * FROM quotes ";
        // catId is concatenated without quotes, so "12" gives "WHERE category_id=12 LIMIT 30".
        String condition = "WHERE category_id=" + catId;
        String lmt = " LIMIT 30";
        String selectQuery = select + condition + lmt;
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));

                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    // search..
    public ArrayList<Quotes> searchQuotesByCategoryName(String name, String ids) {

        SQLiteDatabase db = this.getReadableDatabase();
        // name is bound as a parameter and wrapped in % on both sides, so it matches any category
        // whose name contains it. ids is pasted without trimTrailingComma, so the caller must pass
        // a comma list with no trailing comma. The result is at most 20 random rows.
        String selectQuery = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories " +
                "ON categories._id = quotes.category_id " +
                "WHERE categories.name LIKE ? " +
                "AND quotes._id NOT IN(" + ids + ") " +
                "ORDER BY RANDOM() LIMIT 20";
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                // The join adds category_name, which goes to text. The liked flag goes to
                // categoryId and the utp timestamp string goes to thumbnailUrl; the later join
                // queries map the same way.
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    //excluding....
    public ArrayList<Quotes> getQuotesExcluding(String ids) {
        ArrayList<Quotes> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Like the search above, ids is used exactly as given. The result is at most 200 random
        // rows.
        String query = "SELECT quotes.*, categories.name as category_name " +
                "FROM quotes JOIN categories ON categories._id = quotes.category_id " +
                "WHERE quotes._id NOT IN(" + ids + ")" +
                "ORDER BY RANDOM() LIMIT 200";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));

                arrayList.add(quotes);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;

    }

    //-------------------Recent Quotes-------------------//

    public ArrayList<Model_Recent_Quotes> getRecentQuotes(int page) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Model_Recent_Quotes> arrayList = new ArrayList<>();
        // page is 1-based. Page 1 gives LIMIT 0,30 and page 3 gives LIMIT 60,30. Rows come newest
        // first by added, in seconds.
        String selectQuery = "SELECT * FROM recent_quotes ORDER BY added DESC LIMIT " + ((page - 1) * 30) + ",30";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Model_Recent_Quotes modelRecentWall = new Model_Recent_Quotes(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("quote")), cursor.getString(cursor.getColumnIndex("quote_by")));
                arrayList.add(modelRecentWall);
            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
        return arrayList;
    }


    public String getRandomQuoteText() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Stays "" when the quotes table has no rows, so callers get an empty string rather than
        // null.
        String q = "";
        String selectQuery = "SELECT * FROM quotes ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            q = cursor.getString(cursor.getColumnIndex("quote"));
        }
        db.close();
        cursor.close();
        return q;
    }

    // single quote of id...

    public Quotes getQuoteById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // id is written inside quotes, e.g. "WHERE quotes._id='42'". Compared with an integer _id,
        // SQLite converts the text to a number.
        String selectQuery = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories " +
                "ON categories._id = quotes.category_id " +
                "WHERE quotes._id='" + id + "'";

        // Created before the query, so an id with no row returns a Quotes with default fields
        // instead of null. The loop keeps the last row if more than one matches.
        Quotes quotes = new Quotes();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));
            } while ((cursor.moveToNext()));
        }
        cursor.close();
        db.close();
        return quotes;
    }

    public void updateLiked(int id, int liked) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("liked", liked);
        // utp is set to the current time in milliseconds as a string. getLikedQuotes orders by it,
        // so the most recently changed like comes first.
        contentValues.put("utp", System.currentTimeMillis() + "");
        db.update("quotes", contentValues, "_id = ?", new String[]{String.valueOf(id)});

    }

    //category section
    public ArrayList<Categories> getCategories() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        ArrayList<Categories> arrayList = new ArrayList<>();
        // Categories are sorted by name. title gets _id and imageUrl gets name, as in
        // getAllCategories and searchCategories.
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM categories ORDER BY name", null);
        if (c.moveToFirst()) {
            do {
                Categories category = new Categories();
                category.setTitle(c.getString(c.getColumnIndex("_id")));
                category.setImageUrl(c.getString(c.getColumnIndex("name")));
                arrayList.add(category);
            } while (c.moveToNext());
        }
        c.close();
        sqLiteDatabase.close();
        return arrayList;
    }


    // quotes of a specific category
    public ArrayList<Quotes> getQuotesByCategoryId(String cat_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // cat_id is quoted and the query has no LIMIT, so every quote in the category comes back
        // in random order.
        String selectQuery = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories " +
                "ON categories._id = quotes.category_id " +
                "WHERE category_id='" + cat_id + "' " +
                "ORDER BY RANDOM()";
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    // random quote from a fixed set of categories
    public Quotes getRandomFeaturedQuote() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Holds a single Quotes despite its name. If no row matches the fixed category list, the
        // empty Quotes created here is returned.
        Quotes arrayList = new Quotes();
        // The four category ids are fixed in the SQL. Changing the featured set means editing this
        // list.
        String query = "SELECT quotes.*, categories.name as category_name " +
                "FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE category_id IN" +
                "(61,50,111,41) ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));
                arrayList = quotes;

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ArrayList<Categories> getAllCategories() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Categories> arrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM categories ORDER BY name";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Categories categories = new Categories();
                categories.setTitle(cursor.getString(cursor.getColumnIndex("_id")));
                categories.setImageUrl(cursor.getString(cursor.getColumnIndex("name")));
                arrayList.add(categories);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    // category for search............
    public ArrayList<Categories> searchCategories(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        // key is wrapped in % and bound, so it is a substring match. Any % or _ inside key act as
        // LIKE wildcards.
        String selectQuery = "SELECT * FROM categories WHERE name LIKE ? ORDER BY name";
        ArrayList<Categories> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + key + "%"});
        if (cursor.moveToFirst()) {
            do {
                Categories categories = new Categories();
                categories.setTitle(cursor.getString(cursor.getColumnIndex("_id")));
                categories.setImageUrl(cursor.getString(cursor.getColumnIndex("name")));
                arrayList.add(categories);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public ModelEditQuote getEditQuote(String fileName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM edit_quote WHERE fileName = ?";
        // String.valueOf on a null String yields "null", so a null fileName looks up the literal
        // name "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(fileName)});
        ModelEditQuote result = null;
        // Only the first matching row is read. With no row the method returns null, so callers
        // must check for it.
        if (cursor.moveToFirst()) {
            String json = cursor.getString(cursor.getColumnIndex("quoteData"));
            Gson gson = new Gson();
            result = gson.fromJson(json, ModelEditQuote.class);
        }

        cursor.close();
        db.close();
        return result;
    }

    /**
     * update changes only existing rows with this fileName. If none exists, nothing is written, so
     * the first save must go through insertEditQuote.
     */
    public void updateEditQuote(ModelEditQuote aQadd, String fileName) {
        Gson gson = new Gson();
        String json = gson.toJson(aQadd);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("quoteData", json);
        db.update("edit_quote", contentValues, "fileName = ?", new String[]{fileName});
        db.close();
    }

    /**
     * Each call adds a new row. Inserting the same filename twice leaves two rows, and
     * getEditQuote reads only the first.
     */
    public void insertEditQuote(ModelEditQuote aqAdd, String filename) {

        Gson gson = new Gson();
        String json = gson.toJson(aqAdd);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("quoteData", json);
        contentValues.put("fileName", filename);
        db.insert("edit_quote", null, contentValues);
        db.close();
    }

    /**
     * Keyed by the exact quote text. An existing row gets a new quote_by and added time, which
     * moves it to the top of getRecentQuotes; otherwise a new row is inserted.
     */
    public void saveRecentQuote(String q, String quoteby) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM recent_quotes WHERE quote = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{q});

        if (cursor.moveToFirst()) {
            SQLiteDatabase write = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("quote_by", quoteby);
            // Seconds fit in an int for now. Integer.parseInt throws NumberFormatException once
            // the value passes Integer.MAX_VALUE.
            contentValues.put("added", Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000)));
            write.update("recent_quotes", contentValues, "quote = ?", new String[]{q});
            write.close();

        } else {

            SQLiteDatabase write = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("quote", q);
            contentValues.put("quote_by", quoteby);

            // time in seconds
            contentValues.put("added", Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000)));
            write.insert("recent_quotes", null, contentValues);
            write.close();
        }
        db.close();
        cursor.close();
    }

    public void deleteEditQuote(String filename) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("edit_quote", "fileName = ?", new String[]{filename});
        db.close();
    }

    public void deleteRecentQuote(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // id is an int, so the concatenation can only produce a numeric literal such as "id=7".
        String DELETE_QUERY = "DELETE FROM recent_quotes WHERE id=" + id;
        db.execSQL(DELETE_QUERY);
    }

    public ArrayList<Quotes> getLikedQuotes() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only rows with liked exactly 1 are returned, newest utp first. updateLiked sets both
        // fields together.
        String selectQuery = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories " +
                "ON categories._id = quotes.category_id " +
                "WHERE liked=1 ORDER BY utp DESC";
        ArrayList<Quotes> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes quotes = new Quotes();
                quotes.setQuoteId(cursor.getInt(cursor.getColumnIndex("_id")));
                quotes.setAuthor(cursor.getString(cursor.getColumnIndex("category_id")));
                quotes.setText(cursor.getString(cursor.getColumnIndex("category_name")));
                quotes.setImageUrl(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.setCategoryId(cursor.getInt(cursor.getColumnIndex("liked")));
                quotes.setThumbnailUrl(cursor.getString(cursor.getColumnIndex("utp")));
                arrayList.add(quotes);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return arrayList;

    }


}
