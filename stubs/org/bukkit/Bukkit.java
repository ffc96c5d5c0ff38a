// Stand-in: Bukkit API; the server's players, services and commands.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit
{
  private static final List<Player> players = new ArrayList<>();
  private static final PluginManager pluginManager = new PluginManager();
  private static final ServicesManager servicesManager = new ServicesManager();

  /**
   * Live editable list; Bukkit returns an unmodifiable view.
   */
  public static List<Player> getOnlinePlayers()
  {
    return players;
  }

  public static PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public static ServicesManager getServicesManager()
  {
    return servicesManager;
  }

  /**
   * Returns the executor's result and sends no usage text on false, unlike Bukkit.
   */
  public static boolean dispatchCommand(CommandSender sender, String line)
  {
    String[] words = line.split(" ");
    PluginCommand command = pluginManager.commands.get(words[0].toLowerCase());
    if (command == null)
    {
      sender.sendMessage("Unknown command. Type \"/help\" for help.");
      return false;
    }
    return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
