package com.eldebex.yogadaily;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores categories and their subitems in two tables. Readers map columns by position, so the
 * column order in onCreate must be kept.
 */
public class YogaDatabaseHelper  extends SQLiteOpenHelper {

    /**
     * The id is left out so SQLite assigns it as the rowid of the INTEGER PRIMARY KEY.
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
     * categoryid links the row to category.id, and itemid sets its order within that category.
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
        String sql = "SELECT * FROM category WHERE id=" + String.valueOf(categoryId);
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()) {
            do {
                // The indexes follow the column order in onCreate: id, caption, benefit, keyword,
                // image.
                int iD = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                category=new Category(iD,caption,benefit,keyword,image);
            } while(cursor.moveToNext());
        }
        return category.caption;
    }

    public List<HomeItem> getSubItems(int categoryId) {
        final SQLiteDatabase db = this.getWritableDatabase();
        List<HomeItem> returnList = new ArrayList<>();
        // Sorting by itemid returns subitems in display order. A category with no rows yields an
        // empty list.
        String sql = "SELECT * FROM subitem WHERE categoryid=" + String.valueOf(categoryId) +" ORDER BY itemid";
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()) {
            do {
                 int iD = cursor.getInt(0);
                int categoryid = cursor.getInt(1);
                int itemid = cursor.getInt(2);
                String caption= cursor.getString(3);
                String detail= cursor.getString(4);
                HomeItem homeItem= new HomeItem(iD,categoryid,itemid,caption,detail);
                returnList.add(homeItem);
            } while(cursor.moveToNext());
        }
        return returnList;
    }

    public List<Category> getCategories() {
        final SQLiteDatabase db = this.getWritableDatabase();
        List<Category> returnList = new ArrayList<>();
        String sql = "SELECT * FROM category  ORDER BY id";
        Cursor cursor = db.rawQuery(sql,null);
        if(cursor.moveToFirst()) {
            do {
                int iD = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                Category category=new Category(iD,caption,benefit,keyword,image);
                returnList.add(category);
            } while(cursor.moveToNext());
        }
        return returnList;
    }

    public List<Category> searchCategories(String searchKeyword) {
        List<Category> returnList = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();
        // The keyword is bound as an argument rather than concatenated into the SQL.
        String pattern = "%" + searchKeyword + "%";
        String sql = "SELECT * FROM category Where  caption like ?" +
                " or benefit like ?" +
                " or keyword like ?" +
                " ORDER BY id";
        // The same pattern fills all three placeholders, so a hit in any one column returns the
        // row.
        Cursor cursor = db.rawQuery(sql,new String[]{pattern, pattern, pattern});
        if(cursor.moveToFirst()) {
            do {
                int iD = cursor.getInt(0);
                String caption= cursor.getString(1);
                String benefit= cursor.getString(2);
                String keyword= cursor.getString(3);
                String image= cursor.getString(4);
                Category category=new Category(iD,caption,benefit,keyword,image);
                returnList.add(category);
            } while(cursor.moveToNext());
        }
        return returnList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String categorysql = "CREATE TABLE category (id INTEGER PRIMARY KEY, caption TEXT, benefit TEXT,keyword TEXT, image TEXT)";
        db.execSQL(categorysql);
        String subitemsql = "CREATE TABLE subitem (id INTEGER PRIMARY KEY,categoryid INTEGER,itemid INTEGER, caption TEXT,detail TEXT)";
        db.execSQL(subitemsql);
        // Seeding runs only on first creation, after both tables exist.
        seedData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Every upgrade discards all rows and rebuilds from the seed. Tables are dropped first
        // because CREATE TABLE in onCreate fails if a table already exists.
        db.execSQL("DROP TABLE category");
        db.execSQL("DROP TABLE subitem");
        onCreate(db);
    }
}
