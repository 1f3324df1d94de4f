// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{

    File folder;
    FileConfiguration cfg = new FileConfiguration();
    Map<String, PluginCommand> cmds = new HashMap<>();

    // the server's loader: reads plugin.yml, creates its main class with the data folder
    // plugins/<name>, loads config.yml from there when it exists, and enables it
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File plugins) throws Exception
    {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin p = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        p.folder = new File(plugins, (String) yml.get("name"));
        File f = new File(p.folder, "config.yml");
        if (f.exists())
        {
            p.cfg.load(f);
        }
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet())
        {
            p.cmds.put(name, new PluginCommand());
        }
        p.onEnable();
        return p;
    }

    public void onEnable()
    {
    }

    public FileConfiguration getConfig()
    {
        return cfg;
    }

    public void saveConfig()
    {
        try
        {
            cfg.save(new File(folder, "config.yml"));
        } catch (IOException e)
        {
            // Bukkit logs a failed save instead; here it throws.
            throw new UncheckedIOException(e);
        }
    }

    public PluginCommand getCommand(String name)
    {
        return cmds.get(name);
    }
}
