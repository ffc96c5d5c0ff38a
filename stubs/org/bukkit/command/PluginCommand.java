// Stand-in: Bukkit API.
package org.bukkit.command;

public class PluginCommand
  extends Command
{
  public CommandExecutor executor;

  public PluginCommand(String name)
  {
    super(name);
  }

  public void setExecutor(CommandExecutor executor)
  {
    this.executor = executor;
  }
}
