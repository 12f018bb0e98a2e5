/*
 * Holds the single label that DetailItemBindingImpl shows in its title text.
 */
package com.eldebex.yogadaily;

public class DetailItem
{
    public String label;
}
