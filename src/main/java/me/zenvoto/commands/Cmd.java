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
    // Every path below sends replies through this sender, a player or the console.
    CommandSender p = sender;
    if (cmd.getName().equalsIgnoreCase("chatstats"))
    {
      // Without chatstats.main, the player gets only the denial line, whatever the arguments.
      if (!p.hasPermission("chatstats.main")) {
        p.sendMessage("You do not have permission to use this!");
      } else if ((args.length == 0) || (args[0].equalsIgnoreCase("help")))
      {
        // No arguments behave the same as "help".
        p.sendMessage("§b§lChatStats §fby §bJorvik");
        p.sendMessage("§f- §b§l/cs help §f- Show this help page");
        p.sendMessage("§f- §b§l/cs reload §f- Reload the plugin configuration");
        p.sendMessage("§f- §b§l/cs list §f- View a list of the statistic types");
      }
      else if ((args.length == 1) && (args[0].equalsIgnoreCase("reload")))
      {
        // The confirmation is sent before reloadConfig runs.
        p.sendMessage("§b§lPlugin configuration has been reloaded!");
        JavaPlugin.getPlugin(Main.class).reloadConfig();
      }
      else if ((args.length == 1) && (args[0].equalsIgnoreCase("list")))
      {
        p.sendMessage("§b[bal] §f- Display your balance");
        p.sendMessage("§b[xp] §f- Display your xp");
        p.sendMessage("§b[location] §f- Display your location");
        p.sendMessage("§b[world] §f- Display your world");
        p.sendMessage("§b[food] §f- Display your food amount");
        p.sendMessage("§b[steps] §f- Display your steps count");
        p.sendMessage("§b[health] §f- Display your health");
        p.sendMessage("§b[mobkills] §f- Display your mob kills");
        p.sendMessage("§b[kills] §f- Display your kills");
        p.sendMessage("§b[item] §f- Display the item that you are holding");
        p.sendMessage("§b[username] §f- Display your username");
        p.sendMessage("§b[displayname] §f- Display your display name");
        p.sendMessage("§b[deaths] §f- Display your deaths");
      }
      else if ((!args[0].equalsIgnoreCase("reload")) && (!args[0].equalsIgnoreCase("help")) && (!args[0].equalsIgnoreCase("list")))
      {
        // args[0] always exists here because the empty case is handled by the help branch. A first
        // word of reload, help or list with extra words after it sends nothing.
        p.sendMessage("§cInvalid arguments, try /chatstats help!");
      }
    }
    return true;
  }
}
