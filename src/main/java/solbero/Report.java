/*
 * Handles "/report <name> <reason>". It checks the argument count, that the sender is a player,
 * and that the target is online and is not the sender. For one of eight recognised reasons it then
 * sends a notice to every online player who both holds the configured see permission and is in the
 * shared ReportM list, and confirms to the reporter. ReportLogin adds to that list and
 * ReportLogout removes from it, so only staff who have logged in receive reports. Message texts
 * are read from the config once, when the executor is constructed, so later config edits only show
 * up in a new instance.
 */
package solbero;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import report.main.Main;

public class Report implements CommandExecutor
{

    /**
     * Static list of players logged into the report system, shared by every Report instance and by
     * the login and logout executors. Membership is tested with contains, so it relies on Player
     * equality.
     */
    public static List<Player> ReportM = new ArrayList<>();
    /**
     * These initialisers run at construction and need Main's plugin handle already set. Main
     * creates this executor in onEnable after writing the defaults, so none of these strings is
     * null on a fresh config.
     */
    FileConfiguration cfg = Main.getPlugin().getConfig();
    String prefix = cfg.getString("Allgemein.Prefix");
    String sr = cfg.getString("Report.SelfReport");
    String us = cfg.getString("Report.Benutzung");
    String no = cfg.getString("Report.NichtOnline");
    String msg = cfg.getString("Report.Message");
    String per = cfg.getString("Report.Permission");

    /**
     * Stores the current list under the "an" key and writes the config file.
     */
    public void save()
    {
        Main.getPlugin().getConfig().set("an", ReportM);
        Main.getPlugin().saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Exactly two arguments are required. "/report Steve hacking" passes, while "/report
        // Steve" or a reason of several words falls through to the usage message.
        if (args.length == 2)
        {
            if (!(sender instanceof Player))
            {
                sender.sendMessage(prefix + "Diesen Befehl können nur Spieler nutzen.");
                return false;
            }
            Player p = (Player) sender;
            // Bukkit.getPlayer looks only at online players and returns null when none matches
            // args[0].
            Player t = Bukkit.getPlayer(args[0]);
            // Compares references: when the name resolves to the sender's own Player object, the
            // self-report message is sent instead.
            if (t != p)
            {
                if (t != null)
                {
                    // For Hacking, the reason test sits inside the loop and the confirmation
                    // follows in a separate test after it. The result is the same as for the other
                    // reasons.
                    for (Player team : Bukkit.getOnlinePlayers())
                    {

                        // Hacking
                        if (args[1].equalsIgnoreCase("Hacking") && team.hasPermission(per))
                        {
                            if(ReportM.contains(team))
                            {
                                team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eHacking §7Reportet!");
                            }
                        }
                    }
                    if (args[1].equalsIgnoreCase("Hacking"))
                    {
                        p.sendMessage(prefix + msg);
                    }

                    // Wortwahl
                    if (args[1].equalsIgnoreCase("Wortwahl"))
                    {
                        // Each remaining reason repeats one pattern: loop over online players,
                        // notify those holding permission per who are also in ReportM, then
                        // confirm to the reporter. Matching ignores case, so "wortwahl" and
                        // "WORTWAHL" both hit this branch. Because the reasons are distinct
                        // strings, at most one of these independent ifs matches. A reason outside
                        // the eight sends nothing at all.
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eWortwahl §7Reportet!");
                                }
                            }
                        }
                        // The reporter is told the report was sent even when nobody received it,
                        // for example when no staff member is online or logged in.
                        p.sendMessage(prefix + msg);
                    }

                    // Betrug
                    if (args[1].equalsIgnoreCase("Betrug"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eBetrug §7Reportet!");
                                }
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                    // Screaming
                    if (args[1].equalsIgnoreCase("Screaming"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            // Same two conditions as the other branches, joined into one test.
                            if (team.hasPermission(per) && ReportM.contains(team))
                            {
                                team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eScreaming §7Reportet!");
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                    // Drohung
                    if (args[1].equalsIgnoreCase("Drohung"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eDrohung §7Reportet!");
                                }
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                    // Fremdwerbung
                    if (args[1].equalsIgnoreCase("Fremdwerbung"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eFremdwerbung §7Reportet!");
                                }
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                    // Mobbing
                    if (args[1].equalsIgnoreCase("Mobbing"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eMobbing §7Reportet!");
                                }
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                    // Bugusing
                    if (args[1].equalsIgnoreCase("Bugusing"))
                    {
                        for (Player team : Bukkit.getOnlinePlayers())
                        {
                            if (team.hasPermission(per))
                            {
                                if(ReportM.contains(team))
                                {
                                    team.sendMessage(prefix + "§c" + t.getName() + " §7wurde von §a" + p.getName() + " §7für §eBugusing §7Reportet!");
                                }
                            }
                        }
                        p.sendMessage(prefix + msg);
                    }

                } else
                {
                    // Reached when no online player matches the given name.
                    p.sendMessage(prefix + no);
                }
            } else
            {
                // Reached when the named player is the sender.
                p.sendMessage(prefix + sr);
            }
        } else
        {
            // A wrong argument count lands here for any sender, including the console, because the
            // player check only runs on the two-argument path.
            sender.sendMessage(prefix + us);
        }
        // Every path returns false, including successful reports.
        return false;
    }
}
