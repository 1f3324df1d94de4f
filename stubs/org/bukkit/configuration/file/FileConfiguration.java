// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

// a path with dots ("Report.Message") is a key in a nested section
public class FileConfiguration
{

    Map<String, Object> map = new LinkedHashMap<>();

    public String getString(String path)
    {
        Object o = map;
        for (String k : path.split("\\."))
        {
            o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
        }
        return o == null ? null : o.toString();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        Map<String, Object> m = map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
        {
            if (!(m.get(keys[i]) instanceof Map))
            {
                m.put(keys[i], new LinkedHashMap<String, Object>());
            }
            m = (Map<String, Object>) m.get(keys[i]);
        }
        m.put(keys[keys.length - 1], value);
    }

    public Options options()
    {
        return new Options();
    }

    public void load(File file) throws IOException
    {
        // An empty file loads as null here, leaving map null, whereas Bukkit gives an empty
        // configuration.
        map = new Yaml().load(Files.readString(file.toPath()));
    }

    public void save(File file) throws IOException
    {
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Representer r = new Representer(o)
        {
            {
                // a player is written as its name
                multiRepresenters.put(Player.class, p -> representScalar(Tag.STR, ((Player) p).getName()));
            }
        };
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(r, o).dump(map));
    }

    public class Options
    {
        // this stand-in holds no defaults, so there are none to copy
        public Options copyDefaults(boolean value)
        {
            return this;
        }
    }
}
