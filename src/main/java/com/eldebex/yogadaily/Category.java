package com.eldebex.yogadaily;

/**
 * Holds one row of the category table: its id, caption, benefit, search keyword and the drawable
 * name of its icon.
 */
public class Category
{
    public int id;
    public String caption;
    public String benefit;
    public String keyword;
    public String image;

    public Category(int id, String caption, String benefit, String keyword, String image)
    {
        this.id = id;
        this.caption = caption;
        this.benefit = benefit;
        this.keyword = keyword;
        this.image = image;
    }
}
