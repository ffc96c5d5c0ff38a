// Stand-in: Bukkit API.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager
{
  private final Map<Class<?>, Object> providers = new HashMap<>();

  /**
   * Keeps one provider per service; Bukkit keeps several, ranked by priority.
   */
  public <T> void register(Class<T> service, T provider)
  {
    providers.put(service, provider);
  }

  public <T> T load(Class<T> service)
  {
    return service.cast(providers.get(service));
  }
}
