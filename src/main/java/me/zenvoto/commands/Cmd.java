/*
 * Handles the chatstats command, replying only to the sender. Without the chatstats.main
 * permission the sender gets a refusal. Otherwise the first argument picks a reply: a help page, a
 * reload of the plugin configuration through the Main plugin instance, or a list of the chat
 * placeholders that the ChatStats listener replaces.
 */
package me.zenvoto.commands;

import me.zenvoto.chatstats.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Cmd
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Any other command name routed to this executor falls through with no reply.
    if (cmd.getName().equalsIgnoreCase("chatstats"))
    {
      if (!sender.hasPermission("chatstats.main")) {
        sender.sendMessage("You do not have permission to use this!");
      } else if ((args.length == 0) || (args[0].equalsIgnoreCase("help")))
      {
        sender.sendMessage("§b§lChatStats §fby §bJorvik");
        sender.sendMessage("§f- §b§l/cs help §f- Show this help page");
        sender.sendMessage("§f- §b§l/cs reload §f- Reload the plugin configuration");
        sender.sendMessage("§f- §b§l/cs list §f- View a list of the statistic types");
      }
      else if ((args.length == 1) && (args[0].equalsIgnoreCase("reload")))
      {
        sender.sendMessage("§b§lPlugin configuration has been reloaded!");
        JavaPlugin.getPlugin(Main.class).reloadConfig();
      }
      else if ((args.length == 1) && (args[0].equalsIgnoreCase("list")))
      {
        sender.sendMessage("§b[bal] §f- Display your balance");
        sender.sendMessage("§b[xp] §f- Display your xp");
        sender.sendMessage("§b[location] §f- Display your location");
        sender.sendMessage("§b[world] §f- Display your world");
        sender.sendMessage("§b[food] §f- Display your food amount");
        sender.sendMessage("§b[steps] §f- Display your steps count");
        sender.sendMessage("§b[health] §f- Display your health");
        sender.sendMessage("§b[mobkills] §f- Display your mob kills");
        sender.sendMessage("§b[kills] §f- Display your kills");
        sender.sendMessage("§b[item] §f- Display the item that you are holding");
        sender.sendMessage("§b[username] §f- Display your username");
        sender.sendMessage("§b[displayname] §f- Display your display name");
        sender.sendMessage("§b[deaths] §f- Display your deaths");
      }
      else if ((!args[0].equalsIgnoreCase("reload")) && (!args[0].equalsIgnoreCase("help")) && (!args[0].equalsIgnoreCase("list")))
      {
        sender.sendMessage("§cInvalid arguments, try /chatstats help!");
      }
    }
    // Always true, so Bukkit never prints the command's usage text, even for a sender without
    // permission.
    return true;
  }
}
