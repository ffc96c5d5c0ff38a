// Stand-in: the server's item bridge.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack
{
  /**
   * Copies only type and amount; CraftBukkit also copies durability and meta.
   */
  public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item)
  {
    net.minecraft.server.v1_8_R3.ItemStack copy = new net.minecraft.server.v1_8_R3.ItemStack();
    copy.id = item.getType().name().toLowerCase();
    copy.count = item.getAmount();
    return copy;
  }
}
