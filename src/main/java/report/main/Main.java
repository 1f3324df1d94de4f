/*
 * Plugin entry point. On enable it fills every missing message and permission key in the config
 * with a German default, prints a banner to the console, then binds the commands to their
 * executors and registers the menu click listener. The static plugin reference is set first
 * because each executor reads the config through getPlugin() in its field initialisers when it is
 * constructed further down. Writing the defaults before constructing them means those fields read
 * filled-in strings on a fresh install rather than null.
 */
package report.main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import solbero.Report;
import solbero.ReportLogin;
import solbero.ReportLogout;
import solbero.ReportSystem;

public class Main extends JavaPlugin
{

    /**
     * Static handle assigned at the start of onEnable; it is null until then, so getPlugin()
     * called earlier returns null.
     */
    public static Main plugin;

    public void onEnable()
    {
        plugin = this;
        FileConfiguration cfg = getPlugin().getConfig();
        // Unlike the keys below, this one is overwritten on every enable. It only reaches the file
        // when one of the later saveConfig calls runs, which happens only if some other key was
        // missing.
        cfg.set("Informationen" ,"Bitte statt &, § nutzen! (§ = &) ; Support auf meinem Discord: https://support.example/invite ; Es kann ggf. vorkommen das null Messages auftreten, die Notfalls einfach entfernen. ; Weiteres folgt.. ; ");
        // Each key is written only when getString returns null, which happens when the key is
        // absent, so values an admin has edited survive restarts. The saveConfig after each set
        // writes the file, so a fresh install ends up with every key on disk.
        if(cfg.getString("Allgemein.Prefix") == null)
        {
            cfg.set("Allgemein.Prefix", "§cReportManager+ §8⎮ §7");
            saveConfig();
        }
        if(cfg.getString("Allgemein.KeineRechte") == null)
        {
            cfg.set("Allgemein.KeineRechte", "§7Dazu hast du keine Rechte!");
            saveConfig();
        }
        if(cfg.getString("Login.Message") == null)
        {
            cfg.set("Login.Message" ,"Du bist nun im §cReport§8-§cSystem §aeingeloggt§7.");
            saveConfig();
        }
        if(cfg.getString("Login.BereitsEingeloggt") == null)
        {
            cfg.set("Login.BereitsEingeloggt" ,"Du bist bereits im §cReport§8-§cSystem §aeingeloggt§7.");
            saveConfig();
        }
        if(cfg.getString("Login.Benutzung") == null)
        {
            cfg.set("Login.Benutzung", "/reportlogin");
            saveConfig();
        }
        if(cfg.getString("Login.Permission") == null)
        {
            cfg.set("Login.Permission", "report.login");
            saveConfig();
        }
        if(cfg.getString("Logout.Message") == null)
        {
            cfg.set("Logout.Message","Du bist nun im §cReport§8-§cSystem §causgeloggt§7.");
            saveConfig();
        }
        if(cfg.getString("Logout.BereitsAusgeloggt") == null)
        {
            cfg.set("Logout.BereitsAusgeloggt" ,"Du bist bereits im §cReport§8-§cSystem §causgeloggt§7.");
            saveConfig();
        }
        if(cfg.getString("Logout.Benutzung") == null)
        {
            cfg.set("Logout.Benutzung" ,"/reportlogout");
            saveConfig();
        }
        if(cfg.getString("Logout.Permission") == null)
        {
            cfg.set("Logout.Permission" ,"report.logout");
            saveConfig();
        }
        if(cfg.getString("Report.SelfReport") == null)
        {
            cfg.set("Report.SelfReport", "Du kannst dich nicht selber Reporten.");
            saveConfig();
        }
        if(cfg.getString("Report.Benutzung") == null)
        {
            cfg.set("Report.Benutzung" ,"/report <Name> <Hacking, Wortwahl, Betrug, Screaming, Bugusing, Mobbing, Fremdwerbung, Drohung>");
            saveConfig();
        }
        if(cfg.getString("Report.NichtOnline") == null)
        {
            cfg.set("Report.NichtOnline" ,"Dieser Spieler ist nicht Online.");
            saveConfig();
        }
        if(cfg.getString("Report.Message") == null)
        {
            cfg.set("Report.Message" ,"Dein Report wurde abgesendet!");
            saveConfig();
        }
        if(cfg.getString("Report.Permission") == null)
        {
            cfg.set("Report.Permission" ,"report.see");
            saveConfig();
        }
        // The § codes colour the banner text in the console.
        Bukkit.getConsoleSender().sendMessage("§8--------> §eReportManager+ §8<---------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("       §8> §cBy DevAlpha §8< ");
        Bukkit.getConsoleSender().sendMessage("       §8> §cBy DevBeta §8<       ");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§8--------> §eReportManager+ §8<---------");
        // Each command name must be declared in the plugin's plugin.yml; otherwise getCommand
        // returns null and setExecutor throws.
        getCommand("report").setExecutor(new Report());
        getCommand("reportlogin").setExecutor(new ReportLogin());
        getCommand("reportlogout").setExecutor(new ReportLogout());
        // The three info commands each get their own ReportSystem instance. The class has no
        // fields, so the separate instances behave identically.
        getCommand("creator").setExecutor(new ReportSystem());
        getCommand("solbero").setExecutor(new ReportSystem());
        getCommand("reportmanager").setExecutor(new ReportSystem());
        PluginManager pm = Bukkit.getPluginManager();
        // This fourth instance is the one that receives click events, and it is what cancels
        // clicks in the menu the commands open.
        pm.registerEvents(new ReportSystem(), this);
    }

    /**
     * Accessor for the static handle; the command classes call it from their field initialisers.
     */
    public static Main getPlugin()
    {
        return plugin;
    }

    /**
     * Turns on copying of any registered default values into the config, then writes the file.
     */
    public void loadConfig()
    {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

}
