// Stand-in: Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
  public ItemStack itemInHand = new ItemStack(Material.AIR, 0);

  public ItemStack getItemInHand()
  {
    return itemInHand;
  }
}
