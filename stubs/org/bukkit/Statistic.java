// Stand-in: Bukkit API.
package org.bukkit;

public enum Statistic
{
  DEATHS, MOB_KILLS, PLAYER_KILLS, WALK_ONE_CM
}
