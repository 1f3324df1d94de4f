// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{

    List<Listener> ls = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        ls.add(listener);
    }

    // calls each @EventHandler method whose parameter takes the event
    public void callEvent(Object event) throws ReflectiveOperationException
    {
        for (Listener l : ls)
        {
            for (Method m : l.getClass().getMethods())
            {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
                {
                    // Exceptions propagate here; Bukkit logs a handler's exception and goes on.
                    m.invoke(l, event);
                }
            }
        }
    }
}
