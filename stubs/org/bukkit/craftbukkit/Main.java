// Stand-in server: two players; each input line "<player> <text>" is said by that player.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Main
{
  /**
   * Reads chat lines from standard input, unlike CraftBukkit's launcher, which parses options and
   * boots the game server.
   */
  public static void main(String[] args) throws ReflectiveOperationException
  {
    Map<String, Double> balances = new HashMap<>();
    Bukkit.getServicesManager().register(Economy.class, player -> balances.getOrDefault(player.getName(), 0.0));
    World world = new World("world");
    Player steve = new Player("Steve", new Location(world, 12.5, 64, -3.25));
    for (String name : "main balance kills deaths username displayname steps mobkills location health xp world food".split(" ")) {
      steve.permissions.add("chatstats." + name);
    }
    steve.statistics.put(Statistic.PLAYER_KILLS, 12345);
    steve.totalExperience = 17;
    steve.inventory.itemInHand = new ItemStack(Material.DIAMOND_SWORD, 1);
    balances.put("Steve", 100.0);
    new Player("Alex", new Location(world, 0, 64, 0));
    Bukkit.getPluginManager().load();
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine())
    {
      String[] line = in.nextLine().split(" ", 2);
      for (Player player : Bukkit.getOnlinePlayers()) {
        if (player.getName().equals(line[0])) {
          player.chat(line[1]);
        }
      }
      for (Player player : Bukkit.getOnlinePlayers())
      {
        player.received.forEach(text -> System.out.println("[" + player.getName() + "] " + text));
        player.received.clear();
      }
    }
  }
}
