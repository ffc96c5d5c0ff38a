// Stand-in: Bukkit API; a player keeps the lines it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player
  implements CommandSender
{
  public final String name;
  public String displayName;
  public Location location;
  public final Set<String> permissions = new HashSet<>();
  public final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
  public int totalExperience;
  public double health = 20;
  public int foodLevel = 20;
  public final PlayerInventory inventory = new PlayerInventory();
  public final List<String> received = new ArrayList<>();

  public Player(String name, Location location)
  {
    this.name = name;
    this.displayName = name;
    this.location = location;
    Bukkit.getOnlinePlayers().add(this);
  }

  public String getName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * Only explicitly added nodes count; Bukkit also applies op status and declared permission
   * defaults.
   */
  public boolean hasPermission(String permission)
  {
    return permissions.contains(permission);
  }

  public int getStatistic(Statistic statistic)
  {
    return statistics.getOrDefault(statistic, 0);
  }

  public int getTotalExperience()
  {
    return totalExperience;
  }

  public double getHealth()
  {
    return health;
  }

  public int getFoodLevel()
  {
    return foodLevel;
  }

  public Location getLocation()
  {
    return location;
  }

  public World getWorld()
  {
    return location.getWorld();
  }

  public PlayerInventory getInventory()
  {
    return inventory;
  }

  public ItemStack getItemInHand()
  {
    return inventory.getItemInHand();
  }

  public void sendMessage(String message)
  {
    received.add(message);
  }

  public Spigot spigot()
  {
    return new Spigot();
  }

  public class Spigot
  {
    public void sendMessage(BaseComponent component)
    {
      received.add(ComponentSerializer.toString(component));
    }
  }

  /**
   * Commands skip PlayerCommandPreprocessEvent, and the chat event fires synchronously and goes to
   * all online players with no recipient set, unlike Bukkit.
   */
  public void chat(String message)
  {
    if (message.startsWith("/"))
    {
      Bukkit.dispatchCommand(this, message.substring(1));
      return;
    }
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
    Bukkit.getPluginManager().callEvent(event);
    if (event.isCancelled()) {
      return;
    }
    for (Player online : Bukkit.getOnlinePlayers()) {
      online.sendMessage(String.format(event.getFormat(), displayName, event.getMessage()));
    }
  }
}
