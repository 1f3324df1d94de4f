// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{

    Material type;
    String name;

    public ItemStack(Material type)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    // a copy: changes count once it is set again
    public ItemMeta getItemMeta()
    {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(name);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta)
    {
        name = meta.getDisplayName();
        return true;
    }
}
