// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.command;

public class PluginCommand extends Command
{

    CommandExecutor exe;

    public void setExecutor(CommandExecutor executor)
    {
        exe = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args)
    {
        // A false result is ignored; Bukkit then sends the command's usage.
        return exe.onCommand(sender, this, label, args);
    }
}
