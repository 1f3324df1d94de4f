// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent
{

    Inventory inv;
    boolean cancel;

    // inventory: the clicked one, null for a click outside the window
    public InventoryClickEvent(Inventory inventory)
    {
        inv = inventory;
    }

    public Inventory getClickedInventory()
    {
        return inv;
    }

    public boolean isCancelled()
    {
        return cancel;
    }

    public void setCancelled(boolean cancelled)
    {
        cancel = cancelled;
    }
}
