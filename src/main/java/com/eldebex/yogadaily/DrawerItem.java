/*
 * Pairs a drawable resource id with the name shown on one drawer row.
 */
package com.eldebex.yogadaily;

public class DrawerItem
{
    public int iconRes;
    public String name;

    public DrawerItem(int iconRes, String name)
    {
        this.iconRes = iconRes;
        this.name = name;
    }
}
