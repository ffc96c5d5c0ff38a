// Stand-in: Bukkit API; loads the plug-in and calls its listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager
{
  public final Map<String, PluginCommand> commands = new HashMap<>();
  private final List<Listener> listeners = new ArrayList<>();

  public void load() throws ReflectiveOperationException
  {
    Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    Map<String, Map<String, List<String>>> declared = (Map<String, Map<String, List<String>>>)description.get("commands");
    declared.forEach((name, properties) -> {
      PluginCommand command = new PluginCommand(name);
      commands.put(name, command);
      properties.get("aliases").forEach(alias -> commands.put(alias, command));
    });
    JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
    plugin.name = (String)description.get("name");
    plugin.onEnable();
  }

  public void registerEvents(Listener listener, JavaPlugin plugin)
  {
    listeners.add(listener);
  }

  /**
   * Calls only public handlers, with no priority order, and rethrows their errors; Bukkit also
   * finds non-public handlers, sorts them by priority and logs failures.
   */
  public void callEvent(Object event)
  {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
        {
          try
          {
            method.invoke(listener, event);
          }
          catch (ReflectiveOperationException e)
          {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
