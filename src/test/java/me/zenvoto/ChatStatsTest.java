/*
 * JUnit tests that drive the plug-in through the stub server. A chat line starting with a slash
 * goes to the command executor, and any other line goes through the chat listener; every message a
 * player gets lands in its received list, which the assertions read. The economy provider and the
 * plug-in are set up once per class and read the shared balances map. Each test starts with an
 * online list holding only Steve, who has the main permission, and Alex, who has none.
 */
package me.zenvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ChatStatsTest
{
  static final Map<String, Double> balances = new HashMap<>();
  Player steve;
  Player alex;

  @BeforeClass
  public static void start() throws ReflectiveOperationException
  {
    // Registered before load so that onEnable finds the provider; names missing from balances read
    // as 0.0.
    Bukkit.getServicesManager().register(Economy.class, player -> balances.getOrDefault(player.getName(), 0.0));
    // Runs once per class, because a second load would register the listener again and each chat
    // would then be handled twice.
    Bukkit.getPluginManager().load();
  }

  @Before
  public void players()
  {
    // Each Player adds itself to the shared online list when built, so without this clear, players
    // from earlier tests would also receive broadcasts.
    Bukkit.getOnlinePlayers().clear();
    World world = new World("world");
    steve = new Player("Steve", new Location(world, 12.5, 64, -3.25));
    steve.permissions.add("chatstats.main");
    alex = new Player("Alex", new Location(world, 0, 0, 0));
  }

  @Test
  public void helpWithNoWordsOrHelp()
  {
    steve.chat("/cs");
    steve.chat("/chatstats help");
    // Each help request sends four lines, so two requests give eight, and matching halves show
    // that a bare /cs answers the same as help.
    assertEquals(8, steve.received.size());
    assertEquals("§b§lChatStats §fby §bJorvik", steve.received.get(0));
    assertEquals(steve.received.subList(0, 4), steve.received.subList(4, 8));
  }

  @Test
  public void reload()
  {
    steve.chat("/cs reload");
    assertEquals(Arrays.asList("§b§lPlugin configuration has been reloaded!"), steve.received);
  }

  @Test
  public void list()
  {
    steve.chat("/cs list");
    assertEquals(13, steve.received.size());
    assertEquals("§b[deaths] §f- Display your deaths", steve.received.get(12));
    List<String> console = new ArrayList<>();
    // A console-like sender holding every permission must get exactly the lines Steve got.
    Bukkit.dispatchCommand(new CommandSender()
    {
      public void sendMessage(String message)
      {
        console.add(message);
      }

      public boolean hasPermission(String permission)
      {
        return true;
      }
    }, "cs list");
    assertEquals(steve.received, console);
  }

  @Test
  public void otherFirstWordIsInvalid()
  {
    steve.chat("/cs top");
    assertEquals(Arrays.asList("§cInvalid arguments, try /chatstats help!"), steve.received);
  }

  @Test
  public void commandRefusals()
  {
    alex.chat("/cs");
    alex.chat("/cs list");
    assertEquals(Collections.nCopies(2, "You do not have permission to use this!"), alex.received);
    // Extra words after reload or list make the command send nothing at all.
    steve.chat("/cs reload now");
    steve.chat("/cs list all");
    assertTrue(steve.received.isEmpty());
  }

  @Test
  public void placeholdersShowTheSpeakersFigures()
  {
    steve.displayName = "Stevie";
    steve.statistics.put(Statistic.PLAYER_KILLS, 12345);
    steve.statistics.put(Statistic.DEATHS, 2);
    steve.statistics.put(Statistic.MOB_KILLS, 7);
    steve.statistics.put(Statistic.WALK_ONE_CM, 150);
    steve.totalExperience = 17;
    steve.foodLevel = 18;
    // Pairs of placeholder name and expected fragment. At i = 4, [username] is chatted and its
    // broadcast is alex.received.get(2); permissions granted in earlier iterations stay in place.
    String[] cases = { "kills", "Kills: 12,345", "deaths", "Deaths: 2", "username", "Username: Steve",
      "displayname", "Name: §b§lStevie", "steps", "Steps: 150", "mobkills", "Mob Kills: 7",
      "location", "X: 12.5§f, Y: 64.0§f, Z: -3.25", "health", "♥§b§l 20§b§l", "xp", "XP: 17",
      "world", "World: world", "food", "Food Level: §b§l18" };
    for (int i = 0; i < cases.length; i += 2)
    {
      steve.permissions.add("chatstats." + cases[i]);
      steve.chat("[" + cases[i] + "]");
      String line = alex.received.get(i / 2);
      // The prefix shows Stevie because the stub format fills %1$s with the display name.
      assertTrue(line, line.startsWith("<Stevie> §b§l» §f") && line.contains(cases[i + 1]));
    }
    assertEquals(alex.received, steve.received);
  }

  @Test
  public void balanceFillsOnlyTheFirstPlaceholder()
  {
    balances.put("Steve", 100.0);
    steve.permissions.addAll(Arrays.asList("chatstats.balance", "chatstats.kills"));
    // Steve holds both permissions, yet only [bal] is replaced and [kills] stays literal.
    steve.chat("[bal] [kills]");
    assertEquals(Arrays.asList("<Steve> §b§l» §fBalance: $100.0§b§l «§r [kills]"), alex.received);
  }

  @Test
  public void unchangedWithoutPermissionOrHeldItem()
  {
    // Alex has no permissions and holds AIR, so the line is broadcast untouched.
    alex.chat("[kills] [item]");
    assertEquals(Arrays.asList("<Alex> [kills] [item]"), steve.received);
  }

  @Test
  public void itemShownOnHover()
  {
    steve.inventory.itemInHand = new ItemStack(Material.DIAMOND_SWORD, 3);
    steve.chat("look [item]");
    assertEquals(Arrays.asList("{\"hoverEvent\":{\"action\":\"show_item\",\"value\":[{\"text\":"
      + "\"{id:\\\"minecraft:diamond_sword\\\",Count:3b,Damage:0s}\"}]},"
      + "\"text\":\"\\u003cSteve\\u003e look §b§l» DIAMOND_SWORD§a, x3 §b§l«\"}"), alex.received);
    assertEquals(alex.received, steve.received);
  }
}
