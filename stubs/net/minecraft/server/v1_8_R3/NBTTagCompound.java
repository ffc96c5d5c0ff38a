// Stand-in: the server's NBT compound.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound
{
  public final Map<String, String> tags = new LinkedHashMap<>();

  public String toString()
  {
    StringJoiner text = new StringJoiner(",", "{", "}");
    tags.forEach((name, value) -> text.add(name + ":" + value));
    return text.toString();
  }
}
