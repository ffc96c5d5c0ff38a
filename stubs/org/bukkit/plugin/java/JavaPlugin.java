// Stand-in: Bukkit API.
package org.bukkit.plugin.java;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
  private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
  public String name;
  public Map<String, Object> config;

  public JavaPlugin()
  {
    plugins.put(getClass(), this);
  }

  public static <T extends JavaPlugin> T getPlugin(Class<T> type)
  {
    return type.cast(plugins.get(type));
  }

  public void onEnable()
  {
  }

  public PluginCommand getCommand(String name)
  {
    return Bukkit.getPluginManager().commands.get(name);
  }

  /**
   * Reads only plugins/<name>/config.yml; Bukkit also adds the jar's config.yml as defaults.
   */
  public void reloadConfig()
  {
    try (InputStream in = new FileInputStream("plugins/" + name + "/config.yml"))
    {
      config = new Yaml().load(in);
    }
    catch (IOException e)
    {
      config = new HashMap<>();
    }
  }
}
