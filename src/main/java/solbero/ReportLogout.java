/*
 * Counterpart of ReportLogin. It removes the player from Report.ReportM so they no longer receive
 * report notices, and replies with the already-logged-out message if they were not listed. It
 * needs no arguments and the logout permission, which is read from its own config key, separate
 * from the login permission.
 */
package solbero;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import report.main.Main;

public class ReportLogout implements CommandExecutor
{

    FileConfiguration cfg = Main.getPlugin().getConfig();
    String prefix = cfg.getString("Allgemein.Prefix");
    String nop = cfg.getString("Allgemein.KeineRechte");
    String lmsg = cfg.getString("Logout.Message");
    String bamsg = cfg.getString("Logout.BereitsAusgeloggt");
    String us = cfg.getString("Logout.Benutzung");
    String per = cfg.getString("Logout.Permission");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if(!(sender instanceof Player))
        {
            sender.sendMessage(prefix + "Diesen Befehl können nur Spieler nutzen.");
            return false;
        }
        Player p = (Player) sender;
        if(args.length == 0)
        {
            if(p.hasPermission(per))
            {
                if(Report.ReportM.contains(p))
                {
                    // remove(Object) drops the first matching entry. Login never adds duplicates,
                    // so this single call ends the player's membership.
                    Report.ReportM.remove(p);
                    p.sendMessage(prefix + lmsg);
                } else
                {
                    p.sendMessage(prefix + bamsg);
                }
            } else
            {
                p.sendMessage(nop);
            }
        } else
        {
            // Any argument at all gets the usage text.
            p.sendMessage(prefix + us);
        }
        return false;
    }
}
