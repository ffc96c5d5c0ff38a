/*
 * Rewrites player chat so bracketed placeholders show live stats. One handler replaces the first
 * matching token, such as [kills], with a formatted stat, but only if the player holds the
 * matching chatstats permission. The other handler handles [item]. It cancels the normal chat and
 * resends the formatted line to every online player as a component. Hovering that component shows
 * the held item, serialised to NBT text through the server's internal item class.
 */
package me.zenvoto.events;

import java.text.MessageFormat;

import me.zenvoto.chatstats.Main;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class ChatStats
  implements Listener
{
  @EventHandler
  public void onChatStats(AsyncPlayerChatEvent e)
  {
    Player p = e.getPlayer();
    
    // Every stat string is built on each chat message, even one with no placeholder; balance,
    // steps and location use plain concatenation, so doubles print in full, e.g. 1234.5 or
    // 100.37512.
    String balance = "§b§l" + "\u00BB " + "§f" + "Balance: " + "$" + Main.econ.getBalance(p) + "§b§l " + "\u00AB" + "§r";
    // WALK_ONE_CM counts centimetres walked, so 150 metres shows as 15000.
    String steps = "§b§l" + "\u00BB " + "§f" + "Steps: " + p.getStatistic(Statistic.WALK_ONE_CM) + "§b§l " + "\u00AB" + "§r";
    // MessageFormat applies locale number formatting, so in an English locale 1234 kills show as
    // 1,234, while a health of 20.0 shows as 20 and 19.5 as 19.5.
    String kills = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Kills: {0}" + "§b§l " + "\u00AB" + "§r", p.getStatistic(Statistic.PLAYER_KILLS));
    String exp = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "XP: {0}" + "§b§l " + "\u00AB" + "§r", p.getTotalExperience());
    String world = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "World: {0}" + "§b§l " + "\u00AB" + "§r", p.getWorld().getName());
    String deaths = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Deaths: {0}" + "§b§l " + "\u00AB" + "§r", p.getStatistic(Statistic.DEATHS));
    String mobkills = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Mob Kills: {0}" + "§b§l " + "\u00AB" + "§r", p.getStatistic(Statistic.MOB_KILLS));
    String health = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Health: " + "§c§l" + "♥" + "§b§l {0}" + "§b§l " + "\u00AB" + "§r", p.getHealth());
    String displayname = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Name: " + "§b§l{0}" + "§b§l " + "\u00AB" + "§r", p.getDisplayName());
    String food = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Food Level: " + "§b§l{0}" + "§b§l " + "\u00AB" + "§r", p.getFoodLevel());
    String username = MessageFormat.format("§b§l" + "\u00BB " + "§f" + "Username: {0}" + "§b§l " + "\u00AB" + "§r", p.getName());
    String location = "§b§l" + "\u00BB " + "§f" + "X: " + p.getLocation().getX() + "§f, Y: " + p.getLocation().getY() + "§f, Z: " + p.getLocation().getZ() + " §b§l " + "\u00AB " + "§r";
    // Only the first token in this chain is handled: hi [kills] [deaths] has [kills] replaced and
    // [deaths] left as typed. Without the permission the method returns and the message is
    // unchanged; replace swaps every copy of the chosen token.
    if (e.getMessage().contains("[bal]"))
    {
      if (!p.hasPermission("chatstats.balance")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[bal]", balance));
    }
    else if (e.getMessage().contains("[kills]"))
    {
      if (!p.hasPermission("chatstats.kills")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[kills]", kills));
    }
    else if (e.getMessage().contains("[deaths]"))
    {
      if (!p.hasPermission("chatstats.deaths")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[deaths]", deaths));
    }
    else if (e.getMessage().contains("[username]"))
    {
      if (!p.hasPermission("chatstats.username")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[username]", username));
    }
    else if (e.getMessage().contains("[displayname]"))
    {
      if (!p.hasPermission("chatstats.displayname")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[displayname]", displayname));
    }
    else if (e.getMessage().contains("[steps]"))
    {
      if (!p.hasPermission("chatstats.steps")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[steps]", steps));
    }
    else if (e.getMessage().contains("[mobkills]"))
    {
      if (!p.hasPermission("chatstats.mobkills")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[mobkills]", mobkills));
    }
    else if (e.getMessage().contains("[location]"))
    {
      if (!p.hasPermission("chatstats.location")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[location]", location));
    }
    else if (e.getMessage().contains("[health]"))
    {
      if (!p.hasPermission("chatstats.health")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[health]", health));
    }
    else if (e.getMessage().contains("[xp]"))
    {
      if (!p.hasPermission("chatstats.xp")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[xp]", exp));
    }
    else if (e.getMessage().contains("[world]"))
    {
      if (!p.hasPermission("chatstats.world")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[world]", world));
    }
    else if (e.getMessage().contains("[food]"))
    {
      if (!p.hasPermission("chatstats.food")) {
        return;
      }
      e.setMessage(e.getMessage().replace("[food]", food));
    }
  }
  
  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent e)
  {
    Player p = e.getPlayer();
    // Built before the checks, from the held item's material name and stack size, e.g.
    // DIAMOND_SWORD, x1.
    String name = "§b§l" + "\u00BB " + p.getItemInHand().getType() + "§a" + ", " + "x" + p.getItemInHand().getAmount() + " §b§l" + "\u00AB";
    // An empty hand has no NMS copy, so there is nothing to show in the tooltip
    if ((!e.getMessage().contains("[item]")) || (e.getPlayer().getInventory().getItemInHand() == null) || (e.getPlayer().getInventory().getItemInHand().getType() == Material.AIR)) {
      return;
    }
    // Replaces the normal chat line with one that shows the held item on hover
    e.setCancelled(true);
    for (Player online : Bukkit.getOnlinePlayers()) {
      // The event format's %1$s and %2$s slots are filled by hand with the display name and the
      // rewritten message, and the held item is read again for each recipient.
      sendItemTooltipMessage(online, e.getFormat().replace("%1$s", e.getPlayer().getDisplayName()).replace("%2$s", e.getMessage().replace("[item]", name)), e.getPlayer().getInventory().getItemInHand());
    }
  }
  
  public void sendItemTooltipMessage(Player player, String message, ItemStack item)
  {
    String itemJson = convertItemStackToJson(item);
    // The hover value is the item's NBT text wrapped in a text component, which the client reads
    // for SHOW_ITEM; the whole message is a single component, so hovering anywhere on the line
    // shows the item.
    BaseComponent[] hoverEventComponents = { new TextComponent(itemJson) };
    HoverEvent event = new HoverEvent(HoverEvent.Action.SHOW_ITEM, hoverEventComponents);
    TextComponent component = new TextComponent(message);
    component.setHoverEvent(event);
    player.spigot().sendMessage(component);
  }
  
  public String convertItemStackToJson(ItemStack itemStack)
  {
    net.minecraft.server.v1_8_R3.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
    // save writes the NMS stack into a fresh compound, and toString gives its NBT text form rather
    // than strict JSON.
    NBTTagCompound itemNbtTagCompound = nmsItemStack.save(new NBTTagCompound());
    return itemNbtTagCompound.toString();
  }
}
