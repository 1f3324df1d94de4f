// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit
{

    static Map<String, Player> players = new LinkedHashMap<>();
    static PluginManager pm = new PluginManager();

    public static CommandSender getConsoleSender()
    {
        return System.out::println;
    }

    public static Player getPlayer(String name)
    {
        // Bukkit's getPlayer also matches a name prefix, while this stub takes only a whole name,
        // in any case.
        return players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public static Inventory createInventory(Object holder, int size, String title)
    {
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager()
    {
        return pm;
    }
}
