// Stand-in: Vault's economy.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy
{
  double getBalance(Player player);
}
