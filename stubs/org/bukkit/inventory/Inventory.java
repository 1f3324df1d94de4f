// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.inventory;

public class Inventory
{

    ItemStack[] items;
    String title;

    public Inventory(int size, String title)
    {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize()
    {
        return items.length;
    }

    public ItemStack getItem(int slot)
    {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        items[slot] = item;
    }

    public String getTitle()
    {
        return title;
    }
}
