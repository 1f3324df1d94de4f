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
            Inventory inv = Bukkit.createInventory(null, 9, "§cReportManager+");

            ItemStack C = new ItemStack(Material.PAPER);
            ItemMeta CM = C.getItemMeta();
            CM.setDisplayName("§7Copyright © DevAlpha 2018");
            C.setItemMeta(CM);

            ItemStack C1 = new ItemStack(Material.PAPER);
            ItemMeta CM1 = C1.getItemMeta();
            CM1.setDisplayName("§7Copyright © DevBeta 2018");
            C1.setItemMeta(CM1);

            inv.setItem(3, C);
            inv.setItem(5, C1);

            p.openInventory(inv);
        }

        return false;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e)
    {
        // clicks outside any inventory window have no clicked inventory
        if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equals("§cReportManager+"))
        {
            e.setCancelled(true);
        }
    }
}
