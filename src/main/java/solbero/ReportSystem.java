/*
 * When a player runs one of the info commands with no arguments, a nine-slot menu opens showing
 * two named paper items. As a listener, the same class cancels clicks inside any inventory
 * carrying that title, so the items cannot be taken out. The title string is the only link between
 * the menu and the listener, so both occurrences must stay identical.
 */
package solbero;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportSystem implements CommandExecutor, Listener
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if(!(sender instanceof Player))
        {
            sender.sendMessage("Diesen Befehl können nur Spieler nutzen.");
            return false;
        }
        Player p = (Player) sender;
        if(args.length == 0)
        {
            // The null holder means no block or entity owns this inventory. The listener
            // recognises the menu by its title alone.
            Inventory inv = Bukkit.createInventory(null, 9, "§cReportManager+");

            ItemStack alpha = new ItemStack(Material.PAPER);
            ItemMeta alphaMeta = alpha.getItemMeta();
            alphaMeta.setDisplayName("§7Copyright © DevAlpha 2018");
            alpha.setItemMeta(alphaMeta);

            ItemStack beta = new ItemStack(Material.PAPER);
            ItemMeta betaMeta = beta.getItemMeta();
            betaMeta.setDisplayName("§7Copyright © DevBeta 2018");
            beta.setItemMeta(betaMeta);

            // Slots 3 and 5 sit on either side of the middle slot 4 in the single row of nine,
            // which stays empty.
            inv.setItem(3, alpha);
            inv.setItem(5, beta);

            p.openInventory(inv);
        }

        // With any arguments no menu opens; every path returns false.
        return false;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e)
    {
        // clicks outside any inventory window have no clicked inventory
        if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equals("§cReportManager+"))
        {
            // Cancelling keeps the item in its slot. Clicks in the player's own inventory below
            // the menu have a different title and are not cancelled.
            e.setCancelled(true);
        }
    }
}
