/*
 * Plug-in entry point: onEnable stores the registered Economy provider in the shared static econ,
 * then registers the ChatStats listener and the chatstats command executor.
 */
package me.zenvoto.chatstats;

import me.zenvoto.commands.Cmd;
import me.zenvoto.events.ChatStats;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  public static Economy econ;

  public void onEnable()
  {
    econ = Bukkit.getServicesManager().load(Economy.class);
    Bukkit.getPluginManager().registerEvents(new ChatStats(), this);
    getCommand("chatstats").setExecutor(new Cmd());
  }
}
