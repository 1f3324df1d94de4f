// Stand-in for a Bukkit server (see README): loads the plugin, then reads lines from standard input:
//   join <Name> [permission ...]   a player comes online with just these permissions
//   <Name> /<command> [args ...]   the player types a command
//   console /<command> [args ...]  the server console types a command
//   <Name> click <slot>            the player clicks a slot of the inventory that it has open
// The argument, if given, is the plugins folder (default: plugins).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer
{

    public static void main(String[] args) throws Exception
    {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Bukkit.players.clear();
        Bukkit.pm = new PluginManager();
        JavaPlugin plugin = JavaPlugin.load(new File(args.length > 0 ? args[0] : "plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; )
        {
            String[] w = line.trim().split(" +");
            if (w[0].equals("join") && w.length > 1)
            {
                Bukkit.players.put(w[1].toLowerCase(), new Online(w[1], Arrays.asList(w).subList(2, w.length)));
                continue;
            }
            Online p = (Online) Bukkit.getPlayer(w[0]);
            CommandSender s = w[0].equals("console") ? Bukkit.getConsoleSender() : p;
            PluginCommand cmd = w.length > 1 && w[1].startsWith("/") ? plugin.getCommand(w[1].substring(1)) : null;
            if (s == null)
            {
                System.out.println("Unknown player: " + w[0]);
            } else if (cmd != null)
            {
                // This stub drops the result and checks no command permission. Bukkit's
                // PluginCommand checks the permission first and prints the plugin.yml usage when
                // onCommand returns false.
                cmd.execute(s, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
            } else if (p != null && w.length == 3 && w[1].equals("click"))
            {
                int slot = Integer.parseInt(w[2]);
                // Here any slot past the open inventory gives null. In Bukkit such slots belong to
                // the player's own inventory, and only a click outside the window gives null.
                Inventory inv = p.open != null && slot >= 0 && slot < p.open.getSize() ? p.open : null;
                InventoryClickEvent e = new InventoryClickEvent(inv);
                Bukkit.pm.callEvent(e);
                System.out.println("[" + p.name + "] click " + slot + (e.isCancelled() ? " cancelled" : " not cancelled"));
            } else
            {
                System.out.println("Unknown command: " + line);
            }
        }
    }

    static class Online implements Player
    {

        String name;
        List<String> perms;
        Inventory open;

        Online(String name, List<String> perms)
        {
            this.name = name;
            this.perms = perms;
        }

        public String getName()
        {
            return name;
        }

        public boolean hasPermission(String permission)
        {
            return perms.contains(permission);
        }

        public void sendMessage(String message)
        {
            System.out.println("[" + name + "] " + message);
        }

        public void openInventory(Inventory inventory)
        {
            open = inventory;
            sendMessage("opens " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
            for (int i = 0; i < inventory.getSize(); i++)
            {
                ItemStack item = inventory.getItem(i);
                if (item != null)
                {
                    sendMessage("  slot " + i + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
                }
            }
        }
    }
}
