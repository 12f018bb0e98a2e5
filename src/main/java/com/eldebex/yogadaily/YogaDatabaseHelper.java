/*
 * Stores the yoga content in a local SQLite database with two tables: categories, and the numbered
 * steps (subitems) belonging to each category. The first time the database is opened, the
 * framework calls onCreate, which builds the schema and then seeds it through the two insert
 * helpers. When the version changes, onUpgrade deletes both tables and rebuilds them. The reader
 * methods each run a query and map cursor columns by position into Category or HomeItem objects,
 * so they depend on the column order in the CREATE TABLE statements.
 */
package com.eldebex.yogadaily;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class YogaDatabaseHelper  extends SQLiteOpenHelper {

    /**
     * File name that the helper opens or creates in the app's private database directory.
     */
    static final String DATABASE_NAME = "yogadaily.db";
    /**
     * Raising this number makes the framework call onUpgrade on devices that already have the
     * database, which rebuilds and reseeds the tables.
     */
    static final int DATABASE_VERSION = 1;

    public YogaDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The id is never put, so SQLite assigns the INTEGER PRIMARY KEY itself and category.id is
     * ignored. The caller passes in the open database, so this can run inside onCreate, where the
     * helper's getWritableDatabase cannot be called again.
     */
    void insertCategory(SQLiteDatabase db, Category category) {
        ContentValues values = new ContentValues();
        values.put("caption", category.caption);
        values.put("benefit", category.benefit);
        values.put("keyword", category.keyword);
        values.put("image",category.image );
        db.insert("category", null, values);
    }

    /**
     * The item's own id is not stored either. categoryid must equal an id that SQLite assigned to
     * a category, or the item will never be returned by getSubItems.
     */
    void insertSubItem(SQLiteDatabase db, HomeItem item) {
        ContentValues values = new ContentValues();
        values.put("categoryid", item.categoryId);
        values.put("itemid", item.itemId);
        values.put("caption", item.caption);
        values.put("detail", item.detail);
        db.insert("subitem", null, values);
    }

    public String getCategoryCaption( int categoryId)
    {
        Category   category = null;
        final SQLiteDatabase db = this.getWritableDatabase();
        // categoryId is an int, so only digits can be concatenated into the statement.
        String sql = "SELECT * FROM category WHERE id=" + String.valueOf(categoryId);
        Cursor cursor = db.rawQuery(sql,null);
        // Because id is the primary key, at most one row matches, so the loop body runs at most
        // once.
        if(cursor.moveToFirst()) {
            do {
                // Indexes follow the category column order: id, caption, benefit, keyword, image.
                int id = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                category=new Category(id,caption,benefit,keyword,image);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return category.caption;
    }

    public List<HomeItem> getSubItems(int categoryId) {
        final SQLiteDatabase db = this.getWritableDatabase();
        List<HomeItem> returnList = new ArrayList<>();
        // Sorting by itemid gives the step order within a category. For example, categoryId 2
        // yields three items with itemid 1, 2 and 3. An unknown id yields an empty list.
        String sql = "SELECT * FROM subitem WHERE categoryid=" + String.valueOf(categoryId) +" ORDER BY itemid";
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()) {
            do {
                 // Indexes follow the subitem column order: id, categoryid, itemid, caption,
                 // detail.
                 int id = cursor.getInt(0);
                int categoryid = cursor.getInt(1);
                int itemid = cursor.getInt(2);
                String caption= cursor.getString(3);
                String detail= cursor.getString(4);
                HomeItem homeItem= new HomeItem(id,categoryid,itemid,caption,detail);
                returnList.add(homeItem);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    public List<Category> getCategories() {
        final SQLiteDatabase db = this.getWritableDatabase();
        List<Category> returnList = new ArrayList<>();
        // Ids are assigned in ascending insert order, so sorting by id lists categories as seeded.
        String sql = "SELECT * FROM category  ORDER BY id";
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                Category category=new Category(id,caption,benefit,keyword,image);
                returnList.add(category);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    public List<Category> searchCategories(String searchKeyword) {
        List<Category> returnList = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();
        // The keyword is bound as an argument rather than concatenated into the SQL.
        String pattern = "%" + searchKeyword + "%";
        // The `%` on both sides lets the keyword match anywhere in the text. For example, "breath"
        // matches the keyword column "pranayam breathing" of the second category. SQLite LIKE
        // ignores case only for ASCII letters.
        String sql = "SELECT * FROM category Where  caption like ?" +
                " or benefit like ?" +
                " or keyword like ?" +
                " ORDER BY id";
        // The same pattern is supplied three times, once for each placeholder in order.
        Cursor cursor = db.rawQuery(sql,new String[]{pattern, pattern, pattern});
        if(cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                Category category=new Category(id,caption,benefit,keyword,image);
                returnList.add(category);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    /**
     * Fills both tables with the app's content. Category ids are assigned 1, 2, 3, 4 in insert
     * order, and each subitem names its category by that id.
     */
    void seedData(SQLiteDatabase db) {
        insertCategory(db, new Category(0, "सूर्य नमस्कार", "पूरे शरीर का व्यायाम और ऊर्जा",
                "surya namaskar sun salutation", "cat_surya"));
        insertCategory(db, new Category(0, "प्राणायाम", "साँस पर नियंत्रण और मन की शांति",
                "pranayam breathing", "cat_pranayam"));
        insertCategory(db, new Category(0, "ध्यान", "तनाव कम करे, एकाग्रता बढ़ाए",
                "dhyan meditation", "cat_dhyan"));
        insertCategory(db, new Category(0, "आसन", "लचीलापन और ताकत बढ़ाए",
                "asana posture", "cat_asana"));

        // Arguments are id (ignored), categoryid and itemid. Categoryid 1 refers to the first
        // category inserted above.
        insertSubItem(db, new HomeItem(0, 1, 1, "प्रणामासन", "सीधे खड़े होकर दोनों हाथ छाती के सामने जोड़ें।"));
        insertSubItem(db, new HomeItem(0, 1, 2, "हस्तउत्तानासन", "साँस लेते हुए दोनों हाथ ऊपर उठाकर पीछे झुकें।"));
        insertSubItem(db, new HomeItem(0, 1, 3, "पादहस्तासन", "साँस छोड़ते हुए आगे झुकें और हाथ पैरों के पास रखें।"));
        insertSubItem(db, new HomeItem(0, 2, 1, "अनुलोम विलोम", "एक नासिका से साँस लें और दूसरी से छोड़ें।"));
        insertSubItem(db, new HomeItem(0, 2, 2, "कपालभाति", "पेट को अंदर खींचते हुए तेज़ी से साँस बाहर छोड़ें।"));
        insertSubItem(db, new HomeItem(0, 2, 3, "भ्रामरी", "कान बंद करके भौंरे जैसी गुंजन के साथ साँस छोड़ें।"));
        insertSubItem(db, new HomeItem(0, 3, 1, "सुखासन में बैठें", "पालथी मारकर बैठें और रीढ़ सीधी रखें।"));
        insertSubItem(db, new HomeItem(0, 3, 2, "साँस पर ध्यान", "आँखें बंद करके आती-जाती साँस को देखें।"));
        insertSubItem(db, new HomeItem(0, 4, 1, "ताड़ासन", "पंजों पर खड़े होकर पूरे शरीर को ऊपर खींचें।"));
        insertSubItem(db, new HomeItem(0, 4, 2, "वृक्षासन", "एक पैर पर खड़े होकर दूसरे पैर का तलवा जाँघ पर रखें।"));
        insertSubItem(db, new HomeItem(0, 4, 3, "भुजंगासन", "पेट के बल लेटकर हाथों के सहारे छाती ऊपर उठाएँ।"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers use fixed column indexes, so reordering these columns would break every reader
        // method.
        String categorysql = "CREATE TABLE category (id INTEGER PRIMARY KEY, caption TEXT, benefit TEXT,keyword TEXT, image TEXT)";
        db.execSQL(categorysql);
        String subitemsql = "CREATE TABLE subitem (id INTEGER PRIMARY KEY,categoryid INTEGER,itemid INTEGER, caption TEXT,detail TEXT)";
        db.execSQL(subitemsql);
        // Seeding happens in the same call, inside the transaction the framework opens for
        // onCreate, so the rows exist before any query runs.
        seedData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are discarded, and onCreate then recreates and reseeds them, so only the
        // seed rows survive a version change.
        db.execSQL("DROP TABLE category");
        db.execSQL("DROP TABLE subitem");
        onCreate(db);
    }
}
