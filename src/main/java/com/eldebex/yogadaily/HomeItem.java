package com.eldebex.yogadaily;

/**
 * Holds one row of the subitem table: an item of the category categoryId, shown in itemId order.
 */
public class HomeItem
{
    public int id;
    public int categoryId;
    public int itemId;
    public String caption;
    public String detail;

    public HomeItem(int id, int categoryId, int itemId, String caption, String detail)
    {
        this.id = id;
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.caption = caption;
        this.detail = detail;
    }
}
