/*
 * Exercises YogaDatabaseHelper on its seeded data of four categories. It covers search across
 * columns, the order of subitems and the lookup of a caption.
 */
package com.eldebex.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YogaDatabaseHelperTest
{
    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper.
     */
    final YogaDatabaseHelper helper = new YogaDatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Reduces the results to ids in their returned order, so one assertEquals checks both which
     * rows came back and their order.
     */
    static List<Integer> ids(List<Category> categories)
    {
        List<Integer> ids = new ArrayList<>();
        for (Category category : categories)
        {
            ids.add(category.id);
        }
        return ids;
    }

    /**
     * A search hits caption, benefit or keyword, returns hits in id order, and may return none.
     */
    @Test
    public void searchMatchesEachColumn()
    {
        assertEquals(List.of(3), ids(helper.searchCategories("ध्यान")));
        assertEquals(List.of(4), ids(helper.searchCategories("लचीलापन")));
        assertEquals(List.of(2), ids(helper.searchCategories("breathing")));
        // A single Latin letter hits all four rows, so partial matches count, and the hits stay in
        // id order.
        assertEquals(List.of(1, 2, 3, 4), ids(helper.searchCategories("a")));
        assertTrue(helper.searchCategories("xyz").isEmpty());
    }

    /**
     * Subitems come back in itemid order whatever their insert order; the caption is looked up by
     * category id.
     */
    @Test
    public void subItemsInItemOrderAndCaptionById()
    {
        // insertSubItem takes the database as an argument, so the test opens a writable one
        // itself.
        SQLiteDatabase db = helper.getWritableDatabase();
        // Itemid 2 is inserted before itemid 1, so a correct order cannot come from insert order.
        // Category 9 has no seeded items, as the size of 2 shows.
        helper.insertSubItem(db, new HomeItem(0, 9, 2, "दूसरा", "ख"));
        helper.insertSubItem(db, new HomeItem(0, 9, 1, "पहला", "क"));
        List<HomeItem> items = helper.getSubItems(9);
        assertEquals(2, items.size());
        assertEquals("पहला", items.get(0).caption);
        assertEquals("क", items.get(0).detail);
        assertEquals("दूसरा", items.get(1).caption);
        // An unknown category gives an empty list, not null.
        assertTrue(helper.getSubItems(99).isEmpty());

        assertEquals("प्राणायाम", helper.getCategoryCaption(2));
    }
}
